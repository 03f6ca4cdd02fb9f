/*
 * Builds a GET request for the given path in the calling coroutine, runs it synchronously and
 * converts the response to the reified type R. Settings are applied in a fixed order: path,
 * method, group and tag first, then the caller's block, then the global interceptor, so later
 * steps see the earlier values.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest
import com.drake.net.reflect.typeTokenOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 定义获普通Get请求数据扩展函数(协程形式) block:可对请求进行相应配置
 */
suspend inline fun <reified R> CoroutineScope.shareLikePosterGet(
    path: String,
    tag: Any?,
    noinline block: (UrlRequest.() -> Unit)?
): R {
    // Throws if the coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    // Groups the request under the context's exception handler; the lookup yields null when the
    // context has none.
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    // Runs after the settings above; the NetConfig hook below is skipped when requestInterceptor
    // is null.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<R>())
    // execute() blocks the current thread until the response arrives.
    val response = request.okHttpClient.newCall(request.buildRequest()).execute()
    val converter = request.converter
    try {
        // NetException is rethrown unchanged; any other Throwable is wrapped in a ConvertException
        // carrying the response.
        return converter.onConvert(typeTokenOf<R>(), response) as R
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, null, e)
    }
}
