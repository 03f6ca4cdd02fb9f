/*
 * Builds and runs a POST request in the current coroutine, with the body parsed as
 * YzResponse<ResultCode>.
 */
package com.youth.login.view

import com.android.net.data.YzResponse
import com.drake.net.NetConfig
import com.drake.net.request.Method
import com.drake.net.request.BodyRequest
import com.drake.net.request.setKType
import com.youth.login.model.ResultCode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 发起POST请求并解析为YzResponse<ResultCode>
 */
suspend inline fun CoroutineScope.postFromNetBaseForResultCode(
    url: String, tag: Any?, noinline block: (BodyRequest.() -> Unit)?
): YzResponse<ResultCode> {
    // Throws if the coroutine is already cancelled, so no request is built.
    coroutineContext.ensureActive()
    return BodyRequest().apply {
        setPath(url)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)
        // The caller's block runs before the global interceptor, so the interceptor sees its
        // settings.
        NetConfig.requestInterceptor?.interceptor(this)
        // Sets the full generic type so the body is converted to YzResponse<ResultCode>.
        okHttpRequest.setKType(typeOf<YzResponse<ResultCode>>())
    }.execute()
}
