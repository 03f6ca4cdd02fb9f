/*
 * Sends one synchronous GET whose parameters the optional block may add, and converts the response
 * into an untyped result. Building, configuring, intercepting, executing and converting happen in
 * a fixed order inside one call.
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

/**
 * 挂起函数请求 get
 *
 * @param url 请求路径
 *
 * @param tag 标签
 *
 * @param block 请求配置
 */
internal suspend fun CoroutineScope.clockInDetailsMsgGet(
    url: String,
    tag: Any? = null,
    block: ((UrlRequest) -> Unit)?
): Any? {
    // Throws if the calling coroutine is already cancelled, so no request is built or sent.
    this.coroutineContext.ensureActive()
    val get = UrlRequest().apply {
        this.setPath(url)
        this.method = Method.GET
        this.setGroup(this@clockInDetailsMsgGet.coroutineContext[CoroutineExceptionHandler])
        this.setTag(tag)
    }
    block?.invoke(get)
    // Runs after the caller's block; skipped when NetConfig.requestInterceptor is null.
    NetConfig.requestInterceptor?.interceptor(get)
    // Sets the KType on the OkHttp request builder to null before the call is created.
    get.okHttpRequest.apply { setKType(null) }
    val call = get.okHttpClient.newCall(get.buildRequest())
    // execute() blocks the current thread until the server answers, and any exception it throws is
    // not caught here.
    val response = call.execute()
    val converter = get.converter
    // A NetException from the converter is rethrown as is; any other throwable is wrapped in a
    // ConvertException that carries the response.
    return try {
        converter.onConvert(ClockInDetailsMsgGetTypeToken().type, response)
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
