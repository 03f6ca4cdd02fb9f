package cn.syrora.run

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.router.module.RouterLibSplashModule
import app.router.module.RouterModuleRunningModule
import cn.syrora.run.impl.RunDataImpl
import cn.syrora.running.IRunMannerImpl
import cn.syrora.running.RunConfig
import cn.syrora.running.RunTestSupport
import cn.syrora.running.view.ui.StartRunningActivity
import com.android.api.AppStart
import com.android.net.NetTestServer
import com.youth.routercore.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.widget.FrameLayout
import android.widget.TextView
import cn.syrora.run.view.ui.RunDetailActivity
import cn.syrora.run.view.widget.RunMapUploadLayout
import cn.syrora.running.database.RunRecordStore
import cn.syrora.running.database.run.model.RunRecord
import com.android.common.event.UploadRunMapEvent
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import org.json.JSONObject
import cn.syrora.running.utils.PreferenceUtils
import cn.syrora.running.view.weiget.RunRunningLayout
import cn.syrora.running.view.ui.RunningDataActivity
import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.PowerManager
import android.view.View
import org.junit.Assert.assertNull
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RunUploadTest {

    private var host: ActivityController<AppCompatActivity>? = null

    @Before
    fun setUp() {
        RunTestSupport.setUp()
        NetTestServer.server
        AppStart.withModules(RouterModuleRunningModule.create(), RouterLibSplashModule.create())
        Router.launch(Router.path("action/RunInitAction").params("userId" to "u-9", "headImg" to "h.png", "userName" to "Ann"))
        idle()
    }

    @After
    fun tearDown() {
        host?.pause()?.stop()?.destroy()
        RunTestSupport.tearDown()
        RunConfig.getManner()?.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun startHost(): AppCompatActivity {
        host = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        return host!!.get()
    }








    private fun localRun(): Long = RunTestSupport.offMain {
        RunRecordStore.getInstance()!!.getRecordId(RunRecord().apply {
            userId = "u-9"; distance = 1.2; duration = 400L; totalStep = 900; isComplete = true
            mStartTime = System.currentTimeMillis() - 400_000; mStartSystemTime = mStartTime
            startPoint = "30.0,120.0"; speed = 5.33
            pathLine = (0..2).joinToString("\n") { """{"latitude":${30.0 + it * 0.001},"longitude":120.0,"loctime":$it,"speed":5.0,"totalDistance":${it * 0.1}}""" }
        })!!
    }
    @Test
    fun uploadRouteSendsTheMapTrackAndRecordThenKeepsTheServerId() {
        NetTestServer.answer("/app/file/img/upload", """{"url":"http://files/map.png"}""")
        NetTestServer.answer("/app/file/common/upload", """{"url":"http://files/track.txt"}""")
        NetTestServer.answer("/app/run/addRunRecord", "77")
        FlowBusLocator.init(RunTestSupport.app) // the event bus, as the app starts it
        val id = localRun()
        val activity = startHost()
        val container = FrameLayout(activity).apply { tag = "edit_container" }
        activity.setContentView(container)
        Router.launch(Router.path("action/UploadRunAction").params("localRunId" to id))
        RunTestSupport.await(read = { container.childCount }) { it > 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(container.getChildAt(0) is RunMapUploadLayout)

        FlowBusLocator.getViewModel(EventBusCore::class.java)!!.postEvent(UploadRunMapEvent::class.java.name, UploadRunMapEvent(), 0L)
        val row = RunTestSupport.await(timeoutMs = 10000, read = { RunTestSupport.rows().firstOrNull() }) { it.runTempId == 77L }!!
        assertEquals(77L, row.runTempId)
        assertEquals("http://files/map.png", row.runImg)
        assertEquals("http://files/track.txt", row.fileUrl)
        val posts = NetTestServer.server.received.map { it.path }
        assertTrue(posts.contains("/app/file/img/upload"))
        assertTrue(posts.contains("/app/file/common/upload"))
        val record = JSONObject(NetTestServer.server.received.last { it.path == "/app/run/addRunRecord" }.body)
        assertEquals(1, record.getInt("ifRunRecord"))
        val runJson = JSONObject(record.getString("runJson"))
        assertEquals("http://files/map.png", runJson.getString("runImg"))
        assertEquals("http://files/track.txt", runJson.getString("trackFileUrl"))
        assertEquals(id.toString(), runJson.getString("runSqlId"))
    }
}
