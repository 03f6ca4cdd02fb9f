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
class RunJobsTest {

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

    @Test
    fun initRouteInstallsTheRunControllerWithTheUser() {
        val manner = RunConfig.getManner() as RunDataImpl
        assertEquals("u-9", manner.userInfo["userId"])
        assertEquals("Ann", manner.userInfo["userName"])
        assertEquals("u-9", IRunMannerImpl.getUserId())
        assertEquals("youth_run.db", manner.getDatabaseName())
    }

    @Test
    fun runRouteWithNoLocalRunOpensTheStartPage() {
        NetTestServer.answer("/app/free/info/appInfo", """{"appRunStatus":0}""")
        NetTestServer.answer("/app/habit/getUserHabitRule", """{"runVolume":"3","isJoinHabit":true,"isClockInHabitToDay":true}""")
        val activity = startHost()
        Router.launch(Router.path("action/RunAction").params("type" to "0"))
        val opened = RunTestSupport.await(read = { shadowOf(activity.application).nextStartedActivity }) { true }
        assertEquals(StartRunningActivity::class.java.name, opened!!.component!!.className)
        assertEquals(true, RunConfig.getManner()!!.runConfig!!["RUN_PARSE_VISIBLE"])
        assertEquals("3", RunConfig.getManner()!!.runConfig!!["runVolume"])
        assertTrue(RunConfig.getManner()!!.runConfig!!["hasHabitRule"] as Boolean)
    }





    private fun startPage(gpsOn: Boolean): ActivityController<StartRunningActivity> {
        shadowOf(RunTestSupport.app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        val lm = RunTestSupport.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setLocationEnabled(gpsOn)
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, gpsOn)
        val pm = RunTestSupport.app.getSystemService(Context.POWER_SERVICE) as PowerManager
        shadowOf(pm).setIgnoringBatteryOptimizations(RunTestSupport.app.packageName, true)
        return Robolectric.buildActivity(StartRunningActivity::class.java).setup()
    }

    /** The start page checks GPS first (not the battery setting), then starts an outdoor run. */
    @Test
    fun startPageStartsAnOutdoorRunOnlyWithGpsOn() {
        val off = startPage(gpsOn = false)
        try {
            off.get().findViewById<View>(cn.syrora.running.R.id.mRunStartButton).performClick()
            idle()
            assertNull(shadowOf(off.get()).nextStartedActivity)
        } finally {
            off.pause().stop().destroy()
        }
        val on = startPage(gpsOn = true)
        try {
            on.get().findViewById<View>(cn.syrora.running.R.id.mRunStartButton).performClick()
            val started = RunTestSupport.await(read = { shadowOf(on.get()).nextStartedActivity }) { true }!!
            assertEquals(RunningDataActivity::class.java.name, started.component!!.className)
            assertEquals("outDoor", IRunMannerImpl.getRunType())
        } finally {
            on.pause().stop().destroy()
        }
    }
}
