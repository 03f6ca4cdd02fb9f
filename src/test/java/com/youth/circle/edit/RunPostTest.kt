package com.youth.circle.edit

import android.content.Context
import android.os.Bundle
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
import com.youth.router.annotation.RouterServiceData
import com.youth.router.module.Module
import com.youth.routercore.Action
import com.youth.routercore.RouterCore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Stands for the running part's actions the editor opens: keeps each path and bundle. */
class RunActionRecorder : Action {
    override fun doAction(context: Context, scheme: String, data: Bundle) {
        calls += scheme to data
    }

    companion object {
        val calls = mutableListOf<Pair<String, Bundle>>()
    }
}

class RunTargetsModule : Module {
    override fun getRouterClasses(): Map<String, Class<*>> =
        listOf("action/UploadRunAction", "action/UpDateRunInfoAction").associateWith { RunActionRecorder::class.java }

    override fun getServiceClasses(): Map<String, Class<*>> = emptyMap()
    override fun getServiceData(): Map<String, RouterServiceData> = emptyMap()
}

@RunWith(RobolectricTestRunner::class)
class RunPostTest {

    private val routes = CircleEditRoutes()

    @After
    fun close() = routes.close()

    @Test
    fun postAfterARunWaitsForTheRunUploadThenSendsTheRecord() {
        FlowBusLocator.init(routes.app)
        RouterCore.addModule(RunTargetsModule())
        RunActionRecorder.calls.clear()
        val bus = FlowBusLocator.getViewModel(EventBusCore::class.java)!!
        val mapRequests = mutableListOf<UploadRunMapEvent>()
        NetTestServer.answer("/app/topic/getTopicList", "[]")
        NetTestServer.answer("/app/sys/validContext", """{"result":true}""")
        NetTestServer.answer("/app/circleTab/circleTabList", """[{"circleTabId":4,"tabName":"跑团","type":1},{"circleTabId":3,"tabName":"读书会","type":1}]""")
        NetTestServer.answer("/app/circleArticle/pubRunOutdoorsArticle", """{"result":true,"articleId":"a-4"}""")

        val intent = routes.route(
            "page/action/CircleEditAction",
            "type" to "1", "from" to "runFinish", "localRunId" to 5L, "uploadRunId" to 77L
        )
        val page = routes.open(CircleEditActivity::class.java, intent)
        routes.idleUntil { RunActionRecorder.calls.isNotEmpty() }
        val (path, bundle) = RunActionRecorder.calls.first()
        assertEquals("action/UploadRunAction" to 5L, path to bundle.getLong("localRunId"))
        // the running part puts its upload view into the editor's container by this tag
        assertTrue(page.findViewById<FrameLayout>(R.id.container) === page.window.decorView.findViewWithTag<View>("edit_container"))

        bus.observeEvent(page, UploadRunMapEvent::class.java.name, null, kotlinx.coroutines.Dispatchers.Main.immediate, false,
            { e: UploadRunMapEvent -> mapRequests += e })
        page.findViewById<RichEditText>(R.id.emojiEdit).setText("跑完了")
        page.findViewById<AppCompatTextView>(R.id.sendBtn).performClick()
        routes.idleUntil { mapRequests.isNotEmpty() }
        assertNull(routes.posted("/app/circleArticle/pubRunOutdoorsArticle"))

        bus.postEvent(UploadRunMapListenerEvent::class.java.name, UploadRunMapListenerEvent(true), 0L)
        routes.idleUntil { page.isFinishing }
        val body = routes.posted("/app/circleArticle/pubRunOutdoorsArticle")!!
        assertEquals(77, body.getInt("runRecordId"))
        assertEquals("0", body.getString("mapHide"))
        assertEquals(4, body.getInt("circleTabId"))
        assertEquals("跑团", body.getString("circleTabName"))
        val update = RunActionRecorder.calls.last()
        assertEquals("action/UpDateRunInfoAction", update.first)
        assertEquals(5L to true, update.second.getLong("localRunId") to update.second.getBoolean("hasUpload"))
    }
}
