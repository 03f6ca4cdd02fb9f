/*
 * Performs a GET for path and converts the body into a nullable File, using FileWithDirTypeToken's
 * type. The caller's block is applied last during construction, so it can override the path,
 * method, group or tag set before it. A null converter result is returned as null. Conversion
 * errors other than NetException are wrapped in a ConvertException that carries the response.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest
import java.io.File
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

suspend fun CoroutineScope.getFileWithDirBody(path: String, tag: Any?, block: (UrlRequest.() -> Unit)?): File? {
    //协程已不再活跃时抛出 CancellationException 以终止请求
    coroutineContext.ensureActive()
    val request = UrlRequest().apply {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
    }
    //交给全局请求拦截器处理
    NetConfig.requestInterceptor?.interceptor(request)
    request.okHttpRequest.setKType(typeOf<File>())
    val httpRequest = request.buildRequest()
    val call = request.okHttpClient.newCall(httpRequest)
    // execute() blocks the calling thread; failures here and in the interceptor happen outside the
    // try and propagate unwrapped.
    val response = call.execute()
    val convert = request.converter
    try {
        val types = FileWithDirTypeToken().type
        return convert.onConvert(types, response) as File?
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
