/*
 * Robolectric tests that check the running app's rules through its real singletons and activities.
 * They cover GPS fix filtering during a run, the records page's list, trace and delete-all, and
 * the battery-exemption flow on the permission page. They also cover the pace colour on the test
 * page, keep-alive scheduling, step-rate arithmetic and kilometre splits. Each test sits between
 * RunTestSupport.setUp and tearDown. Every activity is built with Robolectric and is paused,
 * stopped and destroyed in a finally block, so a failed assertion still tears it down.
 */
package cn.syrora.running

import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.database.run.model.RunRecord
import android.app.AlarmManager
import android.app.job.JobScheduler
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import cn.syrora.running.service.RunningServiceManager
import cn.syrora.running.utils.ServiceUtils
import android.os.PowerManager
import android.provider.Settings
import cn.syrora.running.view.ui.RecordDataActivity
import cn.syrora.running.view.ui.RunPermissionActivity
import cn.syrora.running.view.ui.RunTestActivity
import cn.syrora.running.utils.RunTraceUtils
import cn.syrora.running.view.ui.TraceDetailsActivity
import com.amap.api.maps.MapView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RunRulesTest {

    @Before
    fun setUp() = RunTestSupport.setUp()

    @After
    fun tearDown() = RunTestSupport.tearDown()

    /** Weak fixes (accuracy of 100 m or worse) and jumps faster than a runner are not traced. */
    @Test
    fun locationFilterDropsWeakFixesAndDrift() {
        IRunMannerImpl.getInstance()!!.startRunning()
        val info = RunningServiceManager.getInstance()!!.getRecordInfo()!!
        // At 150 m the fix is worse than the 100 m limit, so it neither sets the start point nor
        // adds to the trace.
        RunTestSupport.fixThenWait(0.0, accuracy = 150f)
        assertTrue("a weak fix starts nothing", info.startPoint.isNullOrEmpty())
        assertEquals(0, info.allTraceList!!.size)
        // This first good fix is not traced. The next one, at 6 m, sets the start point and
        // becomes trace entry one, so the distance is still 0.
        RunTestSupport.fixThenWait(0.0)
        RunTestSupport.fixThenWait(6.0)
        assertTrue(!info.startPoint.isNullOrEmpty())
        // The jump is rejected, so the trace stays at one entry and no distance is added.
        RunTestSupport.fixThenWait(300.0) // 294 m in about a second
        assertEquals("the jump is dropped", 1, info.allTraceList!!.size)
        assertEquals(0.0, info.totalDistanceSm, 0.01)
        // This step counts from the last kept fix at 6 m, not from the dropped 300 m one. That
        // gives 12 − 6 = 6 m and a second trace entry.
        RunTestSupport.fixThenWait(12.0)
        assertEquals("a runner's next step is kept", 2, info.allTraceList!!.size)
        assertEquals(6.0, info.totalDistanceSm, 0.5)
    }

    /** The records page lists the local runs and opens one's trace; "删除" clears them all, rows and list. */
    @Test
    fun recordsPageListsRunsOpensATraceAndDeleteAllClearsThem() {
        // Two runs are stored with distances 1.0 and 2.0. Each pathLine has three JSON points, one
        // per line, and the trace page later draws exactly those three points.
        val ids = RunTestSupport.offMain {
            (0..1).map { n ->
                RunRecordStore.getInstance()!!.getRecordId(RunRecord().apply {
                    userId = "u-1"; distance = 1.0 + n; duration = 300L
                    pathLine = (0..2).joinToString("\n") { """{"latitude":${30.0 + it * 0.001},"longitude":120.0,"speed":5.0,"totalDistance":${it * 0.1}}""" }
                })!!
            }
        }
        val page = Robolectric.buildActivity(RecordDataActivity::class.java).setup()
        try {
            val list = page.get().findViewById<ListView>(R.id.listView)
            // The adapter's count is polled until it reaches 2, rather than read once.
            assertEquals(2, RunTestSupport.await(read = { list.adapter.count }) { it == 2 })
            // Clicking a row starts TraceDetailsActivity. The captured intent then builds that
            // activity, so its extras reach the trace page unchanged.
            list.adapter.getView(0, null, list).performClick()
            val open = shadowOf(page.get()).nextStartedActivity
            assertEquals(TraceDetailsActivity::class.java.name, open.component!!.className)
            val trace = Robolectric.buildActivity(TraceDetailsActivity::class.java, open).setup()
            try {
                val map = RunTestSupport.await(read = { mapIn(trace.get().window.decorView)?.map?.polylines?.firstOrNull() }) { true }
                // Row 0 could be either inserted run, so the "idSpl" id is only checked against
                // the set of ids.
                assertTrue(ids.contains(open.getStringExtra("idSpl")!!.toLong()))
                assertEquals(3, map!!.points.size)
            } finally {
                trace.pause().stop().destroy()
            }
            // The delete-all control is found by its text through a walk of the whole view tree.
            find(page.get().window.decorView) { it is TextView && it.text == "删除" }!!.performClick()
            assertEquals(0, RunTestSupport.await(read = { list.adapter.count }) { it == 0 })
            // Delete-all empties both the list and the stored rows.
            assertEquals(0, RunTestSupport.rows().size)
        } finally {
            page.pause().stop().destroy()
        }
    }

    /**
     * Depth-first and pre-order: the view itself is tested before its children, and the first
     * match wins. Returns null when nothing matches.
     */
    private fun find(v: View, ok: (View) -> Boolean): View? = if (ok(v)) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), ok) } }

    /**
     * The cast cannot fail, because the predicate only accepts MapView instances.
     */
    private fun mapIn(v: View): MapView? = find(v) { it is MapView } as MapView?

    /** The permission page offers the battery setting until the app is exempt, and rechecks on return. */
    @Test
    fun permissionPageOffersTheBatterySettingUntilExempt() {
        val page = Robolectric.buildActivity(RunPermissionActivity::class.java).setup()
        try {
            val battery = page.get().findViewById<View>(R.id.tv_igBatterySet)
            assertEquals(View.VISIBLE, battery.visibility)
            // The click goes through startActivityForResult, so the page can recheck when the
            // result arrives.
            battery.performClick()
            val asked = shadowOf(page.get()).nextStartedActivityForResult
            assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, asked.intent.action)
            // The shadow PowerManager marks the app as exempt before the result is delivered, so
            // the recheck sees the new state.
            shadowOf(RunTestSupport.app.getSystemService(Context.POWER_SERVICE) as PowerManager)
                .setIgnoringBatteryOptimizations(RunTestSupport.app.packageName, true)
            shadowOf(page.get()).receiveResult(asked.intent, android.app.Activity.RESULT_OK, null)
            // Once exempt, the battery entry becomes INVISIBLE rather than GONE.
            assertEquals(View.INVISIBLE, battery.visibility)
        } finally {
            page.pause().stop().destroy()
        }
    }

    /** On the test page a pace typed from its dot (".", then ".5") colours the sample once it is a number. */
    @Test
    fun testPagePaceTypedFromItsDotColoursTheSample() {
        val page = Robolectric.buildActivity(RunTestActivity::class.java).setup()
        try {
            val pace = page.get().findViewById<EditText>(R.id.ed_text_color)
            // Typing "." first is the case under test: a lone dot must not break the pace field.
            // After that, ".5" is read as 0.5.
            pace.setText(".")
            pace.setText(".5")
            val sample = page.get().findViewById<View>(R.id.v_color_bg).background as ColorDrawable
            assertEquals(RunTraceUtils.getSpeedColor(0.5f, null), sample.color)
        } finally {
            page.pause().stop().destroy()
        }
    }

    /** The test page's colour button leaves the sample as it is while the pace is only a dot. */
    @Test
    fun testPageColourButtonWaitsForANumber() {
        val page = Robolectric.buildActivity(RunTestActivity::class.java).setup()
        try {
            val sample = page.get().findViewById<View>(R.id.v_color_bg)
            val before = sample.background
            page.get().findViewById<EditText>(R.id.ed_text_color).setText(".")
            page.get().findViewById<View>(R.id.tv_make_color).performClick()
            // With only a dot in the field, the colour button leaves the original background in
            // place.
            assertEquals(before, sample.background)
        } finally {
            page.pause().stop().destroy()
        }
    }

    /** The keep-alive setup schedules the periodic job and the one-minute wake-up alarm. */
    @Test
    fun keepAliveSetsThePeriodicJobAndTheAlarm() {
        ServiceUtils.scheduleJob(RunTestSupport.app)
        val jobs = (RunTestSupport.app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).allPendingJobs
        // single() also checks that exactly one job is pending.
        assertTrue(jobs.single().isPeriodic)
        val alarms = shadowOf(RunTestSupport.app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertEquals(1, alarms.size)
        // Both the job and the alarm are cancelled here, so they do not stay scheduled after the
        // test.
        ServiceUtils.cancelJob(RunTestSupport.app)
        ServiceUtils.cancelAlarm(RunTestSupport.app)
    }

    @Test
    fun stepRateIsStepsPerMinuteOfTheRunTimeInMilliseconds() {
        // 1500 steps over 600000 ms (10 minutes) gives 150 steps per minute.
        assertEquals(150, cn.syrora.running.utils.DateTransformUtil.calcRoundedRate(1500, 600_000L))
    }

    /** Each whole km adds one split (its own time and steps); a stop adds the last partial km. */
    @Test
    fun kmSplitsComeOncePerKmAndTheRestAtStop() {
        val manager = RunningServiceManager.getInstance()!!
        val voice = manager.getVoiceRemindHandler()!!
        val recorder = manager.getRecorder()!!
        voice.start()
        // Kilometre 0 gives no split. Splits are added only when a new whole kilometre is passed.
        assertFalse(voice.recordKilometerSplit(0, 200, 300))
        assertTrue(voice.recordKilometerSplit(1, 330, 900))
        // Repeating kilometre 1 returns false and adds no duplicate split.
        assertFalse(voice.recordKilometerSplit(1, 340, 920))
        // The second split holds the differences since the first split: 650 − 330 = 320 s and 1800
        // − 900 = 900 steps. The values are stored as strings.
        assertTrue(voice.recordKilometerSplit(2, 650, 1800))
        val splits = recorder.getRecordInfo()!!.allPathByKmList!!
        assertEquals(listOf("1", "2"), splits.map { it["curMeter"] })
        assertEquals(listOf("330", "320"), splits.map { it["oneKmSeconds"] })
        assertEquals(listOf("900", "900"), splits.map { it["curStep"] })

        recorder.setCalories(2500.0)
        recorder.getRecordInfo()!!.totalTime = 820
        recorder.getRecordInfo()!!.stepCount = 2300
        // The splits list is not fetched again after stop, so stop appends the final partial-km
        // split to the same list object.
        recorder.stop()
        val last = splits.last()
        assertEquals(true, last["isLast"])
        // The last split's time is the total minus the time of the previous split: 820 − 650 = 170
        // s.
        assertEquals("170", last["oneKmSeconds"])
        assertEquals("0.5", last["lastMeter"])
    }
}
