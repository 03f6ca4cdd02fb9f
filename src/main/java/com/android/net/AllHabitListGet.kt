/*
 * Sends a GET and parses the reply with the nullable AllHabitRecord type. The path, method,
 * handler and tag are set first, then the caller's block (for example, query params), then the
 * global interceptor. The OkHttp call blocks until the response arrives, and then the converter
 * runs.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * @param path          请求路径
 * @param tag           设置SuspendNet请求管理标识 用于控制请求生命周期(可取消指定标识的请求)
 * @param block         在发出请求前对接口请求进行配置
 */
suspend inline fun <reified R> CoroutineScope.allHabitListGet(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): R {
    // If the scope is already cancelled, this throws before any work is done.
    coroutineContext.ensureActive()
    val req = UrlRequest().apply {
        this.setPath(path)
        method = Method.GET
        // 设置异常解析器上线文
        setGroup(this@allHabitListGet.coroutineContext[CoroutineExceptionHandler])
        // 标识绑定
        setTag(tag)
    }

    //请求配置
    block?.invoke(req)
    //全局请求拦截
    NetConfig.requestInterceptor?.interceptor(req)

    //转换为OkHttp的Request.Builder
    req.okHttpRequest.setKType(typeOf<R>())

    //执行请求
    val response = req.buildRequest().let { req.okHttpClient.newCall(it).execute() }
    val converter = req.converter
    try {
        //获取泛型类型
        val type = AllHabitListTypeToken().type
        //执行带泛型的解析
        val result: R? = converter.onConvert(type, response)
        // The token's type is nullable, so the converter may give null here.
        return result as R
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // This wraps non-network failures in a ConvertException that keeps the response for the
        // caller.
        throw ConvertException(response, cause = e)
    }
}
