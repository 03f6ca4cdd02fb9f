/*
 * Runs a blocking GET on the calling thread and returns the converted body as T. The request is
 * set up in a fixed order: path, method, group, tag, the caller's block, the global interceptor
 * and then the result type. Only after that is it built and sent.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

suspend inline fun <reified T> CoroutineScope.clockInMsgGet(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): T {
    // Throws if the coroutine is already cancelled, so a cancelled caller sends no request.
    coroutineContext.ensureActive()
    return UrlRequest().run {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // Runs before the interceptor, so the interceptor sees the caller's parameters.
        block?.invoke(this)
        // global request interceptor, if one is configured
        NetConfig.requestInterceptor?.interceptor(this)
        // attaches the expected result type to the OkHttp request builder
        okHttpRequest.setKType(typeOf<T>())
        val request = buildRequest()
        // execute() blocks the current thread until the response arrives or the call fails.
        val response = okHttpClient.newCall(request).execute()
        val converter = this.converter
        return@run try {
            // The converter parses using the Type held by ClockInMsgResponseType, not T, and then
            // the result is cast to T. A failed cast is wrapped below like any other conversion
            // error.
            converter.onConvert<T>(ClockInMsgResponseType().type, response) as T
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
