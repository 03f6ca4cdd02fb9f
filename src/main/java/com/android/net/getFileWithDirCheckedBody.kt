/*
 * Builds a GET for path, lets the caller's block and then the global interceptor adjust it,
 * executes it synchronously and converts the response using CheckedFileWithDirTypeToken's type.
 * Unlike the nullable variants, it always returns a non-null File or throws.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest
import java.io.File
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.getFileWithDirCheckedBody(
    path: String,
    tag: Any?,
    block: (UrlRequest.() -> Unit)?
): File {
    // Throws CancellationException before any request is built if the coroutine is already
    // cancelled or completed.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<File?>())

    val httpRequest = request.buildRequest()
    val call = request.okHttpClient.newCall(httpRequest)

    val response = call.execute()
    val convert = request.converter
    try {
        //反序列响应数据返回目标类型T
        val types = CheckedFileWithDirTypeToken().type
        // If the converter returns null, this cast throws NullPointerException, which the
        // Throwable branch turns into a ConvertException carrying the response.
        return convert.onConvert(types, response) as File
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
