/*
 * Runs a blocking GET for path inside a coroutine and converts the response into a nullable File.
 * The request is built first, then customized by the caller's block, passed through the global
 * interceptor and executed synchronously. The converter receives FileFromNetTypeToken's type. A
 * NetException passes through unchanged, while any other conversion failure becomes a
 * ConvertException.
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

suspend fun CoroutineScope.getFileFromNetBody(path: String, tag: Any?, block: (UrlRequest.() -> Unit)?): File? {
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        method = Method.GET
        // The request's group is the coroutine's CoroutineExceptionHandler, or null when the
        // context has none.
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }
    // This runs after block, so the interceptor sees the caller's settings and may override them.
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<File>())
    val httpRequest = request.buildRequest()
    val call = request.okHttpClient.newCall(httpRequest)
    val response = call.execute()
    val convert = request.converter
    try {
        val types = FileFromNetTypeToken().type
        return convert.onConvert(types, response) as File?
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
