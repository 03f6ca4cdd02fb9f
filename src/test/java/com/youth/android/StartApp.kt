package com.youth.android

import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: `mvn -B test -Dtest=StartApp` boots the app from its manifest (Boot), with the server
 * stand-in serving the data folder src/test/resources/start (or the one named by -Dstart.data),
 * prints the texts of the first screen (the privacy dialog) and, once it is agreed to, of the
 * screen that follows, and writes each as a PNG under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @After
    fun reset() = Boot.reset()

    @Test
    fun start() {
        val data = System.getProperty("start.data")?.let(::File)
            ?: File(javaClass.getResource("/start")!!.toURI())
        data.copyRecursively(Boot.dataDir, overwrite = true)
        val main = Boot.launch().get()
        Boot.waitFor("the first screen") { Boot.dialog() != null }
        show("1-privacy", main, Boot.dialog())

        Boot.dialog()!!.findViewById<android.view.View>(R.id.btn_agree).performClick()
        Boot.waitFor("the screen after consent") {
            main.findViewById<android.view.ViewGroup>(R.id.app_main_root)?.let { Boot.texts(it).isNotEmpty() } == true
        }
        show("2-next", main, Boot.dialog())
    }

    private fun show(name: String, activity: android.app.Activity, dialog: android.app.Dialog?) {
        val file = File("target/start-$name.png")
        println("== screen $name (${activity.javaClass.simpleName}${dialog?.let { " + dialog" } ?: ""}): $file")
        (Boot.texts(activity.window.decorView) + (dialog?.window?.decorView?.let(Boot::texts) ?: emptyList()))
            .forEach { println("   $it") }
        Boot.screenshot(activity, dialog, file)
    }
}
