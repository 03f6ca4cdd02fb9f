package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.Method
import com.drake.net.request.b
import com.drake.net.request.k
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

suspend inline fun <reified R> CoroutineScope.postUserLogout(
    path: String,
    tag: Any? = null,
    noinline block: (b.() -> Unit)? = null
): R {
    // Throws CancellationException if the scope's job is already cancelled, so nothing is built or
    // sent for a cancelled scope.
    coroutineContext.ensureActive()
    return b().run {
        this.R(path)
        O(Method.POST)
        I(coroutineContext[CoroutineExceptionHandler])
        a0(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        this.j().k(typeOf<R>())
        val request = this.c()
        val response = this.i().newCall(request).execute()
        val converter = this.f()
        // A NetException passes through unchanged; any other failure here is wrapped in
        // ConvertException carrying the response.
        try {
            converter.onConvert(typeTokenOf<R>(), response) as R
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
