/*
 * Builds and sends one POST request inside a coroutine and converts the response to R. Setup runs
 * in a fixed order (path, method, exception-handler group, tag, caller block, then the global
 * interceptor), so the interceptor sees the caller's changes.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

suspend inline fun <reified R> CoroutineScope.postUserLogout(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): R {
    coroutineContext.ensureActive()
    return BodyRequest().run {
        this.setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        this.okHttpRequest.setKType(typeOf<R>())
        val request = this.buildRequest()
        // execute() blocks the current thread until a response arrives; coroutine cancellation is
        // checked only before the request is built.
        val response = this.okHttpClient.newCall(request).execute()
        val converter = this.converter
        try {
            converter.onConvert(typeTokenOf<R>(), response) as R
        } catch (e: NetException) {
            // NetException passes through unchanged; any other failure is wrapped in
            // ConvertException with the response attached.
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
