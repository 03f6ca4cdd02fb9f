/*
 * Robolectric tests of the run module's routes and pages. A local test server answers request
 * paths with canned bodies, and run rows are read through RunTestSupport.rows(). setUp prepares
 * RunTestSupport, the server and the routing modules, then runs the init route for user u-9;
 * tearDown destroys any host, undoes RunTestSupport and resets the shared run controller. Each
 * test launches a route or builds a page, waits with RunTestSupport.await until a polled read
 * passes its check, and then asserts on started activities or services, stored rows, dialogs,
 * toasts and the bodies the server received. Tests share the controller's runConfig map, MMKV keys
 * and the server's received list.
 */
package cn.syrora.run

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Binder
import android.os.Looper
import android.os.PowerManager
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.router.module.RouterLibSplashModule
import app.router.module.RouterModuleCircleEditModule
import app.router.module.RouterModuleRunningModule
import cn.syrora.run.impl.RunDataImpl
import cn.syrora.run.view.ui.RunDetailActivity
import cn.syrora.run.view.ui.RunFastShareActivity
import cn.syrora.run.view.widget.RunMapUploadLayout
import cn.syrora.run.view.widget.ShareRunView
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.RunConfig
import cn.syrora.running.RunTestSupport
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.database.run.model.RunRecord
import cn.syrora.running.service.RunBackgroundService
import cn.syrora.running.service.RunningServiceManager
import cn.syrora.running.view.ui.RunningDataActivity
import cn.syrora.running.view.ui.StartRunningActivity
import cn.syrora.running.view.weiget.RunStartButtonLayout
import com.amap.api.maps.MapView
import com.android.api.AppStart
import com.android.base.lifecycle.LifecycleLogger
import com.android.common.dao.MmkvHelper
import com.android.common.event.UploadRunMapEvent
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventHabitRule
import com.android.net.NetTestServer
import com.youth.circle.edit.view.activity.CircleEditActivity
import com.youth.routercore.Router
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RunJobsTest {

    /**
     * The host activity from startHost. tearDown destroys it, and tests that build their own pages
     * destroy those in a finally block.
     */
    private var host: ActivityController<AppCompatActivity>? = null

    @Before
    fun setUp() {
        RunTestSupport.setUp()
        // Read before any route runs, so the test server is in place for the first request.
        NetTestServer.server
        AppStart.withModules(RouterModuleRunningModule.create(), RouterLibSplashModule.create(), RouterModuleCircleEditModule.create())
        // The init route installs the run controller with this user;
        // initRouteInstallsTheRunControllerWithTheUser checks what the controller keeps.
        Router.launch(Router.path("action/RunInitAction").params("userId" to "u-9", "headImg" to "h.png", "userName" to "Ann"))
        // Drains the main looper so that work posted by the init route has run before the test
        // body starts.
        idle()
    }

    @After
    fun tearDown() {
        // Null-safe, so tests that never start a host, or clear it as the telemetry test does,
        // skip this.
        host?.pause()?.stop()?.destroy()
        RunTestSupport.tearDown()
        // Resets the shared run controller, whose runConfig map tests write into, after
        // RunTestSupport is torn down.
        RunConfig.getManner()?.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * setup() takes the activity through create, start and resume; the controller is kept so
     * tearDown can destroy it.
     */
    private fun startHost(): AppCompatActivity {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        return host!!.get()
    }

    /**
     * Inserts one finished run for u-9 off the main thread and returns its row id. The run lasts
     * 400 s, from 400,000 ms ago until about now, with a distance of 1.2. Its three-line track has
     * latitudes 30.000, 30.001 and 30.002 and a totalDistance of 0, 0.1 and 0.2.
     */
    private fun localRun(): Long = RunTestSupport.offMain {
        RunRecordStore.getInstance()!!.getRecordId(RunRecord().apply {
            userId = "u-9"; distance = 1.2; duration = 400L; totalStep = 900; isComplete = true
            mStartTime = System.currentTimeMillis() - 400_000; mStartSystemTime = mStartTime; mEndTime = mStartTime + 400_000
            startPoint = "30.0,120.0"; speed = 5.33
            pathLine = (0..2).joinToString("\n") { """{"latitude":${30.0 + it * 0.001},"longitude":120.0,"loctime":$it,"speed":5.0,"totalDistance":${it * 0.1}}""" }
        })!!
    }

    @Test
    fun initRouteInstallsTheRunControllerWithTheUser() {
        // The user id and name come from the launch in setUp, and the installed controller is a
        // RunDataImpl.
        val manner = RunConfig.getManner() as RunDataImpl
        assertEquals("u-9", manner.userInfo["userId"])
        assertEquals("Ann", manner.userInfo["userName"])
        assertEquals("u-9", IRunMannerImpl.getUserId())
        assertEquals("youth_run.db", manner.getDatabaseName())
    }

    @Test
    fun runRouteWithNoLocalRunOpensTheStartPage() {
        // The app-info and habit-rule answers feed the run entry. RunAction with type 0 and no
        // local run must open the start page and copy the rule into runConfig.
        NetTestServer.answer("/app/free/info/appInfo", """{"appRunStatus":0}""")
        NetTestServer.answer("/app/habit/getUserHabitRule", """{"runVolume":"3","isJoinHabit":true,"isClockInHabitToDay":true}""")
        val activity = startHost()
        Router.launch(Router.path("action/RunAction").params("type" to "0"))
        // Polls the application's started intents; the check accepts the first one read.
        val opened = RunTestSupport.await(read = { shadowOf(activity.application).nextStartedActivity }) { true }
        assertEquals(StartRunningActivity::class.java.name, opened!!.component!!.className)
        assertEquals(true, RunConfig.getManner()!!.runConfig!!["RUN_PARSE_VISIBLE"])
        assertEquals("3", RunConfig.getManner()!!.runConfig!!["runVolume"])
        assertTrue(RunConfig.getManner()!!.runConfig!!["hasHabitRule"] as Boolean)
    }

    /** With a habit id the rule route asks for that habit's rule and hands it back. */
    @Test
    fun habitRuleRouteFetchesTheGivenHabitsRule() {
        NetTestServer.answer("/app/habit/getHabitRule", """{"runVolume":"5","minimumSpeed":"8","maximumSpeed":"4"}""")
        val activity = startHost()
        var result: Intent? = null
        // The route answers through a callback on the host's lifecycle scope, so the test polls
        // for the result.
        Router.launch(Router.path("action/run/habitRule").params("habitId" to "h-1"), activity.lifecycleScope) { result = it }
        RunTestSupport.await(read = { result }) { true }
        val rule = result!!.getSerializableExtra("EventHabitRule") as EventHabitRule
        assertEquals("5", rule.runVolume)
    }

    /** The last-run route answers with the last local run's distance, end time and time. */
    @Test
    fun lastRunRouteReturnsTheLastLocalRun() {
        // The route answers from the row that localRun inserted; its 400 s duration is formatted
        // as 00:06:40, that is 6 minutes and 40 seconds.
        localRun()
        val activity = startHost()
        var result: Intent? = null
        Router.launch(Router.path("action/RunLastRunRecodeInfoAction"), activity.lifecycleScope) { result = it }
        RunTestSupport.await(read = { result }) { true }
        assertEquals(1.2, result!!.getDoubleExtra("distance", 0.0), 0.001)
        assertEquals(RunTestSupport.rows().single().mEndTime, result!!.getLongExtra("mEndTime", 0))
        assertEquals("00:06:40", result!!.getStringExtra("totalTime"))
    }

    @Test
    fun uploadRouteSendsTheMapTrackAndRecordThenKeepsTheServerId() {
        // Canned answers for the map image upload, the track file upload and the record post,
        // whose body 77 becomes the row's server id.
        NetTestServer.answer("/app/file/img/upload", """{"url":"http://files/map.png"}""")
        NetTestServer.answer("/app/file/common/upload", """{"url":"http://files/track.txt"}""")
        NetTestServer.answer("/app/run/addRunRecord", "77")
        FlowBusLocator.init(RunTestSupport.app) // the event bus, as the app starts it
        val id = localRun()
        val activity = startHost()
        // The host's content is a FrameLayout tagged edit_container, where the upload route is
        // expected to add its map layout.
        val container = FrameLayout(activity).apply { tag = "edit_container" }
        activity.setContentView(container)
        Router.launch(Router.path("action/UploadRunAction").params("localRunId" to id))
        // Waits until the route has added a view, then lets one second of looper time pass before
        // checking that the view is the upload layout.
        RunTestSupport.await(read = { container.childCount }) { it > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(container.getChildAt(0) is RunMapUploadLayout)

        // Posts the upload event on the shared bus under its class name with no delay. The row is
        // then awaited for up to 10 s, until it carries server id 77.
        FlowBusLocator.getViewModel(EventBusCore::class.java)!!.postEvent(UploadRunMapEvent::class.java.name, UploadRunMapEvent(), 0L)
        val row = RunTestSupport.await(timeoutMs = 10000, read = { RunTestSupport.rows().firstOrNull() }) { it.runTempId == 77L }!!
        assertEquals(77L, row.runTempId)
        assertEquals("http://files/map.png", row.runImg)
        assertEquals("http://files/track.txt", row.fileUrl)
        val posts = NetTestServer.server.received.map { it.path }
        assertTrue(posts.contains("/app/file/img/upload"))
        assertTrue(posts.contains("/app/file/common/upload"))
        // Parses the last addRunRecord request. It must flag a run record and carry a runJson
        // naming the uploaded image, the track file and the local row id as a string.
        val record = JSONObject(NetTestServer.server.received.last { it.path == "/app/run/addRunRecord" }.body)
        assertEquals(1, record.getInt("ifRunRecord"))
        val runJson = JSONObject(record.getString("runJson"))
        assertEquals("http://files/map.png", runJson.getString("runImg"))
        assertEquals("http://files/track.txt", runJson.getString("trackFileUrl"))
        assertEquals(id.toString(), runJson.getString("runSqlId"))
    }

    /** After the post is sent, the editor's route marks the local run uploaded. */
    @Test
    fun updateRunInfoRouteMarksTheRunUploaded() {
        val id = localRun()
        startHost()
        Router.launch(Router.path("action/UpDateRunInfoAction").params("localRunId" to id))
        // Waits until the single row shows hasUpload.
        assertTrue(RunTestSupport.await(read = { RunTestSupport.rows().single() }) { it.hasUpload }!!.hasUpload)
    }

    /** While a run goes on, its info is posted to addRunLog at once and then not again within the minute. */
    @Test
    fun runTelemetryPostsTheRunInfoOncePerMinute() {
        val logger = LifecycleLogger()
        RunTestSupport.app.registerActivityLifecycleCallbacks(logger) // as AppInitLoaderTask does
        try {
            startHost()
            // Marks a run as going on and starts it; one second of looper time lets the first log
            // request go out.
            IRunMannerImpl.saveCurIsRunning(true)
            IRunMannerImpl.getInstance()!!.startRunning()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val logs = { NetTestServer.server.received.filter { it.path == "/app/run/addRunLog" } }
            RunTestSupport.await(read = { logs().size }) { it > 0 }
            // Then 30 s of looper time and 300 ms of real time pass, still inside the minute, so
            // exactly one addRunLog request must exist.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
            Thread.sleep(300)
            assertEquals(1, logs().size)
            val body = JSONObject(logs().single().body)
            assertEquals("2", body.getString("runStatus"))
            assertEquals("0", body.getString("ifRunRecord"))
            assertTrue(JSONObject(body.getString("runJson")).has("runStartTime"))
        } finally {
            // Destroys the host here and clears the field before the logger is unregistered, so
            // that tearDown does not destroy the host a second time.
            host?.pause()?.stop()?.destroy(); host = null
            RunTestSupport.app.unregisterActivityLifecycleCallbacks(logger)
        }
    }

    /** A new run: the running page counts down 3-2-1 and then shows the run's numbers and pause button; it starts the run's service, which starts recording into Room. */
    @Test
    fun runningPageCountsDownThenTheServiceRecords() {
        NetTestServer.answer("/app/sys/img/sysTime", "1700000000000")
        RunConfig.getManner()!!.runConfig!!["RUN_PARSE_VISIBLE"] = true // as the run entry sets it
        // Maps a bind to the run's background service onto a plain Binder, so the page's
        // bindService succeeds under Robolectric.
        shadowOf(RunTestSupport.app).setComponentNameAndServiceForBindService(ComponentName(RunTestSupport.app, RunBackgroundService::class.java), Binder())
        val page = Robolectric.buildActivity(RunningDataActivity::class.java).setup()
        var service: ServiceController<RunBackgroundService>? = null
        // A view counts as shown only if it and all its parents are visible and it has been laid
        // out with a height.
        fun shown(id: Int) = page.get().findViewById<View>(id).let { it.isShown && it.height > 0 }
        try {
            assertTrue("the countdown shows", shown(R.id.tv_count_down_text))
            // Four seconds of looper time cover the 3-2-1 countdown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
            for (id in listOf(R.id.tv_running_count, R.id.tv_running_pace, R.id.tv_running_time, R.id.btn_running_pause)) {
                assertTrue("the running page shows its numbers and pause button", shown(id))
            }
            // Robolectric does not run started services by itself, so the test builds the service
            // from the page's own start intent and runs create and startCommand with flags 0 and
            // start id 1.
            val start = shadowOf(RunTestSupport.app).nextStartedService
            assertEquals(RunBackgroundService::class.java.name, start.component!!.className)
            service = Robolectric.buildService(RunBackgroundService::class.java, start).create().startCommand(0, 1)
            val row = RunTestSupport.await(read = { RunTestSupport.rows().firstOrNull() }) { it.id != null }
            assertEquals("u-9", row!!.userId)
            assertTrue(RunningServiceManager.getInstance()!!.isServiceRunning())
        } finally {
            // Clears the saved running flag and destroys the service and the page, even when an
            // assertion has failed.
            IRunMannerImpl.saveCurIsRunning(false)
            service?.destroy()
            page.pause().stop().destroy()
        }
    }

    /** The running page opened before the app's pause switch came (as when it is reopened mid-run) still offers pause. */
    @Test
    fun runningPageWithoutThePauseSwitchOffersPause() {
        NetTestServer.answer("/app/sys/img/sysTime", "1700000000000")
        shadowOf(RunTestSupport.app).setComponentNameAndServiceForBindService(ComponentName(RunTestSupport.app, RunBackgroundService::class.java), Binder())
        // The pause switch is checked to be unset, as for a page reopened mid-run.
        assertNull(RunConfig.getManner()!!.runConfig!!["RUN_PARSE_VISIBLE"])
        val page = Robolectric.buildActivity(RunningDataActivity::class.java).setup()
        try {
            // 2: a tap pauses (5 would be "long press to end")
            assertEquals(2, page.get().findViewById<RunStartButtonLayout>(R.id.btn_running_pause).btnState)
        } finally {
            IRunMannerImpl.saveCurIsRunning(false)
            page.pause().stop().destroy()
        }
    }

    /** Pause keeps the time, resume goes on; a stop under 0.1 km asks first, over it the post editor opens with the run's id. */
    @Test
    fun pauseResumeAndStopOnTheRunningPage() {
        RunConfig.getManner()!!.runConfig!!["RUN_PARSE_VISIBLE"] = true // as the run entry sets it
        // Starts a run and waits until its row has an id, which the post editor must receive
        // later.
        IRunMannerImpl.getInstance()!!.startRunning()
        IRunMannerImpl.saveCurIsRunning(true)
        val id = RunTestSupport.await(read = { RunTestSupport.rows().firstOrNull() }) { it.id != null }!!.id!!
        // the run's service binds as on a phone
        shadowOf(RunTestSupport.app).setComponentNameAndServiceForBindService(ComponentName(RunTestSupport.app, RunBackgroundService::class.java), Binder())
        val page = Robolectric.buildActivity(RunningDataActivity::class.java).setup()
        try {
            Thread.sleep(500) // the page restores the run from its row first
            idle()
            val activity = page.get()
            val info = RunningServiceManager.getInstance()!!.getRecordInfo()!!
            activity.onPauseClick()
            val paused = info.totalTime
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            // Pausing must freeze totalTime across three seconds of looper time, and resuming must
            // let it grow again.
            assertEquals(paused, info.totalTime)
            activity.onResumeClick(false)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(info.totalTime > paused)

            // A stop while the run is still too short opens the question dialog; its title is
            // checked and the dialog is dismissed without continuing.
            activity.onStopClick()
            val ask = ShadowDialog.getLatestDialog()
            assertTrue(ask.isShowing)
            assertEquals("运动距离太短无法保存记录，继续跑步吗？", ask.findViewById<TextView>(com.android.common.style.R.id.tv_ui_title).text.toString())
            ask.dismiss()

            // With 150 calories set on the recorder, a second stop must open the post editor with
            // the run's row id and mark the row complete.
            RunningServiceManager.getInstance()!!.getRecorder()!!.setCalories(150.0)
            activity.onStopClick()
            val editor = RunTestSupport.await(read = { shadowOf(RunTestSupport.app).nextStartedActivity }) { true }!!
            assertEquals(CircleEditActivity::class.java.name, editor.component!!.className)
            assertEquals(id, editor.getLongExtra("localRunId", -1))
            assertTrue(RunTestSupport.rows().single().isComplete)
            Thread.sleep(4500) // the finished run's delayed release
            idle()
        } finally {
            page.pause().stop().destroy()
        }
    }

    /** When a pause uses up the rest of the hour's pause budget, the run ends by itself. */
    @Test
    fun pauseThatUsesUpItsBudgetEndsTheRun() {
        // Saves the two pause-budget MMKV values so that the finally block can put them back.
        val count = MmkvHelper.getIntOrMinusOne("running_count_time")
        val last = MmkvHelper.getLong("running_last_time")
        RunConfig.getManner()!!.runConfig!!["RUN_PARSE_VISIBLE"] = true // as the run entry sets it
        IRunMannerImpl.getInstance()!!.startRunning()
        IRunMannerImpl.saveCurIsRunning(true)
        RunTestSupport.await(read = { RunTestSupport.rows().firstOrNull() }) { it.id != null }
        shadowOf(RunTestSupport.app).setComponentNameAndServiceForBindService(ComponentName(RunTestSupport.app, RunBackgroundService::class.java), Binder())
        val page = Robolectric.buildActivity(RunningDataActivity::class.java).setup()
        try {
            Thread.sleep(500) // the page restores the run from its row first
            idle()
            // two seconds of the pause budget are left, stored the way the page keeps it between pauses
            MmkvHelper.putInt("running_count_time", 2)
            MmkvHelper.putLong("running_last_time", -1L)
            // The tap pauses with two seconds of budget left. After 1.5 s of real time and 5 s of
            // looper time, the single row must become complete.
            page.get().findViewById<View>(R.id.btn_running_pause).performClick()
            Thread.sleep(1500) // a real second passes too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val row = RunTestSupport.await(read = { RunTestSupport.rows().single() }) { it.isComplete }!!
            assertTrue("the run is ended when the pause budget runs out", row.isComplete)
        } finally {
            page.pause().stop().destroy()
            // Restores the saved values; a count that was never set was read as -1 by
            // getIntOrMinusOne and is written back as -1.
            MmkvHelper.putInt("running_count_time", count)
            MmkvHelper.putLong("running_last_time", last)
        }
    }

    /** The server's run [id] and its track file of [points] fixes, which the run's trackFileUrl names. */
    private fun serverRun(id: String, distance: String, runTime: String, points: Int) {
        // The record answer names a track file URL on the test server, and the file is written
        // under that path in the server's data directory with one JSON location per line. For
        // example, 3 points give latitudes 30.000, 30.001 and 30.002 with a totalDistance of 0,
        // 0.1 and 0.2, and 0 points give an empty file.
        NetTestServer.answer("/app/run/getRunRecordById", """{"id":"$id","distance":"$distance","runTime":"$runTime","orgUserId":"u-9","trackFileUrl":"${NetTestServer.server.url}/files/track-$id.txt"}""")
        java.io.File(NetTestServer.dataDir, "files").mkdirs()
        java.io.File(NetTestServer.dataDir, "files/track-$id.txt").writeText(
            (0 until points).joinToString("\n") { """{"latitude":${30.0 + it * 0.001},"longitude":120.0,"speed":5.0,"totalDistance":${it * 0.1}}""" })
    }

    /** The detail route loads the run and its track file, draws the trace into the share image and opens the share panel with it. */
    @Test
    fun runDetailRouteDrawsTheServersRunAndTrack() {
        serverRun("9", "1.2", "00:06:40", points = 3)
        val activity = startHost()
        // The route only starts RunDetailActivity; the test builds that activity from the started
        // intent so it actually runs.
        Router.launch(Router.path("page/run/RunDetail").params("runRecordId" to "9"))
        val intent = RunTestSupport.await(read = { shadowOf(activity.application).nextStartedActivity }) { true }!!
        val detail = Robolectric.buildActivity(RunDetailActivity::class.java, intent).setup()
        try {
            val more = detail.get().findViewById<View>(R.id.iv_more_detail)
            // The more button turning visible marks the run as loaded. Up to 8 s are allowed,
            // followed by one second of looper time for drawing.
            RunTestSupport.await(timeoutMs = 8000, read = { more.visibility }) { it == View.VISIBLE }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val map = findView(detail.get().window.decorView, MapView::class.java)!!.map
            // One polyline, holding the three track points.
            assertEquals(listOf(3), map.polylines.map { it.points.size })
            // Tapping more must show the share view, with the map and the data already drawn into
            // its image view.
            more.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val share = findView(detail.get().window.decorView, ShareRunView::class.java)!!
            assertEquals(View.VISIBLE, share.visibility)
            assertTrue("the map and data as one image", share.findViewById<android.widget.ImageView>(R.id.ivRunInfoImg).drawable != null)
        } finally {
            detail.pause().stop().destroy()
        }
    }

    /** The fast-share route loads the run and its track and draws the long share image. */
    @Test
    fun fastShareRouteDrawsTheRunsPoster() {
        serverRun("8", "2.0", "00:12:00", points = 4)
        val activity = startHost()
        Router.launch(Router.path("action/run/FastShareRun").params("runRecordId" to "8"))
        val intent = RunTestSupport.await(read = { shadowOf(activity.application).nextStartedActivity }) { true }!!
        val share = Robolectric.buildActivity(RunFastShareActivity::class.java, intent).setup()
        try {
            // The share activity is built from the started intent, as in the detail test, and its
            // map view is polled for up to 8 s.
            val map = RunTestSupport.await(timeoutMs = 8000, read = { findView(share.get().window.decorView, MapView::class.java) }) { true }!!.map
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(View.VISIBLE, share.get().findViewById<View>(R.id.share_layout_main).visibility)
            // One polyline, holding the four track points.
            assertEquals(listOf(4), map.polylines.map { it.points.size })
        } finally {
            share.pause().stop().destroy()
        }
    }

    /** Sharing a run whose track file is empty (no map drawn) ends with the empty-content tip rather than waiting for ever. */
    @Test
    fun fastShareOfARunWithoutTrackSaysTheContentIsEmpty() {
        serverRun("7", "0.4", "00:03:10", points = 0)
        val activity = startHost()
        Router.launch(Router.path("action/run/FastShareRun").params("runRecordId" to "7"))
        val intent = RunTestSupport.await(read = { shadowOf(activity.application).nextStartedActivity }) { true }!!
        val share = Robolectric.buildActivity(RunFastShareActivity::class.java, intent).setup()
        try {
            // With an empty track no map is drawn. After two seconds of looper time, the WeChat
            // share tap must end in the empty-content toast, which is read from its message view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            share.get().findViewById<View>(com.android.share.R.id.iv_share_wechat).performClick()
            assertEquals("分享内容为空", RunTestSupport.await(read = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString() }) { true })
        } finally {
            share.pause().stop().destroy()
        }
    }

    /** A run dialog given a message shows it under its title. */
    @Test
    fun runDialogShowsItsMessage() {
        val activity = startHost()
        // The fifth argument must appear in the dialog's content view.
        RunConfig.showDialog(activity, "取消", "去设置", "您没有授权定位权限", "请在设置中开启定位")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("请在设置中开启定位", dialog.findViewById<TextView>(com.android.common.style.R.id.tv_ui_content).text.toString())
        dialog.dismiss()
    }

    /** The city service answers with the city of the next fix. */
    @Test
    fun cityServiceAnswersTheCityOfTheFix() {
        val activity = startHost()
        var city: String? = null
        // The location service is looked up by name and asked for the city through a callback;
        // removeLocationListener in the finally block detaches it again.
        val service = Router.routerService("RunMapLocationAction")!!
        service.doRouterAction("getMapLocation", activity, { c: String -> city = c })
        idle()
        try {
            // A location carrying the city in its extras must reach the callback.
            RunTestSupport.sendFix(RunTestSupport.fix(0.0).apply { extras!!.putString("city", "杭州市") })
            assertEquals("杭州市", RunTestSupport.await(read = { city }) { true })
        } finally {
            service.doRouterAction("removeLocationListener", activity)
        }
    }

    /**
     * Searches depth-first, checking each view before its children, and returns the first match in
     * that order, or null.
     */
    private fun <T : View> findView(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) findView(view.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun startPage(gpsOn: Boolean): ActivityController<StartRunningActivity> {
        // Grants activity recognition and background location, sets both the location switch and
        // the GPS provider to gpsOn, and exempts the app from battery optimization before building
        // the start page.
        shadowOf(RunTestSupport.app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val lm = RunTestSupport.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLocationEnabled(gpsOn)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn)
        val pm = RunTestSupport.app.getSystemService(Context.POWER_SERVICE) as PowerManager
        shadowOf(pm).setIgnoringBatteryOptimizations(RunTestSupport.app.packageName, true)
        return Robolectric.buildActivity(StartRunningActivity::class.java).setup()
    }

    /** The start page shows the upload tip on its first opening, checks GPS first (not the battery setting), then notifications, then starts an outdoor run. */
    @Test
    fun startPageStartsAnOutdoorRunOnlyWithGpsOn() {
        val tipKeys = listOf("RUN_UPLOAD_SHOW_FIRST_TIME", "RUN_UPLOAD_SHOW_TIME")
        // Removing both tip keys makes this the tip's first opening; the keys are removed again in
        // the finally block.
        tipKeys.forEach { MmkvHelper.remove(it) }
        val off = startPage(gpsOn = false)
        try {
            assertEquals(View.VISIBLE, off.get().findViewById<View>(R.id.tv_upload_tip).visibility)
            // With GPS off, a tap on start must open nothing.
            off.get().findViewById<View>(cn.syrora.running.R.id.mRunStartButton).performClick()
            idle()
            assertNull(shadowOf(off.get()).nextStartedActivity)
        } finally {
            off.pause().stop().destroy()
        }
        val on = startPage(gpsOn = true)
        val notifications = shadowOf(RunTestSupport.app.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
        try {
            // With GPS on but notifications off, the tap must show the notification question and
            // open nothing. Once notifications are on, the tap opens the running page with run
            // type outDoor.
            notifications.setNotificationsEnabled(false)
            on.get().findViewById<View>(cn.syrora.running.R.id.mRunStartButton).performClick()
            idle()
            assertEquals("您没有开启通知权限", ShadowDialog.getLatestDialog().findViewById<TextView>(com.android.common.style.R.id.tv_ui_title).text.toString())
            ShadowDialog.getLatestDialog().dismiss()
            assertNull(shadowOf(on.get()).nextStartedActivity)
            notifications.setNotificationsEnabled(true)
            on.get().findViewById<View>(cn.syrora.running.R.id.mRunStartButton).performClick()
            val started = RunTestSupport.await(read = { shadowOf(on.get()).nextStartedActivity }) { true }!!
            assertEquals(RunningDataActivity::class.java.name, started.component!!.className)
            assertEquals("outDoor", IRunMannerImpl.getRunType())
        } finally {
            on.pause().stop().destroy()
            tipKeys.forEach { MmkvHelper.remove(it) }
        }
    }

    /** A location request the user refuses on the start page counts as refused: the start control then starts no run. */
    @Test
    fun startPageWithLocationRefusedStartsNoRun() {
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Both location permissions are denied. The page must request exactly these two, compared
        // as sets, and the test answers that request with a denial for each.
        shadowOf(RunTestSupport.app).denyPermissions(*location)
        val page = startPage(gpsOn = true)
        try {
            idle()
            val request = shadowOf(page.get()).lastRequestedPermission
            assertEquals(location.toSet(), request.requestedPermissions.toSet())
            page.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            idle()
            page.get().findViewById<View>(cn.syrora.running.R.id.mRunStartButton).performClick()
            idle()
            // Drains every started intent until none is left, so a running page started at any
            // point is caught.
            val started = generateSequence { shadowOf(page.get()).nextStartedActivity }.map { it.component?.className }.toList()
            assertFalse(started.contains(RunningDataActivity::class.java.name))
        } finally {
            page.pause().stop().destroy()
        }
    }
}
