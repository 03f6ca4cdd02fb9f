package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.b
import com.drake.net.request.k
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
    block: ((b) -> Unit)?
): Any? {
    // Throws CancellationException if the scope is already cancelled, before anything is built or
    // sent.
    this.coroutineContext.ensureActive()
    val post = b().apply {
        this.R(url)
        this.O(Method.POST)
        // Passes this scope's exception handler, which is null when the context holds none.
        this.I(this@checkValidContextPost.coroutineContext[CoroutineExceptionHandler])
        this.a0(tag)
    }
    // Runs after the defaults above, so the caller's block can change them; a null block is
    // skipped.
    block?.invoke(post)
    // Runs after the caller's block; skipped when NetConfig.requestInterceptor is null.
    NetConfig.requestInterceptor?.interceptor(post)
    post.j().apply { k(null) }
    val call = post.i().newCall(post.c())
    // OkHttp's execute() blocks the current thread until the response arrives, so call this from a
    // dispatcher that allows blocking.
    val response = call.execute()
    val converter = post.f()
    return try {
        converter.onConvert(CheckValidContextPostTypeToken().type, response)
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
