/*
 * Posts an app-to-web login request and parses the reply as nullable CreditPersonalDataResultBean.
 * The caller's block runs first and the global interceptor runs second, so the interceptor sees
 * the final request. The call then blocks on execute, and the converter reads the response.
 */
package com.android.net

import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/**
 * app登录web
 * @param path          请求路径
 * @param tag           设置SuspendNet请求管理标识 用于控制请求生命周期(可取消指定标识的请求)
 * @param block         在发出请求前对接口请求进行配置
 */
suspend inline fun <reified R> CoroutineScope.appLoginToWebPost(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): R {
    // Checks for cancellation before the request object is created.
    coroutineContext.ensureActive()
    val req = BodyRequest().apply {
        this.setPath(path)
        method = Method.POST
        // 设置异常解析器上线文
        setGroup(this@appLoginToWebPost.coroutineContext[CoroutineExceptionHandler])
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
        val type = AppLoginToWebTypeToken().type
        //执行带泛型的解析
        val result: R? = converter.onConvert(type, response)
        // The parse type comes from the token and may be null; R must match it for the cast to
        // succeed.
        return result as R
    } catch (e: NetException) {
        throw e
    } catch (e: Throwable) {
        // A cast or parse failure becomes a ConvertException that holds the response.
        throw ConvertException(response, cause = e)
    }
}
