/*
 * Builds a POST BodyRequest inside a coroutine, runs it synchronously and converts the response to
 * R. The caller's block runs before the global request interceptor, so the interceptor sees what
 * the caller set. A NetException from the converter passes through unchanged, and any other
 * failure is wrapped in a ConvertException that carries the response.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun <reified R : Any?> CoroutineScope.postFromNetInlined(path: String? = null, tag: Any? = null, noinline block: ((com.drake.net.request.BodyRequest) -> Unit)? = null): R {
    // A cancelled scope throws here, before any request is built or sent.
    coroutineContext.ensureActive()
    val error = com.drake.net.request.BodyRequest()
    error.setPath(path)
    error.method = Method.POST
    error.setGroup(coroutineContext[CoroutineExceptionHandler])
    error.setTag(tag)
    block?.invoke(error)
    NetConfig.requestInterceptor?.interceptor(error)
    // The reified type R is stored on the OkHttp request builder before it is built, so it is part
    // of the built request.
    error.okHttpRequest.setKType(typeOf<R>())
    val request = error.buildRequest()
    // execute() blocks the calling thread until the response arrives; it does not suspend.
    val response = error.okHttpClient.newCall(request).execute()
    val convert = error.converter
    try {
        // anonymous subclass keeps the full generic type of R for the converter
        val reflectType = object : com.drake.net.reflect.TypeToken<R>() {}.type
        return convert.onConvert(reflectType, response) as R
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
