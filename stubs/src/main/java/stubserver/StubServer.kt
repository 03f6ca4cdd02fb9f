// A plain stand-in for the app's own server, which can't be had here (JDK com.sun.net.httpserver,
// on 127.0.0.1 at a free port). It answers in the app's envelope {"code","message","data"} from a
// data folder, the user's input: a request for /a/b is answered from <dataDir>/a/b.json (or from
// the file <dataDir>/a/b itself, sent as it is, e.g. a download). A .json file
// whose top level is an object with a "code" key is the whole envelope (code "1008" = logged
// out); any other JSON is the "data" of a code "200" envelope; a file that is not JSON is sent as
// it is. A GET with no file gets HTTP 404; a POST/DELETE with no file gets {"code":"200","data":null}.
// A request that carries `page` and `pageSize` (in its query, or in its JSON or form body) gets
// that page of its list: rows (page-1)*pageSize up to page*pageSize of a top-level array, or of
// each array inside an object answer (e.g. {"total":..,"articleLikeDetailsResponses":[..]});
// a page past the end is an empty list. Without them, and for any other answer, all is sent.
// Every POST/PUT/DELETE is kept (method, path, query, headers, body) in `received`.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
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
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (method != "GET") {
            val headers = exchange.requestHeaders.mapValues { it.value.joinToString(",") }
                .mapKeys { it.key.lowercase() }
            received += Received(method, path, exchange.requestURI.rawQuery, headers, body)
        }
        val raw = File(dataDir, path.trimStart('/'))
        val file = File(dataDir, path.trimStart('/') + ".json")
        val inside = { f: File -> f.isFile && f.canonicalPath.startsWith(dataDir.canonicalPath + File.separator) }
        val (status, text) = when {
            inside(raw) -> 200 to null
            inside(file) -> 200 to envelope(file.readText(), pageAsked(exchange, body))
            method == "GET" -> 404 to """{"code":"404","message":"no data for $path","data":null}"""
            else -> 200 to """{"code":"200","message":"ok","data":null}"""
        }
        val bytes = text?.toByteArray(Charsets.UTF_8) ?: raw.readBytes()
        exchange.responseHeaders.add("Content-Type",
            if (text == null) "application/octet-stream" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun envelope(text: String, page: Pair<Int, Int>?): String {
        val json = parse(text) ?: return text // strict: plain text stays text
        if (json.isJsonObject && json.asJsonObject.has("code")) {
            if (page == null) return text
            return json.asJsonObject.apply { get("data")?.let { add("data", paged(it, page)) } }.toString()
        }
        return JsonObject().apply {
            addProperty("code", "200")
            addProperty("message", "ok")
            add("data", if (page == null) json else paged(json, page))
        }.toString()
    }

    private fun parse(text: String): JsonElement? =
        try { Gson().getAdapter(JsonElement::class.java).fromJson(text) } catch (e: Exception) { null }

    /** The (page, pageSize) a request asks for, from its query or its JSON or form body; null without both. */
    private fun pageAsked(exchange: HttpExchange, body: String): Pair<Int, Int>? {
        val fields = HashMap<String, String>()
        fun form(text: String?) = text?.split('&')?.filter { it.isNotEmpty() }?.forEach {
            val pair = it.split('=', limit = 2)
            fields[URLDecoder.decode(pair[0], "UTF-8")] = URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")
        }
        form(exchange.requestURI.rawQuery)
        val json = if (body.trimStart().startsWith("{")) parse(body) else null
        if (json != null && json.isJsonObject) {
            json.asJsonObject.entrySet().filter { it.value.isJsonPrimitive }.forEach { fields[it.key] = it.value.asString }
        } else if (exchange.requestHeaders.getFirst("Content-Type").orEmpty().contains("x-www-form-urlencoded")) form(body)
        val page = fields["page"]?.trim()?.toIntOrNull() ?: return null
        val size = fields["pageSize"]?.trim()?.toIntOrNull() ?: return null
        return page to size
    }

    /** [page]'s rows of an array, or of each array inside an object; anything else as it is. */
    private fun paged(data: JsonElement, page: Pair<Int, Int>): JsonElement = when {
        data.isJsonArray -> JsonArray().apply {
            val rows = data.asJsonArray
            val from = ((page.first - 1L) * page.second).coerceIn(0L, rows.size().toLong()).toInt()
            val to = (page.first.toLong() * page.second).coerceIn(from.toLong(), rows.size().toLong()).toInt()
            for (i in from until to) add(rows[i])
        }
        data.isJsonObject -> JsonObject().apply {
            data.asJsonObject.entrySet().forEach { add(it.key, if (it.value.isJsonArray) paged(it.value, page) else it.value) }
        }
        else -> data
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
