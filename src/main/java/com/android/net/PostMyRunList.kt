package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.b
import com.drake.net.request.k
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * getMyRunList 的 POST 请求
 */
suspend inline fun <reified R> CoroutineScope.postMyRunList(
    path: String,
    tag: Any?,
    noinline block: (b.() -> Unit)?
): R {
    // Throws at once if the scope is already cancelled, before any request is built.
    this.coroutineContext.ensureActive()

    // The caller's block runs after the fixed setup calls, so its settings are applied last.
    val post = b().apply {
        R(path)
        O(Method.POST)
        I(this@postMyRunList.coroutineContext[CoroutineExceptionHandler])
        a0(tag)
        block?.invoke(this)
    }

    NetConfig.requestInterceptor?.interceptor(post)
    post.j().apply {
        // typeOf needs R reified, which is why this function is inline.
        k(typeOf<R>())
    }
    val okRequest = post.c()

    // Blocking OkHttp call on the current thread.
    val response = post.i().newCall(okRequest).execute()
    val converter = post.f()

    return try {
        converter.onConvert<R>(
            object : com.drake.net.reflect.TypeToken<R>() {}.type,
            response
        ) as R
    } catch (e: NetException) {
        // Rethrown as is, so it is not wrapped in ConvertException below.
        throw e
    } catch (throwable: Throwable) {
        throw ConvertException(response, cause = throwable)
    }
}
