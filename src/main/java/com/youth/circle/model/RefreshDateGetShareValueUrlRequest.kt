/*
 * Fetches share link info with a blocking GET from within a suspend function, repeating the
 * network library's request steps by hand and returning the converted
 * YzResponse<ShareValueUrlInfo>.
 */
package com.youth.circle.model

import com.android.net.data.YzResponse
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import com.youth.circle.model.data.ShareValueUrlInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 以GET请求获取分享链接信息
 */
internal suspend fun CoroutineScope.refreshDateGetShareValueUrlRequest(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)?,
): YzResponse<ShareValueUrlInfo> {
    coroutineContext.ensureActive()
    return UrlRequest().run {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // Caller customization runs before the global interceptor, so the interceptor sees the
        // final parameters.
        block?.invoke(this)

        NetConfig.requestInterceptor?.interceptor(this)

        val returnType = typeOf<YzResponse<ShareValueUrlInfo>>()
        okHttpRequest.setKType(returnType)


        val request = buildRequest()
        // execute() is synchronous and blocks the current thread until the response arrives.
        val response = okHttpClient.newCall(request).execute()
        try {
            // A TypeToken subclass keeps the generic argument of YzResponse, which erasure would
            // otherwise drop.
            val kType = RefreshDateShareValueUrlType().type
            converter.onConvert<YzResponse<ShareValueUrlInfo>>(kType, response)
        } catch (e: NetException) {
            // Network errors propagate unchanged.
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, null, e)
        }
    }
}
