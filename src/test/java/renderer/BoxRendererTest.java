/*
 * Builds a BoxRenderer on a SensorSource whose SensorManager holds a shadow accelerometer, then
 * adds one 100 px square body in a 1000 by 2000 view. It sends one accelerometer event and steps
 * the physics by hand. With x at -9.8 and y at 0, 30 steps must move the body right by more than
 * one unit with almost no vertical drift. Then 300 more must leave it against the right wall.
 */
package renderer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.tallatro.jbox2d.model.BitmapElement;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.util.Collections;

import app.elements.SensorSource;

@RunWith(RobolectricTestRunner.class)
public class BoxRendererTest {

    // Holding the phone upright and turning its right edge down: the bodies fall to the right.
    @Test
    public void tiltMovesBodiesThatWay() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The sensor is added before the renderer is built, so SensorSource can find an
        // accelerometer.
        shadowOf(sensors).addSensor(accelerometer);
        BoxRenderer renderer = new BoxRenderer(new SensorSource(sensors));
        // Going by the 20 unit width below, 1000 px gives 50 px per unit.
        renderer.onSizeChanged(1000, 2000);
        renderer.setElements(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), Collections.singletonList(
                new BitmapElement(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888), 1f, true)));
        renderer.start();
        Body body = renderer.bodies.values().iterator().next();
        // JBox2D's getPosition returns the body's own vector, which moves with it, so the start
        // point is cloned.
        Vec2 start = body.getPosition().clone();

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{-9.8f, 0f, 0f}).setTimestamp(1L).build());
        // Steps are driven by hand, so the result does not depend on time passing.
        for (int i = 0; i < 30; i++) renderer.step();

        Vec2 moved = body.getPosition().sub(start);
        assertTrue("moved " + moved, moved.x > 1f && Math.abs(moved.y) < 0.1f);
        // The right wall holds it inside the 1000 px (20 unit) wide view.
        for (int i = 0; i < 300; i++) renderer.step();
        // A centre between 18 and 20 units means the body sits within two units of the wall at 20
        // and has not passed it.
        assertTrue("at " + body.getPosition(), body.getPosition().x < 20f && body.getPosition().x > 18f);
    }
}
