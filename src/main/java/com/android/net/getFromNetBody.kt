/*
 * Generic counterpart of the File helpers: it builds and synchronously executes a GET for path,
 * then converts the response to T. Because the function is inline with reified T, typeOf<T>()
 * records the caller's concrete type, including nullability and generic arguments, on the OkHttp
 * request.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun <reified T> CoroutineScope.getFromNetBody(path: String, tag: Any?, noinline block: (UrlRequest.() -> Unit)?): T {
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<T>())
    val httpRequest = request.buildRequest()
    val call = request.okHttpClient.newCall(httpRequest)
    val response = call.execute()
    val convert = request.converter
    try {
        //用于捕获并提供一个泛型的类型 Type 对象
        val types = object : TypeToken<T>() {}.type
        // With reified T, this cast is checked against T's class. A mismatched result raises
        // ClassCastException, which is rewrapped below as ConvertException. Null passes only when
        // T is nullable.
        return convert.onConvert(types, response) as T
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
