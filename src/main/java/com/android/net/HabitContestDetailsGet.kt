/*
 * Sends one GET request through the Net library and converts the response into the caller's
 * reified type R. The request gets defaults, then the caller's block, then the global interceptor,
 * and carries R's KType before it is built and executed synchronously.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest

import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

public suspend inline fun <reified R> CoroutineScope.habitContestDetailsGet(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): R {
    //父协程已取消时不再发起请求
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // Runs after the defaults, so the block can override path, method, group or tag.
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    //将返回类型传给请求构建器
    request.okHttpRequest.setKType(typeOf<R>())
    val okHttpRequest = request.buildRequest()
    // Blocking call; any failure here propagates unwrapped, because it happens before the try.
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    val converter = request.converter

    try {
        val type = object : TypeToken<R>() {}.type
        return converter.onConvert<R>(type, response) as R
    } catch (e: NetException) {
        //已经是NetException 抛出即可
        throw e
    } catch (e: Throwable) {
        //尝试解析异常
        throw ConvertException(response, cause = e)
    }
}
