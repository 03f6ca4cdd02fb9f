/*
 * Performs a GET request that blocks until the response arrives for the welfare tabs and returns
 * the body, converted against WelfareTabTypeToken and cast to R. The request is built in a fixed
 * order: base fields, then the optional params block, then the global interceptor. R should be
 * NetResponse or one of its supertypes, because the cast only checks R's class.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.typeOf

suspend inline fun <reified R> CoroutineScope.welfareTabGet(
    path: String,
    tag: Any? = null,
    noinline params: (UrlRequest.() -> Unit)? = null,

    ): R {
    // Stops with CancellationException before any network work if the scope is no longer active.
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        this.setPath(path)                            /*设置请求地址*/
        this.method = Method.GET                          /*设置请求方法*/
        // Gives null when the scope's context has no CoroutineExceptionHandler.
        this.setGroup(this@welfareTabGet.coroutineContext[CoroutineExceptionHandler])    /*传入当前协程的异常处理器*/
        this.setTag(tag)                            /*设置请求标签*/
    }

    // Skipped when params is null. It runs after the base setup and before the
    // NetConfig.requestInterceptor block.
    params?.invoke(request)

    NetConfig.requestInterceptor?.run {
        this.interceptor(request)
    }
    request.okHttpRequest.setKType(typeOf<R>())
    // The response is handled inside run, so this refers to the OkHttp Response.
    request.okHttpClient.newCall(request.buildRequest()).execute().run {
        val converter = request.converter
        try {
            val response = converter.onConvert<Any?>(WelfareTabTypeToken().type, this)
            return response as R
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response = this, cause = e)
        }
    }

}
