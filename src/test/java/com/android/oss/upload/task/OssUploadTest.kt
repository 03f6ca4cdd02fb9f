/*
 * Runs the OSS upload service, found through the router, against the local server that
 * NetTestServer starts, and checks the state the upload emits for an answer with a url and for an
 * error answer. Each test registers RouterLibOssModule first and then writes the answer for the
 * upload path, so the next request reads it.
 */
package com.android.oss.upload.task

import app.router.module.RouterLibOssModule
import com.android.api.AppStart
import com.android.net.NetTestServer
import com.android.oss.upload.bean.OssUpData
import com.youth.routercore.Router
import java.io.File
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class OssUploadTest {

    /**
     * Writes a three-byte file named [name] into the app cache, then blocks until the upload flow
     * emits its state; single() fails if the flow emits no item or more than one.
     */
    private fun upload(name: String) = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        Router.service<OssUpload>()!!.with(app).uploadImg(OssUpData(file.path).apply { tag = name }).single()
    }

    @Test
    fun theImageIsPostedAsFileAndItsUrlAndSizeCome() {
        AppStart.withModules(RouterLibOssModule.create())
        NetTestServer.answer("/app/file/img/upload", """{"url":"http://127.0.0.1/img/a.png","width":40,"height":30}""")

        val state = upload("a.png")

        assertEquals(1, state.state)
        assertEquals("http://127.0.0.1/img/a.png", state.url)
        assertEquals(40, state.width)
        assertEquals(30, state.height)
        assertEquals("a.png", state.tag)
        // This uses last, not single, because the server's record of requests is shared by every
        // test in the sandbox.
        val sent = NetTestServer.server.received.last { it.path == "/app/file/img/upload" }
        assertTrue(sent.headers["content-type"]!!.startsWith("multipart/form-data"))
        assertTrue(sent.body.contains("name=\"file\"; filename=\"a.png\""))
    }

    @Test
    fun anAnswerWithoutUrlIsAFailedUpload() {
        AppStart.withModules(RouterLibOssModule.create())
        NetTestServer.answer("/app/file/img/upload", """{"code":"500","message":"磁盘已满","data":null}""")

        val state = upload("b.png")

        assertEquals(-1, state.state)
        assertEquals("", state.url)
        // The message is the answer's code and message joined by a space.
        assertEquals("500 磁盘已满", state.msg)
    }
}
