/*
 * Builds and runs a blocking GET request, then turns its response into CircleClockInMsgInfo. The
 * caller's optional block adds parameters before the global interceptor sees the request. The
 * request's converter then parses the response, and any failure that is not a NetException is
 * wrapped with the response.
 */
package com.youth.circle.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.drake.net.request.UrlRequest
import com.youth.circle.model.data.CircleClockInMsgInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

suspend fun CoroutineScope.clockInMsg(
    path: String,
    tag: Any?,
    block   : ((UrlRequest) -> Unit)?
): CircleClockInMsgInfo? {
    // 协程退出异常
    coroutineContext.ensureActive()
    val request = UrlRequest()
        .apply {
            // Api路径
            setPath(path)
            // 请求Method
            method = Method.GET
            // 全局异常捕获
            setGroup(coroutineContext[CoroutineExceptionHandler])
            // 添加请求Tag
            setTag(tag)
            // 动态添加局部参数
            block?.invoke(this)
            // 全局拦截器, 用于监听请求
            NetConfig.requestInterceptor?.interceptor(this)
            // 记录响应类型
            okHttpRequest.setKType(typeOf<CircleClockInMsgInfo>())
        }
    // 发起请求
    val client   = request.buildRequest()
    // Runs synchronously on the calling thread, and failures here happen before the try block, so
    // they are not wrapped in ConvertException.
    val response = request.okHttpClient.newCall(client).execute()
    return try {
        // 自动类型转换
        val convert = request.converter
        // Full generic type handed to the converter, separate from the KType recorded on the
        // request above.
        val Rtype = object : TypeToken<CircleClockInMsgInfo>() {}.type
        return convert.onConvert(Rtype, response)
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        throw ConvertException(
            response, cause = e
        )
    }
}
