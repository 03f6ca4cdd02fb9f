package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.d
import com.drake.net.request.f
import com.drake.net.reflect.typeTokenOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 定义获普通Get请求数据扩展函数(协程形式) block:可对请求进行相应配置
 */
suspend inline fun <reified R> CoroutineScope.shareRunPosterGet(
    path: String,
    tag: Any?,
    noinline block: (f.() -> Unit)?
): R {
    // A cancelled scope throws here, before any request is built.
    coroutineContext.ensureActive()
    val request = f()
    request.R(path)
    request.O(Method.GET)
    request.I(coroutineContext[CoroutineExceptionHandler])
    request.a0(tag)
    // Runs after the settings above; the NetConfig hook below is skipped when requestInterceptor
    // is null.
    block?.invoke(request)
    NetConfig.requestInterceptor?.interceptor(request)
    d.k(request.j(), typeOf<R>())
    val response = request.i().newCall(request.c()).execute()
    val converter = request.f()
    try {
        return converter.onConvert(typeTokenOf<R>(), response) as R
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, null, e)
    }
}
