package cn.syrora.running

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import cn.syrora.running.service.RunningServiceManager
import cn.syrora.running.view.ui.RunningMapActivity
import com.amap.api.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class RunRecordingTest {

    @Before
    fun setUp() = RunTestSupport.setUp()

    @After
    fun tearDown() = RunTestSupport.tearDown()

    /** An outdoor run: GPS fixes become the trace and distance, kept in Room; stop finishes the row. */
    @Test
    fun fixesAreRecordedToRoomAndStopFinishesTheRun() {
        IRunMannerImpl.getInstance()!!.startRunning()
        val row = RunTestSupport.await(read = { RunTestSupport.rows().firstOrNull() }) { it.id != null }
        assertNotNull("the run's row is inserted at start", row)

        // a fix every two clock seconds (the client's interval), 6 m apart at a runner's pace
        for (i in 0..5) RunTestSupport.fixThenWait(i * 6.0)
        val info = RunningServiceManager.getInstance()!!.getRecordInfo()!!
        assertTrue("start point set from the second fix", !info.startPoint.isNullOrEmpty())
        assertEquals("the start and each move are traced", 5, info.allTraceList!!.size)
        assertEquals(24.0, info.totalDistanceSm, 1.0)
        assertEquals(12L, info.totalTime)

        RunningServiceManager.getInstance()!!.stopRecord(1, 2)
        val done = RunTestSupport.await(read = { RunTestSupport.rows().firstOrNull() }) { it.isComplete }!!
        assertTrue(done.isComplete)
        assertEquals(0.02, done.distance!!, 0.001)
        assertEquals(5, done.pathLine!!.trim().lines().size)
        assertEquals(12L, done.duration)
        // a finished run releases its service manager 4 s after the stop; let that happen here
        Thread.sleep(4500)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A phone without a step counter: the run counts its steps from the accelerometer. */
    @Test
    fun accelerometerWalkIsCountedAsTheRunsSteps() {
        val sensors = RunTestSupport.app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        shadowOf(sensors).addSensor(accel)
        IRunMannerImpl.getInstance()!!.startRunning()
        RunTestSupport.await(read = { RunTestSupport.rows().firstOrNull() }) { it.id != null }

        // a walk: the magnitude swings 1 g ± 0.8 g over ten samples, for two windows of 125 samples
        for (k in 0 until 250) {
            val g = 1.0 + 0.8 * Math.sin(2 * Math.PI * k / 10)
            shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accel).setValues(floatArrayOf(0f, 0f, (g * 9.78049).toFloat())).build())
        }
        assertEquals(50, RunningServiceManager.getInstance()!!.getStepCount())
    }

    private fun mapOf(view: View): MapView? = view as? MapView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { mapOf(g.getChildAt(it)) } }

    /** The live map opened mid-run shows the trace so far, drawn once. */
    @Test
    fun liveMapShowsTheTraceSoFar() {
        IRunMannerImpl.getInstance()!!.startRunning()
        RunTestSupport.await(read = { RunTestSupport.rows().firstOrNull() }) { it.id != null }
        for (i in 0..3) RunTestSupport.fixThenWait(i * 6.0)
        val traced = RunningServiceManager.getInstance()!!.getRecordInfo()!!.allTraceList!!.size
        assertEquals(3, traced)
        val page = Robolectric.buildActivity(RunningMapActivity::class.java).setup()
        try {
            val map = mapOf(page.get().window.decorView)!!.map
            assertEquals("one line holds the whole trace", 1, map.polylines.count { it.points.size == traced })
        } finally {
            page.pause().stop().destroy()
        }
    }
}
