package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.f
import com.drake.net.request.k
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * Same steps as getFromNetBaseInlined, but the body converts to T itself, not YzResponse<T>.
 */
inline fun <reified T> CoroutineScope.getInformationDetailInlined(path: String, tag: Any?, noinline block: (f.() -> Unit)?): T {
    val context = coroutineContext
    // Throws if the scope is already cancelled, before any call is made.
    context.ensureActive()
    val request = f()
    request.R(path)
    request.O(com.drake.net.request.Method.GET)
    request.I(context[CoroutineExceptionHandler])
    request.a0(tag)
    block?.invoke(request)
    NetConfig.m()?.a(request)
    request.j().k(typeOf<T>())
    val okHttpRequest = request.c()
    // execute() blocks the calling thread until the response arrives.
    val response = request.i().newCall(okHttpRequest).execute()
    val converter = request.f()
    return try {
        // Anonymous type token keeps the reified response type
        val type = object : com.drake.net.reflect.b<T>() {}.type
        converter.a<T>(type, response) as T
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
