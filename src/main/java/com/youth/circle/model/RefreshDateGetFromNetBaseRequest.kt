/*
 * Fetches circle info with a synchronous GET inside a suspend call, building the request the way
 * the network library does: path, method, group and tag are set, the caller's block and then the
 * global interceptor may adjust it, and the body is converted to YzResponse<CircleInfo>.
 */
package com.youth.circle.model

import com.android.net.data.YzResponse
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import com.youth.circle.model.data.CircleInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 以GET请求获取圈子信息
 */
internal suspend fun CoroutineScope.refreshDateGetFromNetBaseRequest(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)?,
): YzResponse<CircleInfo> {
    // Fails fast with cancellation if the scope is already cancelled.
    coroutineContext.ensureActive()
    return UrlRequest().run {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)

        NetConfig.requestInterceptor?.interceptor(this)

        val returnType = typeOf<YzResponse<CircleInfo>>()
        okHttpRequest.setKType(returnType)


        val request = buildRequest()
        val response = okHttpClient.newCall(request).execute()
        try {
            val kType = RefreshDateCircleInfoType().type
            converter.onConvert<YzResponse<CircleInfo>>(kType, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Any failure that is not a NetException, such as a parse error, is wrapped in a
            // ConvertException with the response.
            throw ConvertException(response, null, e)
        }
    }
}
