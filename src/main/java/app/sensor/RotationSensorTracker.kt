package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.opengl.Matrix
import com.kk.model.Quaternion
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Custom class for tracking rotation in 3D space.
 */
public class RotationSensorTracker(context: Context) {
	private val sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
	private val lock: Any = Any()
	private val sensors = arrayListOf<Sensor>()
	private val rotationMatrix: FloatArray = FloatArray(16).also {
		Matrix.setIdentityM(it, 0)
	}
	private val orientation: FloatArray = floatArrayOf(0f, 0f, 0f)
	private val accumulatedRotation = Quaternion()
	private val deltaRotation = Quaternion()
	private var timestamp: Long = 0L
	private var angularSpeed: Double = 0.0
	private val orientationQuat = Quaternion()
	public var orientationListener: ((x: Float, y: Float, z: Float) -> Unit)? = null
	
	/**
	 * Integrates [Sensor.TYPE_GYROSCOPE] samples into an orientation and reports it to [orientationListener].
	 */
	private val sensorListener = object : SensorEventListener {
		override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}
		override fun onSensorChanged(sensorEvent: SensorEvent) {
			when {
				sensorEvent.sensor.type == Sensor.TYPE_GYROSCOPE -> {
					// The first sample only records its timestamp, since there is no interval to
					// integrate yet.
					if (timestamp != 0L) {
						var (axisX, axisY, axisZ) = sensorEvent.values;
						angularSpeed = sqrt((axisX * axisX + axisY * axisY + axisZ * axisZ).toDouble())
						
						// Normalize the rotation vector if it's big enough to get the axis.
						val EPSILON = 0.1
						// Below 0.1 rad/s the axis is left unscaled rather than divided by a
						// near-zero speed.
						if (angularSpeed > EPSILON) {
							axisX = axisX / angularSpeed.toFloat()
							axisY = axisY / angularSpeed.toFloat()
							axisZ = axisZ / angularSpeed.toFloat()
						}
						// Event timestamps are in nanoseconds. 20,000,000 ns gives 0.02 s.
						val deltaTime: Float = (sensorEvent.timestamp - timestamp) * 1e-9f
						
						// Integrate around this axis with the angular speed by the timestamp
						// in order to get a delta rotation from this sample over the timestep.
						// We will convert this axis-angle representation of the delta rotation
						// into a quaternion before turning it into the rotation matrix.
						val thetaOverTwo: Double = angularSpeed * deltaTime / 2.0
						val sinThetaOverTwo = sin(thetaOverTwo)
						val cosThetaOverTwo = cos(thetaOverTwo)
						accumulatedRotation.apply {
							x = (sinThetaOverTwo * axisX).toFloat()
							y = (sinThetaOverTwo * axisY).toFloat()
							z = (sinThetaOverTwo * axisZ).toFloat()
							// w is stored negated here and negated back on orientationQuat before
							// building the matrix.
							w = -cosThetaOverTwo.toFloat()
						}
						// The result goes back into deltaRotation, which carries the orientation
						// across samples until reset().
						accumulatedRotation.multiplyByQuat(deltaRotation, deltaRotation);
						
						orientationQuat.set(deltaRotation)
						orientationQuat.w = -orientationQuat.w
						// rotationMatrix and orientation are shared buffers, so they are filled
						// under the lock.
						synchronized(lock) {
							SensorManager.getRotationMatrixFromVector(rotationMatrix, orientationQuat.vector)
							SensorManager.getOrientation(rotationMatrix, orientation)
						}
						// Values are azimuth, pitch and roll in radians, as filled in by
						// SensorManager.getOrientation.
						orientationListener?.invoke(orientation[0], orientation[1], orientation[2])
					}
					timestamp = sensorEvent.timestamp
				}
			}
		}
	}
	
	init {
		// On a device without a gyroscope, sensors stays empty and no samples are integrated.
		sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)?.let {
			sensors.add(it)
			sensorManager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_GAME)
		}
	}
	
	/** reset initial point of reference */
	public fun reset() {
		accumulatedRotation.reset()
		deltaRotation.reset()
		// A zero timestamp makes the next sample start integration afresh instead of spanning the
		// gap since the last one.
		timestamp = 0
		angularSpeed = 0.0
		orientationQuat.reset()
	}
	
	/** stop sensor event listener */
	public fun stop() {
		sensors.forEach {
			sensorManager.unregisterListener(sensorListener, it)
		}
	}
}
