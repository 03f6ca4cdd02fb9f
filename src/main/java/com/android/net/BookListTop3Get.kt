/*
 * Sends a GET for the top-three book list and parses the reply as BookListTop3. Query params come
 * from the caller's block, which runs before the global interceptor. The OkHttp call runs
 * synchronously, and then the converter uses the token's type.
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
 * 获取书单Top3
 * @param path          请求路径
 * @param tag           设置SuspendNet请求管理标识 用于控制请求生命周期(可取消指定标识的请求)
 * @param block         在发出请求前对接口请求进行配置
 */
suspend inline fun <reified R> CoroutineScope.bookListTop3Get(
    path: String,
    tag: Any? = null,
    noinline block: (UrlRequest.() -> Unit)? = null
): R {
    // A cancelled scope throws here, so nothing is sent.
    coroutineContext.ensureActive()
    val req = UrlRequest().apply {
        this.setPath(path)
        method = Method.GET
        // 设置异常解析器上线文
        setGroup(this@bookListTop3Get.coroutineContext[CoroutineExceptionHandler])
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
        val type = BookListTop3TypeToken().type
        //执行带泛型的解析
        val result: R? = converter.onConvert(type, response)
        // The parse type is BookListTop3 from the token, not R; a result that is not an R fails
        // the cast and is wrapped.
        return result as R
    } catch (e: NetException) {
        // A NetException from the converter passes through with its original type.
        throw e
    } catch (e: Throwable) {
        throw ConvertException(response, cause = e)
    }
}
