package com.android.net

import com.android.net.data.YzResponse
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.f
import com.drake.net.request.k
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

inline fun <reified T> CoroutineScope.getFromNetBaseInlined(path: String, tag: Any?, noinline block: (f.() -> Unit)?): YzResponse<T> {
    val context = coroutineContext
    // Throws if the scope is already cancelled, so no call is made for a cancelled coroutine.
    context.ensureActive()
    val request = f()
    request.R(path)
    request.O(Method.GET)
    request.I(context[CoroutineExceptionHandler])
    request.a0(tag)
    block?.invoke(request)
    NetConfig.m()?.a(request)
    request.j().k(typeOf<YzResponse<T>>())
    val okHttpRequest = request.c()
    // execute() blocks the calling thread until the server answers.
    val response = request.i().newCall(okHttpRequest).execute()
    val converter = request.f()
    return try {
        // Anonymous type token keeps the reified response type
        val type = object : com.drake.net.reflect.b<YzResponse<T>>() {}.type
        converter.a<YzResponse<T>>(type, response) as YzResponse<T>
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
