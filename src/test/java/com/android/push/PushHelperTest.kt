/*
 * Drives the push helper through its proxy in three ways: binding and unbinding an account,
 * counting shown notifications on the badge and routing a clicked one, and pressing the permission
 * dialog's buttons. The assertions read XGPushManager's accounts and running state,
 * PushBadgeManager's count and the routes list the router records.
 */
package com.android.push

import com.youth.msg.routes
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.android.dialog.addRouterModules
import com.android.net.NetTestServer
import com.android.push.api.PushHelper
import com.android.push.api.PushHelperProxy
import com.tencent.android.tpush.NotificationAction
import com.tencent.android.tpush.XGPushClickedResult
import com.tencent.android.tpush.XGPushManager
import com.tencent.android.tpush.XGPushShowedResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushHelperTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun modules() {
        // Reading the property makes the NetTestServer object initialise, so NetManner is set up
        // with its server before the router modules are added; the value itself is unused.
        NetTestServer.server
        addRouterModules()
    }

    @Test
    fun pushBindsTheUserAndStartsThenUnbindsAndStops() {
        PushHelperProxy.setTagAndStartPush(app, "u-1", "o-1")
        assertEquals(listOf("u-1"), XGPushManager.getAccounts().map { it.account })
        assertTrue(XGPushManager.isPushRunning())
        assertTrue(PushHelperProxy.isOpenPush())

        PushHelperProxy.deleteTagAndStopPush(app)
        assertTrue(XGPushManager.getAccounts().isEmpty())
        assertFalse(XGPushManager.isPushRunning())
        assertFalse(PushHelperProxy.isOpenPush())
    }

    @Test
    fun shownNotificationsCountOnTheBadgeAndAClickOpensItsTargetThroughMain() {
        // The badge is reset first so the count starts at zero: two shown notifications give 2,
        // and one click brings it back to 1.
        PushHelperProxy.resetBadgeNum(app)
        val receiver = YzMessageReceiver()
        receiver.onNotificationShowedResult(app, XGPushShowedResult("", 0))
        receiver.onNotificationShowedResult(app, XGPushShowedResult("", 0))
        assertEquals(2, PushBadgeManager.getBadgeNum())

        val payload = """{"url":"page/test/Target","orgId":"o-2","articleType":"1"}"""
        receiver.onNotificationClickedResult(
            app, XGPushClickedResult(NotificationAction.clicked.type, "", payload, null)
        )
        // The click's work runs through the main looper, so the looper is idled before the badge
        // and the routes are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, PushBadgeManager.getBadgeNum())
        // the app isn't running: main opens the target from its "url"
        val (path, bundle) = routes.single()
        assertEquals("/Activity/main", path)
        assertEquals("page/test/Target", bundle.getString("url"))
        assertEquals("o-2", bundle.getString("orgId"))
    }

    @Test
    fun permissionDialogOpenButtonAsksForSettingsAndDeclineRefuses() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val heard = mutableListOf<String>()
        val listener = object : PushHelper.PushPermissionListener {
            override fun onUpdateGotoSetting(dialog: DialogFragment?) { heard += "settings" }
            override fun onRefuse(dialog: DialogFragment?) { heard += "refuse" }
            override fun onAllow(dialog: DialogFragment?) {}
            override fun onCancel(dialog: DialogFragment?) {}
        }
        // Each pass opens a fresh dialog and clicks one button. btn_open is expected to call
        // onUpdateGotoSetting and tv_no to call onRefuse, in that order.
        for (button in listOf(R.id.btn_open, R.id.tv_no)) {
            PushHelperProxy.showPushPermissionDialog(host, listener)
            shadowOf(Looper.getMainLooper()).idle()
            // The dialog is found by its fragment tag only after the looper has run the show.
            val dialog = host.supportFragmentManager.findFragmentByTag("PushDialogFragment") as DialogFragment
            dialog.requireView().findViewById<android.view.View>(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf("settings", "refuse"), heard)
    }
}
