/*
 * Drives the version check service, found through the router, against the versionInfo answer from
 * the local server. For 3.7.0 the update dialog shows the version. Clicking update starts
 * DownloadService; run by hand, the service fetches the APK written into the server's data
 * directory, fills the progress bar to 100 and starts an ACTION_VIEW install intent. An empty
 * update type still gives a cancelable dialog, and an offer of 3.6.0 gives no dialog.
 */
package com.android.versionupdate

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.android.dialog.addRouterModules
import com.android.dialog.api.DialogManager
import com.android.dialog.api.DialogType
import com.youth.msg.idleUntil
import com.android.net.NetTestServer
import com.android.versionupdate.api.VersionUpdate
import com.android.versionupdate.service.DownloadService
import com.android.versionupdate.view.NumberProgressBar
import com.android.versionupdate.view.UpdateDialogFragment
import com.youth.routercore.Router
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VersionUpdateTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun modules() {
        addRouterModules()
    }

    /** The server offers [version]; type "1" is a forced upgrade, whose dialog stays with its progress. */
    private fun offer(version: String) = NetTestServer.answer(
        "/app/versionInfo/versionInfo",
        """{"appFileUrl":"${NetTestServer.server.url}/apk/youth-$version.apk","appPlatform":"android",
           "appUpdateType":"1","appVersionExplain":"新功能","appVersionNumber":"$version",
           "reminderCycle":"1","reminderType":"1","start":"1","comeType":0}"""
    )

    @Test
    fun newerVersionShowsTheDialogDownloadsWithProgressAndHandsTheApkToTheInstaller() {
        offer("3.7.0")
        File(NetTestServer.dataDir, "apk").mkdirs()
        // The APK is 40 000 bytes, each of value 3; the saved file's length is compared with this
        // number at the end.
        File(NetTestServer.dataDir, "apk/youth-3.7.0.apk").writeBytes(ByteArray(40_000) { 3 })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var checked = false
        // The callback only records that it ran; the test expects it to have run by the time the
        // dialog shows.
        Router.service<VersionUpdate>()!!.checkVersion(host, 2) { checked = true }
        idleUntil { host.supportFragmentManager.findFragmentByTag("UpdateDialogFragment") != null }
        val dialog = host.supportFragmentManager.findFragmentByTag("UpdateDialogFragment") as UpdateDialogFragment
        assertTrue(checked)
        assertEquals("3.7.0", dialog.requireView().findViewById<TextView>(R.id.tv_update_name).text)

        val button = dialog.requireView().findViewById<TextView>(R.id.tv_update_update)
        button.performClick()
        // The click does not run the service. Its start intent is read from the shadow, and the
        // service is built and started with that intent by hand.
        val start = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, start.component?.className)
        // startCommand receives flags 0 and start id 1.
        Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1)
        var install: Intent? = null
        // The first activity started after the download is kept as the install intent.
        idleUntil { shadowOf(app).nextStartedActivity?.also { install = it } != null }
        assertEquals(100, dialog.requireView().findViewById<NumberProgressBar>(R.id.np_bar).progress)
        assertEquals("点击安装", button.text.toString())
        assertEquals(Intent.ACTION_VIEW, install!!.action)
        assertEquals("application/vnd.android.package-archive", install!!.type)
        // The APK is expected under a fixed name in the external cache directory, or in the cache
        // directory when there is none, holding all 40 000 bytes.
        val apk = File(app.externalCacheDir ?: app.cacheDir, "青年.apk")
        assertEquals(40_000L, apk.length())
    }

    @Test
    fun anEmptyUpdateTypeStillShowsAnOrdinaryUpdateDialog() {
        // The current answer file is kept so that the finally block can restore it, or delete it
        // if there was none, leaving later tests with the answer they expect.
        val answer = File(NetTestServer.dataDir, "app/versionInfo/versionInfo.json")
        val before = answer.takeIf { it.exists() }?.readText()
        NetTestServer.answer(
            "/app/versionInfo/versionInfo",
            """{"appFileUrl":"${NetTestServer.server.url}/apk/youth-3.7.0.apk","appPlatform":"android",
               "appUpdateType":"","appVersionExplain":"新功能","appVersionNumber":"3.7.0",
               "reminderCycle":"1","reminderType":"1","start":"1","comeType":0}"""
        )
        // the dialog queue lives as long as the sandbox: an update dialog left open by an earlier test gives up its place
        Router.service<DialogManager>()!!.closeDialog(DialogType.UPDATE)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        try {
            val host = controller.get()
            Router.service<VersionUpdate>()!!.checkVersion(host, 2) {}
            idleUntil { host.supportFragmentManager.findFragmentByTag("UpdateDialogFragment") != null }
            // The cast is to a nullable type, so a missing dialog fails the assertion with its
            // message instead of throwing a cast error.
            val dialog = host.supportFragmentManager.findFragmentByTag("UpdateDialogFragment") as UpdateDialogFragment?
            // not a forced upgrade: the dialog can be dismissed
            assertTrue("an update dialog that can be dismissed shows", dialog?.isCancelable == true)
        } finally {
            controller.pause().stop().destroy() // the dialog goes with its page and frees the queue
            if (before == null) answer.delete() else answer.writeText(before)
        }
    }

    @Test
    fun offerNotNewerThanTheInstalledVersionShowsNoDialog() {
        offer("3.6.0")
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var checked = false
        Router.service<VersionUpdate>()!!.checkVersion(host, 2) { checked = true }
        // The test waits only for the callback; for 3.6.0 no UpdateDialogFragment is expected
        // afterwards.
        idleUntil { checked }
        assertNull(host.supportFragmentManager.findFragmentByTag("UpdateDialogFragment"))
    }
}
