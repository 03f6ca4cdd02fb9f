/*
 * Checks posting a circle article about a run, both after a recorded run and for a run entered by
 * hand. The run-finish tests register runTargets so that launches of the two running routes land
 * in the recorded list. They open the editor through CircleEditRoutes and drive the map-upload
 * handshake over the flow bus. On send, the editor posts an UploadRunMapEvent, and the test
 * answers it with an UploadRunMapListenerEvent. The hand-entry tests fill in the RunRecordLayout's
 * picture, time wheel and distance, then press next and read the refusal toasts, the summary view
 * or the posted body.
 */
package com.youth.circle.edit

import com.youth.msg.routes as recorded
import com.youth.msg.TargetsModule
import com.youth.msg.idleUntil
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.event.UploadRunMapEvent
import com.android.common.event.UploadRunMapListenerEvent
import com.android.common.ui.edit.RichEditText
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.net.NetTestServer
import com.youth.circle.edit.view.activity.CircleEditActivity
import com.youth.routercore.RouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RunPostTest {

    private val routes = CircleEditRoutes()
    /**
     * Registers the upload and update routes of the running part, with no other targets. Launches
     * of these routes then show up in recorded, which the asserts read as path and bundle pairs.
     */
    private val runTargets = TargetsModule(listOf("action/UploadRunAction", "action/UpDateRunInfoAction"), emptyList())

    @After
    fun close() {
        routes.close()
        // the running part's own routes answer again for the tests after this one
        RouterCore.removeModule(runTargets)
    }

    /** The post editor opened after run 5 (server id 77), the server offering circle tabs [tabs]; waits for the run's upload route. */
    private fun openTheEditorAfterARun(tabs: String): CircleEditActivity {
        // Set up before the editor opens, so that the editor and this test share one EventBusCore.
        FlowBusLocator.init(routes.app)
        RouterCore.addModule(runTargets)
        // recorded is shared across tests, so it is emptied here. The wait below then sees only
        // launches made by this editor.
        recorded.clear()
        NetTestServer.answer("/app/topic/getTopicList", "[]")
        routes.serverTakesPost(tabs, "pubRunOutdoorsArticle", "a-4")
        // from runFinish, with localRunId 5 and uploadRunId 77, opens the editor for a recorded
        // run. The post later sends 77 as runRecordId, and the update route gets 5 as localRunId.
        val page = routes.open(CircleEditActivity::class.java, routes.route(
            "page/action/CircleEditAction",
            "type" to "1", "from" to "runFinish", "localRunId" to 5L, "uploadRunId" to 77L
        ))
        // Opening the editor launches the run's upload route. Returning only after that launch
        // makes it the first recorded entry in each test.
        idleUntil(8000) { recorded.isNotEmpty() }
        return page
    }

    /** Writes a note and sends it, then waits until the editor asks for the run's map upload. */
    private fun sendAndAwaitTheMapRequest(page: CircleEditActivity) {
        val mapRequests = mutableListOf<UploadRunMapEvent>()
        // Main.immediate with the page as owner collects each request on the main thread as soon
        // as it is posted.
        FlowBusLocator.getViewModel(EventBusCore::class.java)!!.observeEvent(page, UploadRunMapEvent::class.java.name, null,
            kotlinx.coroutines.Dispatchers.Main.immediate, false, { e: UploadRunMapEvent -> mapRequests += e })
        page.findViewById<RichEditText>(R.id.emojiEdit).setText("跑完了")
        page.findViewById<AppCompatTextView>(R.id.sendBtn).performClick()
        // Sending does not post the article straight away. It first asks for the map upload and
        // then waits for the answer event.
        idleUntil(8000) { mapRequests.isNotEmpty() }
    }

    @Test
    fun postAfterARunWaitsForTheRunUploadThenSendsTheRecord() {
        val page = openTheEditorAfterARun("""[{"circleTabId":4,"tabName":"跑团","type":1},{"circleTabId":3,"tabName":"读书会","type":1}]""")
        val (path, bundle) = recorded.first()
        // The first launch is the upload of local run 5.
        assertEquals("action/UploadRunAction" to 5L, path to bundle.getLong("localRunId"))
        // the running part puts its upload view into the editor's container by this tag
        assertTrue(page.findViewById<FrameLayout>(R.id.container) === page.window.decorView.findViewWithTag<View>("edit_container"))

        sendAndAwaitTheMapRequest(page)
        // No article is posted while the map upload is pending.
        assertNull(routes.posted("/app/circleArticle/pubRunOutdoorsArticle"))

        // true reports the map upload as done, which lets the held post go out. The delay is 0.
        FlowBusLocator.getViewModel(EventBusCore::class.java)!!.postEvent(UploadRunMapListenerEvent::class.java.name, UploadRunMapListenerEvent(true), 0L)
        idleUntil(8000) { page.isFinishing }
        val body = routes.posted("/app/circleArticle/pubRunOutdoorsArticle")!!
        assertEquals(77, body.getInt("runRecordId"))
        assertEquals("0", body.getString("mapHide"))
        // Two tabs are offered and the post carries the first one (4, named by its tabName), with
        // mapHide "0".
        assertEquals(4, body.getInt("circleTabId"))
        assertEquals("跑团", body.getString("circleTabName"))
        // After the post, the editor launches the update route for run 5 with hasUpload true, and
        // that is the last recorded launch.
        val update = recorded.last()
        assertEquals("action/UpDateRunInfoAction", update.first)
        assertEquals(5L to true, update.second.getLong("localRunId") to update.second.getBoolean("hasUpload"))
    }

    @Test
    fun aFailedRunUploadClosesTheWaitDialogAndPostsNothing() {
        openTheEditorAfterARun("""[{"circleTabId":4,"tabName":"跑团","type":1}]""").let(::sendAndAwaitTheMapRequest)
        // The main looper's clock only moves when told to, so 200 ms is needed to pass the 100 ms
        // delay before the dialog shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) // the wait dialog shows 100 ms after showDialog
        val wait = ShadowDialog.getLatestDialog()
        assertTrue("the run-upload wait dialog shows", wait.isShowing)

        // false reports that the map upload failed. The wait dialog must close, and nothing may be
        // posted.
        FlowBusLocator.getViewModel(EventBusCore::class.java)!!.postEvent(UploadRunMapListenerEvent::class.java.name, UploadRunMapListenerEvent(false), 0L)
        idleUntil(8000) { !wait.isShowing }
        assertFalse(wait.isShowing)
        assertNull(routes.posted("/app/circleArticle/pubRunOutdoorsArticle"))
    }

    @Test
    fun paceOfARunEnteredByHandIsWorkedOutUnderACommaDecimalLocale() {
        // The default locale is saved so that the finally block restores it for the tests that
        // follow.
        val before = java.util.Locale.getDefault()
        // Germany writes decimals with a comma, yet the pace text must still come out as 6'00".
        java.util.Locale.setDefault(java.util.Locale.GERMANY)
        try {
            NetTestServer.answer("/app/topic/getTopicList", "[]")
            NetTestServer.answer("/app/sys/img/sysTime", "1700000000000")
            val page = routes.open(CircleEditActivity::class.java, routes.route("page/action/CircleEditAction", "type" to "1"))
            val root = page.findViewById<android.widget.RelativeLayout>(R.id.rl_root)
            // The run panel is a direct child of rl_root. single() fails if there is none or more
            // than one.
            val panel = (0 until root.childCount).map { root.getChildAt(it) }
                .filterIsInstance<com.youth.circle.edit.view.widget.RunRecordLayout>().single()
            val upload = panel.findViewById<com.android.upload.view.UploadRunAlbumLayout>(R.id.mUploadRunAlbumLayout)
            upload.setMedia("https://img.example/run.png")
            // Sets the picture and reports its upload as done, as each hand-entry test does before
            // pressing next.
            upload.uploadSuccessAction!!.invoke()
            idleUntil(8000) { true }
            val wheel = panel.findViewById<com.android.common.ui.wheel.timeselect.RunTimeWheelSelectView>(R.id.timeWheel)
            // 0 h 30 min 0 s over 5 km is 30 / 5 = 6 minutes per km, shown as 6'00".
            wheel.onHoursItemAction!!.invoke(0)
            wheel.onMinuteItemAction!!.invoke(30)
            wheel.onSecondsItemAction!!.invoke(0)
            panel.findViewById<android.widget.EditText>(R.id.et_run_count).setText("5")
            panel.findViewById<android.widget.TextView>(R.id.tv_run_next).performClick()

            // After next, the run summary is the first child of the editor's container.
            val summary = page.findViewById<FrameLayout>(R.id.container).getChildAt(0)
            assertEquals("配速\n6'00\" ", summary.findViewById<android.widget.TextView>(R.id.tv_run_speed).text.toString())
        } finally {
            java.util.Locale.setDefault(before)
        }
    }

    @Test
    fun runEnteredByHandIsCheckedForDistanceTimeAndPaceThenPosted() {
        NetTestServer.answer("/app/topic/getTopicList", "[]")
        NetTestServer.answer("/app/sys/img/sysTime", "1700000000000")
        routes.serverTakesPost("""[{"circleTabId":4,"tabName":"跑团","type":1}]""", "pubRunArticle", "a-6")
        val page = routes.open(CircleEditActivity::class.java, routes.route("page/action/CircleEditAction", "type" to "1"))
        val panel = (0 until page.findViewById<android.widget.RelativeLayout>(R.id.rl_root).childCount)
            .map { page.findViewById<android.widget.RelativeLayout>(R.id.rl_root).getChildAt(it) }
            .filterIsInstance<com.youth.circle.edit.view.widget.RunRecordLayout>().single()
        assertEquals(View.VISIBLE, panel.visibility)
        // the picture is on the server and the upload widget reports it done
        val upload = panel.findViewById<com.android.upload.view.UploadRunAlbumLayout>(R.id.mUploadRunAlbumLayout)
        upload.setMedia("https://img.example/run.png")
        upload.uploadSuccessAction!!.invoke()
        idleUntil(8000) { true } // the upload callback goes through the main thread
        val wheel = panel.findViewById<com.android.common.ui.wheel.timeselect.RunTimeWheelSelectView>(R.id.timeWheel)
        val distance = panel.findViewById<android.widget.EditText>(R.id.et_run_count)
        val next = panel.findViewById<android.widget.TextView>(R.id.tv_run_next)
        // Sets the wheels and the distance, clears any toasts, presses next, and returns the
        // newest toast. Null means the entry was accepted.
        fun refusal(km: String, hour: Int, minute: Int, second: Int): String? {
            wheel.onHoursItemAction!!.invoke(hour)
            wheel.onMinuteItemAction!!.invoke(minute)
            wheel.onSecondsItemAction!!.invoke(second)
            distance.setText(km)
            // Without this reset, a toast from an earlier call could be read again.
            org.robolectric.shadows.ShadowToast.reset()
            next.performClick()
            return routes.lastToast()
        }
        // 0.05 km is refused as too short, even though 30 minutes would be fine.
        assertEquals("距离太短，再跑会吧~", refusal("0.05", 0, 30, 0))
        assertEquals("时间太短了，再跑会吧~", refusal("5", 0, 0, 45))
        // 30 km in 30 min is 1 minute per km, below the 2.11 min/km floor, so it is refused for
        // pace.
        assertEquals("配速不可小于2.11分钟/公里", refusal("30", 0, 30, 0))
        // 5 km in 30 min (6 min/km) passes all three checks, and this is the entry that gets
        // posted.
        assertEquals(null, refusal("5", 0, 30, 0))

        val summary = page.findViewById<FrameLayout>(R.id.container).getChildAt(0)
        assertEquals("今日跑步 · 5KM", summary.findViewById<android.widget.TextView>(R.id.tv_run_total).text.toString())
        page.findViewById<RichEditText>(R.id.emojiEdit).setText("下班跑一圈")
        page.findViewById<AppCompatTextView>(R.id.sendBtn).performClick()
        idleUntil(8000) { page.isFinishing }
        val body = routes.posted("/app/circleArticle/pubRunArticle")!!
        assertEquals("https://img.example/run.png", body.getString("runImageUrl"))
        // runTotal is 5 km, runSpeed is 6'00", and runTime is 30 × 60 = 1800 seconds.
        assertEquals(5.0, body.getDouble("runTotal"), 0.0)
        assertEquals("6'00\"", body.getString("runSpeed"))
        assertEquals(1800, body.getInt("runTime"))
    }

    @Test
    fun aRunRecordOfTheSecondTypeHandsItsDistanceOnWhenFinished() {
        val page = routes.front()
        // The panel is built on its own inside the front page, with no editor around it.
        val panel = com.youth.circle.edit.view.widget.RunRecordLayout(page)
        page.setContentView(panel)
        panel.setData(type = "2")
        var distance: String? = null
        // Only the third argument, the distance text, is kept.
        panel.onCompleteAction = { _, _, count, _, _, _ -> distance = count }
        val upload = panel.findViewById<com.android.upload.view.UploadRunAlbumLayout>(R.id.mUploadRunAlbumLayout)
        upload.setMedia("https://img.example/run.png")
        upload.uploadSuccessAction!!.invoke()
        idleUntil(8000) { true }
        // Only the hour wheel is set, to 1. 12 km in 1 h is 5 min per km, above the 2.11 floor, so
        // next completes.
        panel.findViewById<com.android.common.ui.wheel.timeselect.RunTimeWheelSelectView>(R.id.timeWheel).onHoursItemAction!!.invoke(1)
        panel.findViewById<android.widget.EditText>(R.id.et_run_count).setText("12")
        panel.findViewById<android.widget.TextView>(R.id.tv_run_next).performClick()
        assertEquals("12", distance)
    }
}
