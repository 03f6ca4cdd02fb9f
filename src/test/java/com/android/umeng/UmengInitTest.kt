/*
 * Checks that the UmInitAction route initialises Umeng, so that a share to WXWORK starts the
 * WeChat Work package. It also checks that onEventFromType on the IPushEventAction service turns
 * one share event into two events logged under the MobclickAgent tag and one event for each
 * registered EasyTrack provider. Recorder collects the params its provider receives.
 */
package com.android.umeng

import android.app.Activity
import android.content.Intent
import android.os.Looper
import app.router.module.RouterLibUmengModule
import com.android.api.AppStart
import com.quarevo.easytrack.core.TrackParams
import com.quarevo.easytrack.core.EasyTrack
import com.quarevo.easytrack.core.EasyTrackProvider
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.youth.routercore.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class UmengInitTest {

    /** A tracking provider as StatisticsManager registers them: keeps what reaches it. */
    private class Recorder : EasyTrackProvider() {
        /**
         * Filled by onEvent in arrival order; the provider's other callbacks do nothing.
         */
        val events = mutableListOf<TrackParams>()
        override fun isEnabled() = true
        override fun setEnabled(value: Boolean) {}
        override fun getName() = "Recorder"
        override fun setName(value: String) {}
        override fun onInit() {}
        override fun onEvent(eventName: String, params: TrackParams) {
            events += params
        }
    }

    @Test
    fun initRouteSetsUpUmengAndItsPlatformsAndShareAnalyticsGoThroughIPushEventAction() {
        AppStart.withModules(RouterLibUmengModule.create())
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        Router.launch(Router.path("action/UmInitAction"))
        // The init route's work is queued on the main looper, so it must run before
        // UMConfigure.isInit is checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(UMConfigure.isInit)
        ShareAction(activity).withText("hi").setPlatform(SHARE_MEDIA.WXWORK).share()
        assertEquals("com.tencent.wework", shadowOf(activity).nextStartedActivity.`package`)

        val recorder = Recorder()
        EasyTrack.registerProvider(recorder)
        // Earlier logs are cleared so that only the events from this call are compared.
        ShadowLog.clear()
        Router.routerService("IPushEventAction")!!
            .doRouterAction("onEventFromType", activity, "push_share_event_normal", "1", "wechat")
        // Only log messages starting with "event " are kept, in logging order, and the expected
        // ids are compared in that order.
        assertEquals(listOf("event A030727", "event A030726"), ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }.filter { it.startsWith("event ") })
        // single() expects the recorder to have received exactly one event, carrying the expected
        // eventId and type.
        assertEquals("S00102", recorder.events.single()["eventId"])
        assertEquals("Sensors", recorder.events.single()["type"])
    }
}
