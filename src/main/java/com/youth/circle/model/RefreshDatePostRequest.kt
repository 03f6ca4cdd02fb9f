/*
 * Posts to the given path and returns the operation slot list as YzResponse<List<OperationInfo>>,
 * running a synchronous OkHttp call from a suspend function. The steps match the GET helpers,
 * except that a BodyRequest with POST is built, so the caller's block can attach a JSON body.
 */
package com.youth.circle.model

import com.android.net.data.YzResponse
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.request.BodyRequest
import com.drake.net.request.Method
import com.drake.net.request.setKType
import com.youth.circle.model.data.OperationInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf

/**
 * 以POST请求获取圈子运营位列表
 */
internal suspend fun CoroutineScope.refreshDatePostRequest(
    path: String, tag: Any? = null, block: (BodyRequest.() -> Unit)?,
): YzResponse<List<OperationInfo>> {
    // Stops with cancellation before building anything if the scope is no longer active.
    coroutineContext.ensureActive()

    return BodyRequest().run {
        setPath(path)
        method = Method.POST
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)


        NetConfig.requestInterceptor?.interceptor(this)
        val returnType = typeOf<YzResponse<List<OperationInfo>>>()
        okHttpRequest.setKType(returnType)
        val request = buildRequest()

        val response = okHttpClient.newCall(request).execute()

        try {
            val kType = RefreshDateOperationListType().type
            converter.onConvert<YzResponse<List<OperationInfo>>>(kType, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            // Other failures become a ConvertException with the response attached, while a
            // NetException is rethrown untouched.
            throw ConvertException(response, null, e)
        }
    }


}
