/*
 * Runs a GET request for a label list and converts the reply. A UrlRequest is built and passed to
 * the global interceptor if one is set. It is then executed synchronously with OkHttp and decoded
 * by the request's converter using the LabelListTypeToken type.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

suspend inline fun <reified A> CoroutineScope.labelListGet(
    url: String,
    tag: Any? = null,
    noinline config: (UrlRequest.() -> Unit)? = null
): A {
    // Throws if the coroutine was already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(url)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        this@apply.setTag(tag)
        // The caller's config runs last, so it can override the path, method, group and tag set
        // above.
        config?.invoke(this@apply)
    }

    val interceptor = NetConfig.requestInterceptor
    interceptor?.interceptor(request)

    val build = request.okHttpRequest
    build.setKType(typeOf<A>())
    val call = request.buildRequest()

    val response = request.okHttpClient.newCall(call).execute()

    val converter = request.converter

    try {
        return converter.onConvert<A>(LabelListTypeToken().type, response) as A
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
