// Stand-in for the Drake Net library's converters (NetConverter and JSONConvert): they turn an
// OkHttp response into the type asked or raise Net's exceptions.
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import com.drake.net.exception.DownloadFileException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ResponseException
import com.drake.net.exception.ServerResponseException
import com.drake.net.request.downloadConfig
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R

    /** String, Response and File (a download) answers; anything else is for a JSON converter. */
    companion object DEFAULT : NetConverter {
        override fun <R> onConvert(succeed: Type, response: Response): R {
            val code = response.code
            @Suppress("UNCHECKED_CAST")
            return when {
                // A 2xx answer asked for as ByteString or ResponseBody ends in ConvertException in
                // this stub, whereas Net's default converter returns them.
                code in 200..299 -> when (succeed) {
                    String::class.java -> response.body?.string() as R
                    Response::class.java -> response as R
                    File::class.java -> download(response) as R
                    else -> throw ConvertException(response, "no converter for $succeed")
                }
                code in 400..499 -> throw RequestParamsException(response, code.toString())
                code >= 500 -> throw ServerResponseException(response, code.toString())
                else -> throw ConvertException(response, message = code.toString())
            }
        }

        private fun download(response: Response): File {
            val config = response.downloadConfig ?: com.drake.net.request.DownloadConfig()
            // Net's own default folder when the request names none: the app's files folder
            val dir = config.dir ?: com.drake.net.NetConfig.app.filesDir
            val name = config.fileName ?: response.request.url.pathSegments.lastOrNull { it.isNotEmpty() }
                ?: "download"
            try {
                dir.mkdirs()
                val file = File(dir, name)
                val target = if (config.tempFile) File(dir, "$name.net-download") else file
                val body = response.body ?: throw DownloadFileException(response, "no body")
                val total = body.contentLength()
                var done = 0L
                body.byteStream().use { input ->
                    target.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            done += read
                            config.listeners.forEach { it.report(done, total) }
                        }
                    }
                }
                if (target != file && !target.renameTo(file)) throw DownloadFileException(response, "rename failed")
                return file
            } catch (e: DownloadFileException) {
                throw e
            } catch (e: Exception) {
                throw DownloadFileException(response, e.message, e)
            }
        }
    }
}

/**
 * Parses a 2xx JSON body with parseBody. When the body has the key [code] and its value is not
 * [success], ResponseException is raised with the body's [message]; 4xx and 5xx raise
 * RequestParamsException and ServerResponseException.
 */
abstract class JSONConvert(
    val success: String = "0",
    val code: String = "code",
    val message: String = "msg"
) : NetConverter {

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R {
        try {
            return NetConverter.onConvert(succeed, response)
        } catch (e: ConvertException) {
            val status = response.code
            when {
                status in 200..299 -> {
                    val body = response.body?.string() ?: return null as R
                    val srvCode = try {
                        JSONObject(body).getString(code)
                    } catch (e: JSONException) {
                        return body.parseBody<R>(succeed) as R
                    }
                    if (srvCode == success) return body.parseBody<R>(succeed) as R
                    throw ResponseException(response, JSONObject(body).optString(message), tag = srvCode)
                }
                else -> throw e
            }
        }
    }

    abstract fun <R> String.parseBody(succeed: Type): R?
}
