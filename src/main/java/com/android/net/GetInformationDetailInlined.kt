/*
 * Fetches a resource with GET and converts the body to T as the caller gives it. The request's
 * group is the scope's CoroutineExceptionHandler, or null when the context has none, and it also
 * carries the given tag. The optional block adds its settings before the global interceptor runs.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

inline fun <reified T> CoroutineScope.getInformationDetailInlined(path: String, tag: Any?, noinline block: (UrlRequest.() -> Unit)?): T {
    val context = coroutineContext
    context.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = com.drake.net.request.Method.GET
    request.setGroup(context[CoroutineExceptionHandler])
    request.setTag(tag)
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<T>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    val converter = request.converter
    return try {
        // Anonymous type token keeps the reified response type
        val type = object : com.drake.net.reflect.TypeToken<T>() {}.type
        // Because T is reified, the cast checks the class but not generic arguments. A mismatch is
        // caught below and rewrapped as ConvertException.
        converter.onConvert<T>(type, response) as T
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
