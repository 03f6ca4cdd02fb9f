package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.d
import com.drake.net.request.f
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 热门列表
 */
suspend inline fun <reified R> CoroutineScope.WelfareHotListGet(path:String?,
                                           tag: Any? = null,
                                           noinline block: (f.() -> Unit)? = null):R{
    // Throws if the scope's job is cancelled, before any request is built.
    coroutineContext.ensureActive()
    return f().run {
        this.R(path)
        O(Method.GET)
        I(coroutineContext[CoroutineExceptionHandler])
        a0(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        d.k(j(), typeOf<R>())
        val request = c()
        // Failures here are outside the try, so they never become ConvertException.
        val response = i().newCall(request).execute()
        val converter = this.f()
        try {
            val type = WelfareHotListGetType().type
            // Uses the fixed WelfareHotListGetBody type, not R; a result that is not an R fails
            // this cast and is wrapped below.
            return converter.onConvert<R>(type, response) as R
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, cause = e)
        }
    }
}
