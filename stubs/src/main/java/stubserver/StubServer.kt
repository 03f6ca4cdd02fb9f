// A plain stand-in for the app's own server, which can't be had here (JDK com.sun.net.httpserver,
// on 127.0.0.1 at a free port). It answers in the app's envelope {"code","message","data"} from a
// data folder, the user's input: a request for /a/b is answered from <dataDir>/a/b.json (or from
// the file <dataDir>/a/b itself, sent as it is, e.g. a download). A .json file
// whose top level is an object with a "code" key is the whole envelope (code "1008" = logged
// out); any other JSON is the "data" of a code "200" envelope; a file that is not JSON is sent as
// it is. A GET with no file gets HTTP 404; a POST/DELETE with no file gets {"code":"200","data":null}.
// Every POST/PUT/DELETE is kept (method, path, query, headers, body) in `received`.
package stubserver

import com.google.gson.JsonObject
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class StubServer private constructor(val dataDir: File) {

    /** A request that carried a body, as the server got it. */
    data class Received(
        val method: String,
        val path: String,
        val query: String?,
        val headers: Map<String, String>,
        val body: String
    )

    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The base URL to put in the setting `base_url`, e.g. http://127.0.0.1:40123 */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    val received: MutableList<Received> = CopyOnWriteArrayList()

    init {
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val method = exchange.requestMethod
        if (method != "GET") {
            val headers = exchange.requestHeaders.mapValues { it.value.joinToString(",") }
                .mapKeys { it.key.lowercase() }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            received += Received(method, path, exchange.requestURI.rawQuery, headers, body)
        }
        val raw = File(dataDir, path.trimStart('/'))
        val file = File(dataDir, path.trimStart('/') + ".json")
        val inside = { f: File -> f.isFile && f.canonicalPath.startsWith(dataDir.canonicalPath + File.separator) }
        val (status, text) = when {
            inside(raw) -> 200 to null
            inside(file) -> 200 to envelope(file.readText())
            method == "GET" -> 404 to """{"code":"404","message":"no data for $path","data":null}"""
            else -> 200 to """{"code":"200","message":"ok","data":null}"""
        }
        val bytes = text?.toByteArray(Charsets.UTF_8) ?: raw.readBytes()
        exchange.responseHeaders.add("Content-Type",
            if (text == null) "application/octet-stream" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun envelope(text: String): String {
        val json = try {
            Gson().getAdapter(JsonElement::class.java).fromJson(text) ?: return text // strict: plain text stays text
        } catch (e: Exception) {
            return text
        }
        if (json.isJsonObject && json.asJsonObject.has("code")) return text
        return JsonObject().apply {
            addProperty("code", "200")
            addProperty("message", "ok")
            add("data", json)
        }.toString()
    }

    companion object {
        @JvmStatic
        fun start(dataDir: File): StubServer = StubServer(dataDir)

        /** Serves a data folder until stopped: `StubServer <dataDir>`; prints the base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(File(args.firstOrNull() ?: "."))
            println(server.url)
        }
    }
}
