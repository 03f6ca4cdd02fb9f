/*
 * Runs a GET UrlRequest inside a coroutine and turns the response into R through the request's
 * converter. The request is set up in order: path, GET method, group from the context's exception
 * handler, tag, the caller's block and finally the global interceptor. Converter failures other
 * than NetException are wrapped in ConvertException together with the response.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend inline fun <reified R : Any?> CoroutineScope.shareBookPosterInlined(path: String? = null, tag: Any? = null, noinline block: ((UrlRequest) -> Unit)? = null): R {
    // Throws CancellationException early if the scope is no longer active.
    coroutineContext.ensureActive()
    val urlRequest = UrlRequest()
    urlRequest.setPath(path)
    urlRequest.method = Method.GET
    urlRequest.setGroup(coroutineContext[CoroutineExceptionHandler])
    urlRequest.setTag(tag)
    block?.invoke(urlRequest)
    NetConfig.requestInterceptor?.interceptor(urlRequest)
    // Records the reified type on the OkHttp builder; it must come before buildRequest to be
    // included.
    urlRequest.okHttpRequest.setKType(typeOf<R>())
    val request = urlRequest.buildRequest()
    // execute() holds the current thread until the server responds.
    val response = urlRequest.okHttpClient.newCall(request).execute()
    val convert = urlRequest.converter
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
