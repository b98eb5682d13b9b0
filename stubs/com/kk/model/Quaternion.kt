/*
 * Stand-in for the outside 3D parallax renderer's quaternion (com.kk.model.Quaternion): x, y, z, w
 * with the Hamilton product, as app.sensor.RotationSensorTracker uses it.
 */
package com.kk.model

class Quaternion {
    var x = 0f
    var y = 0f
    var z = 0f
    var w = 1f

    /** (x, y, z, w), the form SensorManager.getRotationMatrixFromVector takes. */
    val vector: FloatArray
        get() = floatArrayOf(x, y, z, w)

    fun reset() {
        x = 0f; y = 0f; z = 0f; w = 1f
    }

    fun set(q: Quaternion) {
        x = q.x; y = q.y; z = q.z; w = q.w
    }

    /** output = this * input (output may be input). */
    fun multiplyByQuat(input: Quaternion, output: Quaternion) {
        val nw = w * input.w - x * input.x - y * input.y - z * input.z
        val nx = w * input.x + x * input.w + y * input.z - z * input.y
        val ny = w * input.y + y * input.w + z * input.x - x * input.z
        val nz = w * input.z + z * input.w + x * input.y - y * input.x
        output.x = nx; output.y = ny; output.z = nz; output.w = nw
    }
}
