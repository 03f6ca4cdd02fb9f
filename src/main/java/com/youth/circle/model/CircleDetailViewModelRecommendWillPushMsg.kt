package com.youth.circle.model

import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.drake.net.NetConfig
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interfaces.NetDeferred
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlin.reflect.typeOf
import com.youth.circle.model.getRecommendWillPushMsg as recommendWillPushMsg

/**
 * 查询文章的推荐推送状态，成功时更新页面状态
 */
internal suspend fun CircleDetailViewModel.getRecommendWillPushMsg(articleId: String) {
    coroutineScope {
        val map = hashMapOf<String, Any?>()
        map["articleId"] = articleId
        // SupervisorJob() becomes the parent of this async, so cancelling the surrounding scope
        // does not cancel the request itself; await still rethrows its failure.
        val deferred = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            recommendWillPushMsgRequest("/app/recommend/recommendWillPushMsg", null) {
                NetManner.applyRequestParams(this, map, null)
            }
        })
        val result = deferred.await()
        // Only a success with non-null data updates state; a failed or empty result leaves the
        // state unchanged.
        if (result.isSuccess()) {
            result.data?.let {
                set(CircleDetailState.GetRecommendWillPushMsgSuccess(it))
            }
        }
    }
}

/** 以GET请求获取推荐推送状态 */
private suspend fun CoroutineScope.recommendWillPushMsgRequest(
    path: String,
    tag: Any? = null,
    block: (UrlRequest.() -> Unit)?,
): YzResponse<Boolean> {
    coroutineContext.ensureActive()
    return UrlRequest().run {
        setPath(path)
        method = Method.GET
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        block?.invoke(this)

        NetConfig.requestInterceptor?.interceptor(this)

        val returnType = typeOf<YzResponse<Boolean>>()
        okHttpRequest.setKType(returnType)

        val request = buildRequest()
        // execute() blocks the calling thread, which is why the caller runs this on
        // Dispatchers.IO.
        val response = okHttpClient.newCall(request).execute()
        try {
            val kType = typeTokenOf<YzResponse<Boolean>>()
            converter.onConvert<YzResponse<Boolean>>(kType, response)
        } catch (e: NetException) {
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, null, e)
        }
    }
}

// The view model's block for the push check, in its network scope.
internal fun getRecommendWillPushMsgRequest(articleId: String, vm: CircleDetailViewModel): suspend CoroutineScope.() -> Unit =
    { vm.recommendWillPushMsg(articleId) }
