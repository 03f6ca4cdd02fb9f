/*
 * Performs one blocking GET request and converts the response to R. Configuration order is path,
 * method, group, tag, caller block, then global interceptor, and this order ends with the request
 * built and executed.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 获取用户信息
 */
suspend inline fun <reified R : Any?> CoroutineScope.welfareUserInfoGet(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): R {
    // If the scope is cancelled, this throws before any request work starts.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply { this.setPath(path) }.apply { method = Method.GET }.apply {
        setGroup(coroutineContext[CoroutineExceptionHandler])
    }.apply { setTag(tag) }
    // 应用业务参数
    block?.invoke(request)
    // 应用网络请求配置
    NetConfig.requestInterceptor?.interceptor(request)
    // 记录返回类型
    request.okHttpRequest.setKType(typeOf<R>())
    val okHttpRequest = request.buildRequest()
    val call = request.okHttpClient.newCall(okHttpRequest)
    // execute runs on the current thread, and exceptions from it escape unwrapped.
    val response = call.execute()
    val converter = request.converter
    return try {
        converter.onConvert(typeTokenOf<R>(), response) as R
    } catch (e: NetException) {
        // NetException is rethrown unchanged, and other conversion failures are wrapped in
        // ConvertException with the response.
        throw e
    } catch (t: Throwable) {
        throw ConvertException(response, cause = t)
    }
}
