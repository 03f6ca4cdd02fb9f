/*
 * Tests the `NetManner` request helpers against the test server. GET helpers unwrap the envelope's
 * data into the type asked for, and POST helpers send their map as a JSON body. Login headers are
 * sent until cleared, and code 1008 triggers the log-out action. Failures map to the handler's
 * messages, uploads and downloads work, and the router's `NetInfo` service reports the host and
 * headers. `reset` empties the recorded log-outs, messages and requests before each test, so each
 * test sees only its own. `call` blocks the test thread on a suspend block until its awaited
 * result is ready.
 */
package com.android.net

import com.youth.msg.idleUntil
import app.router.module.RouterLibNetModule
import com.android.net.api.NetInfo
import com.android.net.data.YzResponse
import com.android.net.handler.getErrorMessage
import com.android.net.scope.launchAndroid
import com.drake.net.Get
import com.youth.routercore.Router
import com.youth.routercore.RouterCore
import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class NetMannerTest {

    data class Habit(val habitId: String?, val habitName: String?)
    data class Uploaded(val url: String?, val width: Int?, val height: Int?)

    private val server = NetTestServer.server

    @Before
    fun reset() {
        NetTestServer.logouts.clear()
        NetTestServer.messages.clear()
        server.received.clear()
    }

    private fun <T> call(block: suspend CoroutineScope.() -> T): T = runBlocking { block() }

    @Test
    fun getHelperReturnsTheEnvelopeDataInTheTypeAsked() {
        // Each stub gives the data for a path; the helpers return that data decoded into the type
        // parameter.
        NetTestServer.answer("/app/habit/habitDetails", """{"habitId":"7","habitName":"Read"}""")
        NetTestServer.answer("/app/habit/allHabitList", """[{"habitId":"1","habitName":"Run"},{"habitId":"2"}]""")
        val habit = call { with(NetManner) { habitDetails<Habit>(hashMapOf("habitId" to "7")) }.await() }
        val list = call { with(NetManner) { allHabitList<List<Habit>>() }.await() }
        // `getFromNetBase` returns the whole envelope, so both the code and the decoded data can
        // be read.
        val base = call { with(NetManner) { getFromNetBase<Habit>("/app/habit/habitDetails") }.await() }
        assertEquals(Habit("7", "Read"), habit)
        // A field missing from the JSON, such as the second habit's name, decodes as null.
        assertEquals(listOf(Habit("1", "Run"), Habit("2", null)), list)
        assertEquals("200", base.code)
        assertEquals(Habit("7", "Read"), base.data)
    }

    @Test
    fun postHelperSendsItsMapAsJsonBody() {
        call { with(NetManner) { addRunLog<Any?>(hashMapOf("runId" to "r1", "km" to "5")) }.await() }
        val sent = server.received.single()
        assertEquals("POST" to "/app/run/addRunLog", sent.method to sent.path)
        // Recorded header names are in lower case, so lookups use keys like "content-type" and
        // "orguserid".
        assertTrue(sent.headers["content-type"]!!.startsWith("application/json"))
        val body = JSONObject(sent.body)
        assertEquals("r1", body.getString("runId"))
        assertEquals("5", body.getString("km"))
    }

    @Test
    fun loginHeadersReachTheServerUntilCleared() {
        NetManner.putHeader("token", "t-1")
        NetManner.putHeader("orgUserId", "u-1")
        NetManner.putHeader("orgId", "o-1")
        call { with(NetManner) { userLogout<Any?>() }.await() }
        // Removes the login headers between the two calls. The platform and equipment id headers
        // are still sent afterwards.
        NetManner.clearLoginInfo()
        call { with(NetManner) { userLogout<Any?>() }.await() }
        // Destructures the first two recorded requests, the one before the clear and the one after
        // it.
        val (loggedIn, loggedOut) = server.received
        assertEquals("t-1", loggedIn.headers["token"])
        assertEquals("u-1", loggedIn.headers["orguserid"])
        assertEquals("o-1", loggedIn.headers["orgid"])
        assertEquals("app_android", loggedIn.headers["platform"])
        assertNull(loggedOut.headers["token"])
        assertNull(loggedOut.headers["orgid"])
        assertEquals("device-1", loggedOut.headers["equipmentid"])
    }

    @Test
    fun code1008CallsTheLogOutActionOnceAndSuccessDoesNot() {
        NetTestServer.answer("/app/habit/myHabitList", """{"habitId":"1"}""")
        NetTestServer.answer("/app/habit/getHabitRule", """{"code":"1008","message":"请重新登录","data":null}""")
        // A successful reply must not trigger the log-out action.
        call { with(NetManner) { myHabitList<Habit>() }.await() }
        assertTrue(NetTestServer.logouts.isEmpty())
        val base = call { with(NetManner) { getFromNetBase<Habit>("/app/habit/getHabitRule") }.await() }
        call { with(NetManner) { habitGetRule<Habit?>() }.await() }
        assertEquals("1008", base.code)
        // Both the envelope call and the typed call saw 1008, so the action ran twice, each time
        // with the server's message.
        assertEquals(listOf("请重新登录", "请重新登录"), NetTestServer.logouts)
    }

    @Test
    fun failuresComeBackAsTheHandlerMessages() {
        NetTestServer.answer("/app/bad/body", "not json")
        // Starts a server and stops it at once, keeping its URL so a request gets a refused
        // connection.
        val stopped = StubServer.start(Files.createTempDirectory("gone").toFile()).run { stop(); url }
        fun failure(path: String) = call {
            runCatching { Get<Habit>(path).await() }.exceptionOrNull()!!
        }
        // A 404 gives the failed-request message with the status, and a 200 with a body that isn't
        // JSON gives the parse-error message with 200.
        assertEquals("请求失败404", getErrorMessage(failure("/app/missing")))
        assertEquals("连接网络失败", getErrorMessage(failure("$stopped/app/x")))
        assertEquals("解析数据时发生异常200", getErrorMessage(failure("/app/bad/body")))

        // a scope with no catch hands the message to the app's message action
        launchAndroid { Get<Habit>("/app/missing").await() }
        idleUntil { NetTestServer.messages.isNotEmpty() }
        assertEquals(listOf("请求失败404"), NetTestServer.messages)
    }

    @Test
    fun catchCodeGetsMessageAndCodeInsteadOfTheMessageActionThenFinallyRuns() {
        val caught = mutableListOf<Any>()
        var finished: Throwable? = null
        // `catchCode` gets the message, which here contains a colon, and the status as an Int, and
        // no message reaches the message action. `finally` then runs with the thrown error, so
        // waiting for a non-null value waits for the whole chain.
        launchAndroid { Get<Habit>("/app/missing").await() }
            .catchCode { msg, code -> caught.addAll(listOf(msg, code)) }
            .finally { finished = it }
        idleUntil { finished != null }
        assertEquals(listOf<Any>("请求失败:404", 404), caught)
        assertTrue(NetTestServer.messages.isEmpty())
    }

    @Test
    fun imageUploadReturnsUrlAndSizeAndDownloadLandsInTheFolderAsked() {
        NetTestServer.answer("/app/file/img/upload", """{"url":"http://img/1.png","width":48,"height":32}""")
        // 2048 bytes are sent as a multipart part named "file", with the temp file's name as the
        // filename.
        val image = File.createTempFile("pic", ".png").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        val uploaded = NetManner.uploadFileSync<Uploaded>("/app/file/img/upload", image).getOrThrow()
        assertEquals(Uploaded("http://img/1.png", 48, 32), uploaded.data)
        assertTrue(server.received.single().body.contains("name=\"file\"; filename=\"${image.name}\""))

        // Writing under the server's data directory makes the file downloadable at
        // "/app/apk/youth.apk".
        File(NetTestServer.dataDir, "app/apk").mkdirs()
        File(NetTestServer.dataDir, "app/apk/youth.apk").writeBytes(ByteArray(50_000) { 7 })
        val dir = Files.createTempDirectory("dl").toFile()
        val progress = mutableListOf<Int>()
        val file = call {
            // Saves as "new.apk" in `dir`, reporting progress in percent that must end at 100, and
            // the file length must match the 50,000 bytes served.
            with(NetManner) { getFileWithDir("/app/apk/youth.apk", "new.apk", dir, "dl-1") { progress += it } }.await()
        }
        assertEquals(File(dir, "new.apk"), file)
        assertEquals(50_000L, file.length())
        assertEquals(100, progress.last())
    }

    @Test
    fun netInfoServiceGivesHostAndHeaders() {
        // Registers the net module so `Router.service<NetInfo>()` can resolve.
        RouterCore.addModule(RouterLibNetModule.create())
        NetManner.putHeader("orgId", "o-9")
        val netInfo = Router.service<NetInfo>()!!
        assertEquals(server.url, netInfo.getHost())
        assertEquals("o-9", netInfo.getHeaderInfo()!!["orgId"])
        // The header map also carries a "versionCode" entry, which here is "30600".
        assertEquals("30600", netInfo.getHeaderInfo()!!["versionCode"])
    }
}
