package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.d
import com.drake.net.request.f
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.typeOf

suspend inline fun <reified R> CoroutineScope.welfareInfoTabGet(
    path: String,
    tag: Any? = null,
    noinline params: (f.() -> Unit)? = null,

    ): R {
    coroutineContext.ensureActive()
    val request = f().apply {
        this.R(path)                            /*设置请求地址*/
        this.O(Method.GET)                          /*设置请求方法*/
        this.I(this@welfareInfoTabGet.coroutineContext[CoroutineExceptionHandler])    /*传入当前协程的异常处理器*/
        this.a0(tag)                            /*设置请求标签*/
    }

    // Skipped when params is null. It runs after the base setup and before the
    // NetConfig.requestInterceptor block.
    params?.invoke(request)

    NetConfig.requestInterceptor?.run {
        this.interceptor(request)
    }
    d.k(request.j(), typeOf<R>())
    request.i().newCall(request.c()).execute().run {
        val dk = request
        val conver = dk.f()
        try {
            // Parsing uses this token's type, not R. If R doesn't match, the cast fails and is
            // wrapped as a ConvertException.
            val response = conver.onConvert<Any?>(WelfareInfoTabTypeToken().type, this)
            return response as R
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response = this, cause = e)
        }
    }

}
