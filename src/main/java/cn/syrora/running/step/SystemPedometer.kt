/*
 * Reads the platform step counter through the inherited baseline logic, and also registers the
 * step detector and a significant-motion trigger. The sensors are looked up once at construction;
 * start registers whichever exist, and unregister removes both kinds of listener. Only step
 * counter events change the count: each value goes into a shared companion field and then to
 * recordSteps, so the first reading becomes the baseline.
 */
package cn.syrora.running.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.hardware.TriggerEvent
import android.hardware.TriggerEventListener
import cn.syrora.running.utils.RunLogger

class SystemPedometer(context: Context) : BasePedometer(context) {

    companion object {
        /**
         * Shared by all instances and readable without one; holds the latest counter value,
         * truncated to Int.
         */
        var stepCounterValue = 0

        fun getCurrentSteps(): Int {
            return stepCounterValue
        }
    }

    private var triggerListener: TriggerEventListener? = null
    private var stepCounterSensor: Sensor? = null
    private var stepDetectorSensor: Sensor? = null
    private var significantMotionSensor: Sensor? = null

    init {
        sensorManager?.run {
            stepCounterSensor = getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
            stepDetectorSensor = getDefaultSensor(Sensor.TYPE_STEP_DETECTOR)
            significantMotionSensor = getDefaultSensor(Sensor.TYPE_SIGNIFICANT_MOTION)
        }
    }

    /**
     * A missing sensor is skipped, and an exception during registration is logged instead of
     * thrown, so some sensors may stay registered while others are not.
     */
    override fun start() {
        try {
            stepCounterSensor?.let {
                sensorManager?.registerListener(this@SystemPedometer, it, SensorManager.SENSOR_DELAY_GAME)
            }
            stepDetectorSensor?.let {
                sensorManager?.registerListener(this@SystemPedometer, it, SensorManager.SENSOR_DELAY_GAME)
            }
            significantMotionSensor?.let {
                val listener = MotionTriggerListener()
                triggerListener = listener
                sensorManager?.requestTriggerSensor(listener, it)
            }
        } catch (e: Exception) {
            RunLogger.error("SystemPedometer e:$e")
        }
    }

    override fun unregister() {
        super.unregister()
        // Cancelling needs both the stored listener and the sensor, so if start never requested a
        // trigger, nothing more happens.
        triggerListener?.also { listener ->
            significantMotionSensor?.also {
                sensorManager?.cancelTriggerSensor(listener, it)
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        event.sensor ?: return
        if (event.sensor.type == Sensor.TYPE_STEP_COUNTER) {
            event.values ?: return
            if (event.values.isEmpty()) {
                return
            }
            // The counter arrives as a float in values[0], and the conversion keeps only its
            // integer part.
            stepCounterValue = event.values[0].toInt()
            recordSteps(stepCounterValue)
        }
    }

    override fun getStepsSinceBaseline(): Int {
        return super.getStepsSinceBaseline()
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    inner class MotionTriggerListener: TriggerEventListener() {

        /**
         * Starts at -100, so the first trigger value differs and is logged; later values are
         * logged only when they change.
         */
        var lastValue = -100F

        override fun onTrigger(event: TriggerEvent?) {
            val values = event?.values
            if (values == null || values.isEmpty()) {
                return
            }
            if (values[0] != lastValue) {
                RunLogger.error("运动方式发生改变")
                lastValue = values[0]
            }
        }
    }
}
