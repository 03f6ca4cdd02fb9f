/*
 * Runs a GET request through the Net library inside a coroutine and returns the body converted to
 * the reified type R. The setup order is path, method, group, tag, the caller's params, and then
 * NetConfig's request interceptor. That order gives the interceptor the final say over the
 * request. A NetException raised while converting propagates as it is; any other failure becomes a
 * ConvertException that wraps the response.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import okhttp3.Request
import kotlin.reflect.typeOf

/**
 * 请求方法：GET
 * @throws NetException 请求异常
 * @throws CancellationException 请求失败，协程被取消
 */
@Throws(NetException::class, CancellationException::class)
suspend inline fun <reified R> CoroutineScope.likeListGet(
    path: String,
    tag: Any? = null,
    noinline invokeParams: (UrlRequest.() -> Unit)? = null
): R {
    // Cancellation is checked once here. The call below is synchronous and blocks the thread that
    // runs it.
    coroutineContext.ensureActive()
    val request = UrlRequest()
    request.setPath(path)
    request.method = Method.GET
    request.setGroup(coroutineContext[CoroutineExceptionHandler])
    request.setTag(tag)
    invokeParams?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    // Must come before buildRequest, since it writes R's type onto the builder that the built
    // request is created from.
    request.okHttpRequest.setKType(typeOf<R>())
    val okHttpRequest: Request = request.buildRequest()
    val networkCall = request.okHttpClient.newCall(okHttpRequest)
    val response = networkCall.execute()
    val converter = request.converter
    return try {
        val type = object : TypeToken<R>() {}.type
        converter.onConvert<R>(type, response) as R
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
