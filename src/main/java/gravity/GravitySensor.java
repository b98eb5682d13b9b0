/*
 * Feeds accelerometer readings into the GravityController of the attached GravityView. start asks
 * the container to redraw and registers the listener once; sensorManager, accelerometer and
 * gravityView must be assigned before that. Each reading sets the world's gravity to plus or minus
 * 10 on each axis by sign. It then pushes every tagged child body, unless both axes have barely
 * changed for 10 readings in a row.
 */
package gravity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.ikeyboard.theme.blue.paris.butterfly.R;
import com.bralerix.plugin.gravity.GravityView;

import org.jbox2d.common.Vec2;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public final class GravitySensor {
    public final void start() {
        // Does nothing if any dependency is missing or the listener is already registered, so
        // repeated calls never register twice.
        if (gravityView != null && sensorManager != null && !registered) {
            GravityController controller = gravityView.controller;
            controller.needsRedraw = true;
            controller.container.invalidate();
            sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
            registered = true;
        }
    }

    public SensorManager sensorManager;

    public Sensor accelerometer;

    public boolean registered;

    public GravityView gravityView;

    public SensorEventListener sensorListener = new SensorEventListener() {

        @Override
        public final void onSensorChanged(final SensorEvent sensorEvent) {
            if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // x is negated and y kept, so positive values point right and down as in screen
                // coordinates, where y grows downward.
                final float x = -sensorEvent.values[0];
                final float y = sensorEvent.values[1];
                GravityController controller = gravityView.controller;
                // Sensor accuracy levels run from 0 (unreliable) to 3 (high), so the threshold is
                // 0 to 2. At accuracy 0 no change counts as still.
                final float threshold = Math.min(sensorEvent.accuracy, SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM);
                World world = controller.world;
                if (world != null) {
                    Vec2 gravity = world.getGravity();
                    if (gravity != null) {
                        // Only the sign of the reading is used, so gravity magnitude stays fixed
                        // at 10 on each axis.
                        gravity.x = x > 0f ? 10f : -10f;
                        gravity.y = y > 0f ? 10f : -10f;
                    }
                }
                // count consecutive readings that barely changed on each axis
                float deltaX = Math.abs(x - controller.lastX);
                float deltaY = Math.abs(y - controller.lastY);
                // The counter stops at 10, so one large change on an axis resets it to 0 and
                // movement is detected again at once.
                if (deltaX < threshold) {
                    if (controller.stillCountX < 10) {
                        controller.stillCountX++;
                    }
                } else {
                    controller.stillCountX = 0;
                }
                if (deltaY < threshold) {
                    if (controller.stillCountY < 10) {
                        controller.stillCountY++;
                    }
                } else {
                    controller.stillCountY = 0;
                }
                // push every body unless the device has been still on both axes
                if (controller.stillCountX < 10 || controller.stillCountY < 10) {
                    controller.lastX = x;
                    controller.lastY = y;
                    int childCount = controller.container.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        // The raw reading, not the fixed gravity, is the impulse, so stronger
                        // tilts push harder. The force is applied at the body's centre of mass.
                        Vec2 impulse = new Vec2(x, y);
                        Body body = (Body) controller.container.getChildAt(i).getTag(R.id.gravity_keyboard_body_tag);
                        if (body != null) {
                            body.applyLinearImpulse(impulse, body.m_sweep.c);
                        }
                    }
                }
            }
        }

        @Override
        public final void onAccuracyChanged(final Sensor sensor, int accuracy) {
        }
    };
}
