package com.youth.circle.model

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.Method
import com.drake.net.request.d
import com.drake.net.request.f
import com.youth.circle.model.data.CircleClockInMsgInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * Builds a GET for path and converts the response to CircleClockInMsgInfo; cancellation is checked
 * once, before the request is built.
 */
suspend fun CoroutineScope.clockInMsg(
    path: String,
    tag: Any?,
    block   : ((f) -> Unit)?
): CircleClockInMsgInfo? {
    // 协程退出异常
    coroutineContext.ensureActive()
    val request = f()
        .apply {
            // Api路径
            R(path)
            // 请求Method
            O(Method.GET)
            // 全局异常捕获
            I(coroutineContext[CoroutineExceptionHandler])
            // 添加请求Tag
            a0(tag)
            // 动态添加局部参数
            block?.invoke(this)
            // 全局拦截器, 用于监听请求
            NetConfig.requestInterceptor?.interceptor(this)
            // 记录响应类型
            d.k(j(), typeOf<CircleClockInMsgInfo>())
        }
    // 发起请求
    val client   = request.c()
    // Runs outside the try, so a failure sending the request propagates unwrapped rather than as
    // ConvertException.
    val response = request.i().newCall(client).execute()
    return try {
        // 自动类型转换
        val convert = request.f()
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
