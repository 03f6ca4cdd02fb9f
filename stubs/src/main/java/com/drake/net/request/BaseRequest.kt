// Stand-in for the request classes of the Drake Net library (com.github.liangjingkanji:Net, not
// served by Maven Central), over OkHttp. Only the members the app calls.
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.cache.CacheMode
import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.exception.URLParseException
import com.drake.net.interfaces.ProgressListener
import com.drake.net.reflect.typeTokenOf
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import java.io.File
import kotlin.reflect.KType

/**
 * Net's Method also holds PUT, PATCH and more, while this stub knows only GET, POST and DELETE.
 */
enum class Method { GET, POST, DELETE }

/** What a download keeps on the OkHttp request, read back by the converter from the response. */
class DownloadConfig {
    var dir: File? = null
    var fileName: String? = null
    var tempFile = false
    val listeners = mutableListOf<ProgressListener>()
}

/** The id a request was given (setId), found again by Net.cancelId. */
class RequestId(val id: Any?)

abstract class BaseRequest {
    var httpUrl: HttpUrl.Builder = HttpUrl.Builder()
    open var method = Method.GET
    val okHttpRequest: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetConfig.okHttpClient
    var converter: NetConverter = NetConfig.converter
    protected val download = DownloadConfig()
    var cacheMode: CacheMode? = null
        private set

    fun setPath(path: String?) {
        val url = path?.toHttpUrlOrNull()
        httpUrl = url?.newBuilder() ?: try {
            (NetConfig.host + path).toHttpUrl().newBuilder()
        } catch (e: Throwable) {
            throw URLParseException(NetConfig.host + path, e)
        }
    }

    fun setGroup(group: CoroutineExceptionHandler?) {
        okHttpRequest.tag(CoroutineExceptionHandler::class.java, group)
    }

    fun setTag(tag: Any?) {
        okHttpRequest.tag(tag)
    }

    fun setId(id: Any?) {
        okHttpRequest.tag(RequestId::class.java, RequestId(id))
    }

    /** The mode is kept on the request; a call that gives one answer returns the network's. */
    fun setCacheMode(mode: CacheMode) {
        cacheMode = mode
    }

    fun setHeader(name: String, value: String) {
        okHttpRequest.header(name, value)
    }

    fun addQuery(name: String, value: String?) {
        if (value != null) httpUrl.addQueryParameter(name, value)
    }

    open fun param(name: String, value: String?) = addQuery(name, value)
    open fun param(name: String, value: Number?) = param(name, value?.toString())
    open fun param(name: String, value: Boolean?) = param(name, value?.toString())

    fun setDownloadDir(dir: File?) {
        download.dir = dir
    }

    fun setDownloadFileName(name: String?) {
        download.fileName = name
    }

    /** Writes a download to a temporary file first, renamed once complete. */
    fun setDownloadTempFile(enabled: Boolean = true) {
        download.tempFile = enabled
    }

    fun addDownloadListener(listener: ProgressListener) {
        download.listeners.add(listener)
    }

    protected open fun body(): RequestBody? = null

    open fun buildRequest(): Request {
        okHttpRequest.tag(DownloadConfig::class.java, download)
        return okHttpRequest.method(method.name, body()).url(httpUrl.build()).build()
    }

    /** Runs the request on this thread and converts the response to R; raises Net's exceptions. */
    inline fun <reified R> execute(): R {
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(kotlin.reflect.typeOf<R>())
        val response = okHttpClient.newCall(buildRequest()).execute()
        try {
            @Suppress("UNCHECKED_CAST")
            return converter.onConvert<R>(typeTokenOf<R>(), response) as R
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }

    inline fun <reified R> toResult(): Result<R> = runCatching { execute<R>() }
}

open class UrlRequest : BaseRequest()

open class BodyRequest : BaseRequest() {
    override var method = Method.POST
    private var body: RequestBody? = null
    private val form = FormBody.Builder()
    private var formSize = 0
    private val parts = mutableListOf<MultipartBody.Part>()
    private val uploadListeners = mutableListOf<ProgressListener>()

    override fun param(name: String, value: String?) {
        if (value != null) {
            form.add(name, value)
            formSize++
        }
    }

    /** A file goes as a multipart form part. */
    fun param(name: String, file: File?) {
        if (file != null) {
            parts += MultipartBody.Part.createFormData(name, file.name,
                file.asRequestBody("application/octet-stream".toMediaType()))
        }
    }

    fun json(body: Map<*, *>?) {
        this.body = Gson().toJson(body).toRequestBody(JSON)
    }

    fun addUploadListener(listener: ProgressListener) {
        uploadListeners.add(listener)
    }

    override fun body(): RequestBody {
        val raw = body ?: if (parts.isNotEmpty()) {
            MultipartBody.Builder().setType(MultipartBody.FORM).also { builder ->
                val fields = form.build()
                for (i in 0 until fields.size) builder.addFormDataPart(fields.name(i), fields.value(i))
                parts.forEach { builder.addPart(it) }
            }.build()
        } else if (formSize > 0) form.build() else ByteArray(0).toRequestBody(null)
        return if (uploadListeners.isEmpty()) raw else ProgressBody(raw, uploadListeners)
    }

    private class ProgressBody(val raw: RequestBody, val listeners: List<ProgressListener>) : RequestBody() {
        override fun contentType() = raw.contentType()
        override fun contentLength() = raw.contentLength()
        override fun writeTo(sink: BufferedSink) {
            if (sink is Buffer) return raw.writeTo(sink) // the logging interceptors' copy
            val total = contentLength()
            var done = 0L
            val counting = object : ForwardingSink(sink) {
                override fun write(source: Buffer, byteCount: Long) {
                    super.write(source, byteCount)
                    done += byteCount
                    listeners.forEach { it.report(done, total) }
                }
            }.buffer()
            raw.writeTo(counting)
            counting.flush()
        }
    }

    companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

fun Request.Builder.setKType(type: KType?): Request.Builder = tag(KType::class.java, type)

/** The download settings a response's request carries. */
internal val Response.downloadConfig: DownloadConfig?
    get() = request.tag(DownloadConfig::class.java)
