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

    open fun getInitialSteps(): Int {
        return 0
    }
    open fun getStepsSinceBaseline(): Int {
        // A baseline of zero means no reading has been recorded yet, so report zero rather than
        // the raw total.
        return if (baseline == 0) 0 else steps - baseline
    }

    abstract fun start()
    /**
     * 方法名字需要一致
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    open fun recordSteps(stepCount: Int) {
        // Only the first reading sets the baseline. Later readings just update steps until
        // markBaseline moves it.
        if (baseline == 0) {
            baseline = stepCount
        }
        steps = stepCount
    }

    open fun markBaseline() {
        baseline = steps
    }

    open fun unregister() {
        sensorManager?.unregisterListener(this)
    }

    init {
        try {
            // With as?, a service of another type gives null instead of throwing. Every later
            // sensorManager call is then skipped.
            sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
