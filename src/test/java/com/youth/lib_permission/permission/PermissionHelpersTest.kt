/*
 * Checks the runtime-permission helpers on a plain Robolectric activity. A request first reaches
 * the system prompt, the rationale popup shows after a delay, and the test then plays the system's
 * answer back through onRequestPermissionsResult. A grant must close the popup and reach the
 * callback with the list and true. A lasting denial must reach the callback with a null list and
 * true, then offer a dialog whose positive button opens the app's details settings page. Each step
 * idles the main looper, because the helpers post their popups and callbacks instead of acting at
 * once.
 */
package com.youth.lib_permission.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.provider.Settings
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.youth.lib_permission.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class PermissionHelpersTest {

    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so the helpers can attach
        // popups and request permissions on it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Runs the tasks queued on the main looper; requests, popups and results all go through it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The system's answer to the pending request. */
    private fun answer(grant: Boolean) {
        // Reads back the request the helper made, so the answer uses its exact permission array
        // and request code.
        val request = shadowOf(activity).lastRequestedPermission
        val permissions = request.requestedPermissions
        // The shadow application's grant state is changed as well as the result array, so a later
        // checkPermissionsGranted sees the same outcome.
        if (grant) shadowOf(activity.application).grantPermissions(*permissions)
        else shadowOf(activity.application).denyPermissions(*permissions)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // One identical code per permission; for example, two permissions granted give [GRANTED,
        // GRANTED].
        activity.onRequestPermissionsResult(request.requestCode, permissions, IntArray(permissions.size) { result })
        idle()
    }

    @Test
    fun askingExplainsThenReportsTheGrant() {
        var answer: Pair<MutableList<String>?, Boolean>? = null
        activity.requestPermissions(listOf(Manifest.permission.CAMERA), { list, all -> answer = list to all })
        idle()
        // The system prompt is recorded after a plain idle, before the 300 ms rationale delay has
        // passed.
        assertEquals(listOf(Manifest.permission.CAMERA), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // the rationale pops up above the system prompt after 300 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val popup: PopupWindow = shadowOf(activity.application).latestPopupWindow!!
        assertTrue(popup.isShowing)
        // The message is the shared template filled with the permission's display name, so a
        // change to either the name mapping or the template breaks this check.
        assertEquals(
            activity.getString(R.string.common_permission_message, "相机"),
            popup.contentView.findViewById<TextView>(R.id.tv_permission_description_message).text.toString()
        )
        answer(grant = true)
        assertEquals(listOf(Manifest.permission.CAMERA) to true, answer)
        assertFalse(popup.isShowing)
        var granted: Boolean? = null
        // Runs after the answer, when the shadow application reports CAMERA as granted, so the
        // check reports true.
        activity.checkPermissionsGranted(listOf(Manifest.permission.CAMERA)) { granted = it }
        assertEquals(true, granted)
    }

    @Test
    fun aRefusalLeadsToTheSettingsPage() {
        var answer: Pair<MutableList<String>?, Boolean>? = null
        activity.requestPermissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), { list, never -> answer = list to never })
        idle()
        answer(grant = false)
        // denied for good: the caller hears it, then the go-to-settings dialog names what is missing
        assertEquals(null to true, answer)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertNotNull(dialog)
        assertEquals(
            activity.getString(R.string.common_permission_manual_assign_fail_hint, "存储"),
            shadowOf(dialog).message.toString()
        )
        // The positive button must start the application-details settings screen with data
        // "package:" followed by this app's package name.
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + activity.packageName, settings.dataString)
    }
}
