package cn.syrora.running.service.run

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import cn.syrora.running.record.RecordInfo
import cn.syrora.running.record.RecordManager
import cn.syrora.running.record.RunRecorder
import cn.syrora.running.step.AccelerometerPedometer
import cn.syrora.running.step.BasePedometer
import cn.syrora.running.step.SystemPedometer

/**
 * Counts a run's steps. The phone's step counter (TYPE_STEP_COUNTER, "System", 0) is used when
 * the phone has one, else the accelerometer pedometer ("Joyrun", 1). Steps of earlier legs
 * (before a pause, or restored from the database) are kept in totalSteps; displayStepCount adds
 * the current leg. onStart resumes after a pause, onResume pauses (as the run manager calls
 * them), finish(true) hands the count to the record.
 */
class PedometerRunService(
    context: Context?,
    private var recordManager: RunRecorder?,
    private val stateListener: RunStateListener?
) {
    private val appContext = context?.applicationContext
    private var pedometer: BasePedometer? = null
    private var enabled = false
    private var counting = false

    /** Steps of the finished legs of this run. */
    var totalSteps: Int = 0

    /** Which counter is in use: 0 System, 1 Joyrun (-1 none). */
    var lastStepCount: Int = -1
        private set

    val displayStepCount: Int
        get() = totalSteps + legSteps()

    val systemStepCount: Int
        get() = SystemPedometer.getCurrentSteps()

    val recordInfo: RecordInfo?
        get() = recordManager?.getRecordInfo()

    fun setRecordManager(manager: RunRecorder?) {
        recordManager = manager
    }

    private fun legSteps(): Int {
        val p = pedometer ?: return 0
        return if (counting) maxOf(0, p.getStepsSinceBaseline()) else 0
    }

    private fun open(): BasePedometer? {
        val ctx = appContext ?: return null
        val sensorManager = ctx.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        return if (sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {
            lastStepCount = 0
            SystemPedometer(ctx)
        } else {
            lastStepCount = 1
            AccelerometerPedometer(ctx)
        }
    }

    fun start() {
        if (pedometer == null) pedometer = open()
        pedometer?.markBaseline()
        pedometer?.start()
        counting = true
    }

    fun onStart() {
        if (counting) return
        start()
        stateListener?.onResume()
    }

    fun onResume() {
        if (!counting) return
        totalSteps += legSteps()
        counting = false
        pedometer?.unregister()
        stateListener?.onPause()
    }

    fun stop() {
        onResume()
    }

    fun finish(enable: Boolean) {
        enabled = enable
        if (!enable) return
        val steps = displayStepCount
        recordManager?.setStatus(steps)
        recordInfo?.run {
            if (lastStepCount == 0) setPedometerSystemCount(steps) else setPedometerJoyrunCount(steps)
        }
    }

    fun reset() {
        pedometer?.unregister()
        pedometer = null
        counting = false
        totalSteps = 0
        lastStepCount = -1
    }
}
