package com.android.net

import com.android.common.dao.MmkvHelper
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CopyOnWriteArrayList
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer

/**
 * One server stand-in and one NetManner.init per test sandbox, as the app starts it once
 * (AppInitLoaderTask.netInit: base_url, log-out action, message action, device id); the callbacks
 * it was given are recorded here.
 */
object NetTestServer {
    val dataDir: File = Files.createTempDirectory("net-data").toFile()
    val server: StubServer = StubServer.start(dataDir)
    val logouts = CopyOnWriteArrayList<String>()
    val messages = CopyOnWriteArrayList<String?>()

    init {
        // the setting base_url points at the server stand-in; NetManner.init reads it as the app does
        val app = RuntimeEnvironment.getApplication()
        MmkvHelper.initialize(app)
        MmkvHelper.putString("base_url", server.url)
        NetManner.init(
            app,
            MmkvHelper.getString("base_url"),
            { msg -> logouts += msg },
            { msg -> messages += msg },
            { "device-1" })
    }

    /** Writes what the server answers for [path]. */
    fun answer(path: String, json: String) {
        File(dataDir, path.trimStart('/') + ".json").apply { parentFile?.mkdirs() }.writeText(json)
    }
}
