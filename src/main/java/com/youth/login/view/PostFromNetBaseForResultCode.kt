package com.youth.login.view

import com.android.net.data.YzResponse
import com.drake.net.NetConfig
import com.drake.net.request.Method
import com.drake.net.request.b
import com.drake.net.request.d
import com.youth.login.model.ResultCode
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 发起POST请求并解析为YzResponse<ResultCode>
 */
suspend inline fun CoroutineScope.postFromNetBaseForResultCode(
    url: String, tag: Any?, noinline block: (b.() -> Unit)?
): YzResponse<ResultCode> {
    // If the scope is already cancelled, this throws CancellationException before any request is
    // built.
    coroutineContext.ensureActive()
    return b().apply {
        R(url)
        O(Method.POST)
        I(coroutineContext[CoroutineExceptionHandler])
        a0(tag)
        // The caller's block runs after the fixed calls above and can act on their result.
        block?.invoke(this)
        NetConfig.requestInterceptor?.interceptor(this)
        // typeOf keeps the ResultCode type argument, which a plain class reference would lose.
        d.k(j(), typeOf<YzResponse<ResultCode>>())
    }.execute()
}
