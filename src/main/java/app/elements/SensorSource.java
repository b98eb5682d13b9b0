/*
 * Feeds accelerometer readings to an optional two-float listener. startListening and stopListening
 * register and unregister this object with the SensorManager.
 */
package app.elements;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 重力感应
 */
public class SensorSource implements SensorEventListener {

    public final SensorManager sensorManager;

    public SensorSource(SensorManager sensorManager) {
        this.sensorManager = sensorManager;
    }

    /**
     * 开始监听
     */
    public void startListening() {
        // Devices without an accelerometer get no registration and no readings, with no error.
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    /**
     * 停止监听
     */
    public void stopListening() {
        // Unregisters this listener from every sensor it was registered for.
        sensorManager.unregisterListener(this);
    }

    /**
     * Null means readings are dropped; PhysicsRenderer sets it in start and clears it in stop and
     * destroy.
     */
    public Function2<? super Float, ? super Float, Unit> impulseListener;

    // Screen axes: x grows to the right and y downwards, so the device x reading is negated.
    @Override
    public void onSensorChanged(SensorEvent event) {
        Function2<? super Float, ? super Float, Unit> listener = impulseListener;
        if (listener != null && event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // values[0] and values[1] are acceleration along the device x and y axes, in m/s².
            listener.invoke(-event.values[0], event.values[1]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
