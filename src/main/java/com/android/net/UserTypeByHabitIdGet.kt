/*
 * Runs a synchronous GET that looks up a user type by habit type id and returns the body converted
 * to R. The caller's block, such as a UserTypeByHabitIdQuery, can add parameters before the
 * request interceptor runs and the request is built.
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

/**
 * 根据习惯类型id查询用户类型
 */
suspend inline fun <reified R> CoroutineScope.UserTypeByHabitIdGet(path:String?,
                                tag: Any? = null,
                                noinline block: (UrlRequest.() -> Unit)? = null):R{
    coroutineContext.ensureActive()
    return UrlRequest().run {
        this.setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        okHttpRequest.setKType(typeOf<R>())
        val request = buildRequest()
        val response = okHttpClient.newCall(request).execute()
        val converter = this.converter
        try {
            val type = UserTypeByHabitIdGetType().type
            // Because run is inlined, this return exits the whole function.
            return converter.onConvert<R>(type, response) as R
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Failures other than NetException become a ConvertException that carries the response
            // as context.
            throw ConvertException(response, cause = e)
        }
    }
}
