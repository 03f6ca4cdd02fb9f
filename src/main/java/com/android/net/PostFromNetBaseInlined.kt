/*
 * Sends a POST for a path and returns the body converted into YzResponse<T>. Unlike the GET
 * helpers, it builds a BodyRequest, and every parameter has a default, so it can be called with no
 * arguments; a null path is passed to setPath as given. Setup order, type tagging, the blocking
 * execute() and error wrapping match the GET helpers.
 */
package com.android.net

import com.android.net.data.YzResponse
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

suspend inline fun <reified T> CoroutineScope.postFromNetBaseInlined(path: String? = null, tag: Any? = null, noinline block: (BodyRequest.() -> Unit)? = null): YzResponse<T> {
    val context = coroutineContext
    context.ensureActive()
    val request = BodyRequest()
    request.setPath(path)
    request.method = Method.POST
    request.setGroup(context[CoroutineExceptionHandler])
    request.setTag(tag)
    // Runs the body-setting block, such as one that calls json, before the interceptor so the
    // interceptor sees the body.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<YzResponse<T>>())
    val okHttpRequest = request.buildRequest()
    val response = request.okHttpClient.newCall(okHttpRequest).execute()
    val converter = request.converter
    return try {
        // Anonymous type token keeps the reified response type
        val type = object : com.drake.net.reflect.TypeToken<YzResponse<T>>() {}.type
        converter.onConvert<YzResponse<T>>(type, response) as YzResponse<T>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
