package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.d
import com.drake.net.request.f
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun <reified R : Any?> CoroutineScope.queryIndexBannerListInlined(path: String? = null, tag: Any? = null, noinline block: ((f) -> Unit)? = null): R {
    // Throws CancellationException if the scope is already cancelled, so no request is built or
    // sent.
    coroutineContext.ensureActive()
    val urlRequest = f()
    urlRequest.R(path)
    urlRequest.O(Method.GET)
    // Null when the context has no CoroutineExceptionHandler.
    urlRequest.I(coroutineContext[CoroutineExceptionHandler])
    urlRequest.a0(tag)
    block?.invoke(urlRequest)
    NetConfig.requestInterceptor?.interceptor(urlRequest)
    d.k(urlRequest.j(), typeOf<R>())
    val request = urlRequest.c()
    // execute() blocks the current thread until the response arrives.
    val response = urlRequest.i().newCall(request).execute()
    val convert = urlRequest.f()
    try {
        // anonymous subclass keeps the full generic type of R for the converter
        val reflectType = object : com.drake.net.reflect.TypeToken<R>() {}.type
        return convert.onConvert(reflectType, response) as R
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
