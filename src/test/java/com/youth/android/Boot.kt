package com.youth.android

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.android.common.dao.MmkvHelper
import com.android.common.utils.flowbus.EventBusCore
import com.android.common.utils.flowbus.FlowBusLocator
import com.android.common.utils.flowbus.event.EventLogin
import com.tencent.android.tpush.XGPushManager
import com.youth.login.api.Login
import com.youth.user.api.YouthUserApi
import kotlinx.coroutines.runBlocking
import com.youth.routercore.Router
import java.io.File
import java.nio.file.Files
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * Starts the app the way Android does, for the start (StartApp) and the shell's tests: Robolectric
 * makes the manifest's Application (YouthApp); then the manifest's router provider is created (on
 * Android it starts before the Application's onCreate; Robolectric creates providers only on first
 * use), the setting base_url points at the server stand-in (one per test sandbox, as NetManner is
 * set up once), and the launcher activity is resolved from the
 * manifest and started (the device has an Android id, as a phone has).
 */
object Boot {
    val dataDir: File = Files.createTempDirectory("shell-data").toFile()
    val server: StubServer = StubServer.start(dataDir)
    val launched = mutableListOf<ActivityController<Activity>>()

    /**
     * Uncaught exceptions, kept (and printed) instead of ending the JVM: the analytics SDK's crash
     * handler, installed by the app's init, hands them on to the handler it found, else ends the
     * process.
     */
    val crashes: MutableList<Throwable> = java.util.concurrent.CopyOnWriteArrayList()
    private val keepCrashes = Thread.UncaughtExceptionHandler { _, e -> e.printStackTrace(); crashes += e }

    /** Writes what the server answers for [path]. */
    fun answer(path: String, json: String) {
        File(dataDir, path.trimStart('/') + ".json").apply { parentFile?.mkdirs() }.writeText(json)
    }

    /** The launcher activity, started with [intent]'s extras and data (if any) as Android would. */
    fun launch(intent: Intent? = null): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        Thread.setDefaultUncaughtExceptionHandler(keepCrashes)
        app.contentResolver.acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
        MmkvHelper.putString("base_url", server.url)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "robolectric-1")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        val start = (intent ?: launcher).setClassName(app, name)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, start).setup().also { launched += it }
    }

    /**
     * Forgets what the app stored and what the server had (a fresh install for the next test):
     * MmkvHelper keeps its store for the life of the sandbox, where Robolectric starts each test on
     * a new install.
     */
    fun reset() {
        closeScreens()
        // the user session service keeps the user in memory too; the push stand-in its accounts
        runBlocking { Router.service<YouthUserApi>()?.deleteYouthUserInfo() }
        XGPushManager.clearAccounts(RuntimeEnvironment.getApplication(), null)
        MmkvHelper.mmkvInstance?.clearAll()
        dataDir.listFiles()?.forEach { it.deleteRecursively() }
        server.received.clear()
        // the bus keeps the last log-in event for sticky observers (the next MainActivity)
        FlowBusLocator.getViewModel(EventBusCore::class.java)?.removeStickyEvent(EventLogin::class.java.name)
    }

    /** The screens close, and the log-in service lets go of its page. */
    fun closeScreens() {
        launched.forEach { screen ->
            (screen.get() as? FragmentActivity)?.let { runCatching { Router.service<Login>()?.hideLogin(it.supportFragmentManager) } }
            runCatching { screen.pause().stop().destroy() }
        }
        launched.clear()
    }

    /** The launcher activity with the privacy dialog agreed to. */
    fun startAgreed(intent: Intent? = null): Activity {
        val main = launch(intent).get()
        waitFor("the privacy dialog") { dialog() != null }
        dialog()!!.findViewById<View>(R.id.btn_agree).performClick()
        return main
    }

    /** Runs the main looper (and lets background requests answer) until [done] or 10 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(crashes.isEmpty() && System.currentTimeMillis() < end) {
                "timed out waiting for $what (the server got ${server.received.map { it.path }}; crashes $crashes)"
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts a person sees in [root], top to bottom. */
    fun texts(root: View): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOfNotNull(root.text?.toString()?.takeIf { it.isNotBlank() })
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Draws [activity]'s window, and [dialog]'s over it (dimmed behind, centred), into a PNG. */
    fun screenshot(activity: Activity, dialog: Dialog?, file: File) {
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        dialog?.window?.decorView?.let { view ->
            canvas.drawColor(Color.argb(120, 0, 0, 0))
            canvas.save()
            canvas.translate((decor.width - view.width) / 2f, (decor.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
