/*
 * Keeps a step total and a baseline for pedometers driven by sensors, and gets the SensorManager
 * at construction. Subclasses register in start() and feed readings through recordSteps or by
 * adding to steps, and callers read the difference from getStepsSinceBaseline.
 */
package cn.syrora.running.step

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager

@SuppressLint("WrongConstant")
abstract class BasePedometer(context: Context): SensorEventListener {

    // base count
    open var baseline: Int = 0
        protected set
    // current count
    open var steps: Int = 0

    // SensorManager
    open var sensorManager: SensorManager? = null
        protected set

    private var baselineRecorded: Boolean = false

    open fun getInitialSteps(): Int {
        return 0
    }
    open fun getStepsSinceBaseline(): Int {
        // Before any reading both steps and baseline are zero, so this reports zero.
        return steps - baseline
    }

    abstract fun start()
    /**
     * 方法名字需要一致
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    /**
     * The first reading after construction becomes the baseline, so a cumulative counter reports
     * zero at first; later readings only replace steps.
     */
    open fun recordSteps(stepCount: Int) {
        if (!baselineRecorded) {
            baseline = stepCount
            baselineRecorded = true
        }
        steps = stepCount
    }

    /**
     * Sets the difference to zero and leaves the first-reading flag unchanged.
     */
    open fun markBaseline() {
        baseline = steps
    }

    open fun unregister() {
        sensorManager?.unregisterListener(this)
    }

    init {
        try {
            // If this fails, sensorManager stays null, and each call site in these classes reaches
            // it through a null-safe call.
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
