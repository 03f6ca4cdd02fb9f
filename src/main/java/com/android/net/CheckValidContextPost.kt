/*
 * Sends one synchronous POST, lets the optional block fill in the request, and converts the
 * response into an untyped result. Building, configuring, intercepting, executing and converting
 * happen in a fixed order inside one call.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * 挂起函数请求 post
 *
 * @param url 请求路径
 *
 * @param tag 标签
 *
 * @param block 请求配置
 */
internal suspend fun CoroutineScope.checkValidContextPost(
    url: String,
    tag: Any? = null,
    block: ((BodyRequest) -> Unit)?
): Any? {
    // Throws if the calling coroutine is already cancelled, so no request is built or sent.
    this.coroutineContext.ensureActive()
    val post = BodyRequest().apply {
        this.setPath(url)
        this.method = Method.POST
        this.setGroup(this@checkValidContextPost.coroutineContext[CoroutineExceptionHandler])
        this.setTag(tag)
    }
    block?.invoke(post)
    // Runs after the caller's block; skipped when NetConfig.requestInterceptor is null.
    NetConfig.requestInterceptor?.interceptor(post)
    // Sets the KType on the OkHttp request builder to null before the call is created.
    post.okHttpRequest.apply { setKType(null) }
    val call = post.okHttpClient.newCall(post.buildRequest())
    // execute() blocks the current thread until the server answers, and any exception it throws is
    // not caught here.
    val response = call.execute()
    val converter = post.converter
    // A NetException from the converter is rethrown as is; any other throwable is wrapped in a
    // ConvertException that carries the response.
    return try {
        converter.onConvert(CheckValidContextPostTypeToken().type, response)
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
