package com.youth.android

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.common.dao.MmkvHelper
import com.tencent.bugly.crashreport.CrashReport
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
 * set up once), Bugly reports go to it too, and the launcher activity is resolved from the
 * manifest and started.
 */
object Boot {
    val dataDir: File = Files.createTempDirectory("shell-data").toFile()
    val server: StubServer = StubServer.start(dataDir)

    /** Writes what the server answers for [path]. */
    fun answer(path: String, json: String) {
        File(dataDir, path.trimStart('/') + ".json").apply { parentFile?.mkdirs() }.writeText(json)
    }

    /** The launcher activity, started with [intent]'s extras and data (if any) as Android would. */
    fun launch(intent: Intent? = null): ActivityController<Activity> {
        val app = RuntimeEnvironment.getApplication()
        app.contentResolver.acquireContentProviderClient("com.youth.android.lifeRouterPotion")!!.close()
        MmkvHelper.putString("base_url", server.url)
        CrashReport.setServerUrl("${server.url}/bugly")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.resolveActivity(launcher, 0)!!.activityInfo.name
        val start = (intent ?: launcher).setClassName(app, name)
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(name) as Class<Activity>, start).setup()
    }

    /** Runs the main looper (and lets background requests answer) until [done] or 10 s. */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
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
