/*
 * Turns circle-article intents into screen states. reduce records the article and tab ids from
 * each intent, starts a request in the view model's net scope, and returns at once; the request
 * later pushes its outcome through set. A refresh fires the article detail, operation list and app
 * config requests together, then handles their replies in a fixed order once all three have
 * arrived. Top-level functions that capture the view model build the request bodies, and the catch
 * and finally handlers on each scope decide which failure or completion states reach the view.
 */
package com.youth.circle.model

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.NetAndroidScopes
import com.android.net.scope.runIo
import com.drake.net.Net
import com.drake.net.NetConfig
import com.drake.net.Post
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import com.drake.net.interfaces.NetDeferred
import com.drake.net.reflect.typeTokenOf
import com.drake.net.request.Method
import com.drake.net.request.UrlRequest
import com.drake.net.request.setKType
import com.youth.circle.CircleTypeUtil
import com.youth.circle.model.data.CircleClockInMsgInfo
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.OperationInfo
import com.youth.circle.model.data.ShareValueUrlInfo
import com.youth.circle.model.getRecommendWillPushMsg as recommendWillPushMsg
import com.youth.circle.model.getRefreshDate as refreshDate
import java.util.HashMap
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

/**
 * Most data-carrying states are not returned by reduce; background requests deliver them later
 * through set.
 */
class CircleDetailViewModel :
    MVIViewModel<CircleDetailState, CircleDetailIntent, CircleDetailIAction>() {
    //帖子id
    private var articleId: String = ""
    /**
     * Like articleId, this is overwritten from each intent that carries a tab id, before the
     * request that uses it starts.
     */
    private var circleTabId: String = ""

    /**
     * The screen starts in Loading until the first Refresh request answers.
     */
    override fun initialStates(): CircleDetailState {
        return CircleDetailState.Loading
    }

    /**
     * Refresh returns Loading at once while its requests run. Every other intent falls through to
     * NONE, so those intents show their results only through set.
     */
    override suspend fun reduce(intent: CircleDetailIntent): CircleDetailState {
        when (intent) {
            is CircleDetailIntent.Refresh -> {
                // The comparison only skips a redundant write; afterwards articleId always equals
                // the intent's id, which is what the request uses.
                if (this.articleId != intent.articleId) {
                    this.articleId = intent.articleId
                }
                // Launched and not awaited, so reduce returns before any of the three refresh
                // requests completes.
                getRefreshDate(articleId)
                return CircleDetailState.Loading
            }

            is CircleDetailIntent.GetOperation -> {
                if (this.articleId != intent.articleId) {
                    this.articleId = intent.articleId
                }
                // Passing true makes the finally handler emit GetOperationFinally when this scope
                // ends.
                getOperation(articleId, true)
            }

            is CircleDetailIntent.GetRecommendLimitThree -> {
                if (this.articleId != intent.articleId) {
                    this.articleId = intent.articleId
                }
                if (this.circleTabId != intent.circleTabId) {
                    this.circleTabId = intent.circleTabId
                }
                // Both ids go out as query parameters; a false data value still emits the success
                // state, and only a null one is dropped.
                getRecommendLimitThree(articleId, circleTabId)
            }

            is CircleDetailIntent.GetRecommendWillPushMsg -> {
                if (this.articleId != intent.articleId) {
                    this.articleId = intent.articleId
                }
                getRecommendWillPushMsg(articleId)
            }

            is CircleDetailIntent.GetShowToastMsg -> {
                if (this.articleId != intent.articleId) {
                    this.articleId = intent.articleId
                }
                getShowToastMsg(articleId)
            }

            is CircleDetailIntent.GetCommentOperation -> getCommentOperation(intent.commentId)
        }
        return CircleDetailState.NONE
    }

    private fun getRefreshDate(articleId: String) {
        val fetchViewData = scopeNetLife(block = getRefreshDateRequest(articleId, this))
        // The first catchCode argument becomes the failure message, so a thrown refresh error
        // reaches the view as the same state as a null article body.
        fetchViewData.catchCode { msg, _ ->
            set(CircleDetailState.GetArticleDetailsFail(msg))
        }
    }

    private fun getOperation(articleId: String, acceptTo: Boolean) {
        val fetchViewData = scopeNetLife(block = getOperationRequest(articleId, this))
        fetchViewData.catchCode { _, msg, _ ->
            set(CircleDetailState.GetOperationFail(msg))
        }
        // The handler ignores its Throwable? argument, so GetOperationFinally does not depend on
        // how the scope ended.
        fetchViewData.finally(getOperationSuccessHandler(acceptTo, this))
    }

    /**
     * This runs inside reduce itself rather than in a net scope, so reduce does not return until
     * the request finishes. Failures and missing data set no state.
     */
    private fun getCommentOperation(commentId: String) {
        // The map always has one entry, so the isNotEmpty check always passes and the body is
        // always sent as JSON.
        val map = mapOf("commentId" to commentId)
        val request = Net.post("/app/comment/operation/operationList")
        if (map.isNotEmpty()) {
            request.json(map)
        }
        // Synchronous request; failures end up in the Result instead of being thrown
        val result = request.toResult<YzResponse<List<OperationInfo>>>()
        val list = result.getOrNull()?.data
        // Only the Result and the presence of data are checked here, not the response's own
        // isSuccess. An empty list still emits GetCommentOperationSuccess.
        if (result.isSuccess && list != null) {
            set(CircleDetailState.GetCommentOperationSuccess(list))
        }
    }

    private fun getRecommendLimitThree(articleId: String, circleTabId: String) {
        val mfetchViewData = scopeNetLife {
            val map = HashMap<String, String>()
            map["articleId"] = articleId
            map["tabId"] = circleTabId
            // Awaiting inside the scope lets a thrown error reach the catch handler attached
            // below.
            val response = with(NetManner) { getFromNetBase<Boolean>(
                "/app/recommend/recommendLimitThree",
                map
            ) }.await()
            if (response.isSuccess()) {
                response.data?.let {
                    set(CircleDetailState.GetRecommendLimitThreeSuccess(it))
                }
            }
        }
        // That handler's body is empty, so a failed recommend check leaves the state unchanged.
        mfetchViewData.catchCode(recommendLimitThreeCatch)
    }

    /**
     * The scope body calls the top-level extension through its import alias, because this private
     * member has the same name.
     */
    private fun getRecommendWillPushMsg(articleId: String) {
        val mfetchViewData = scopeNetLife(block = getRecommendWillPushMsgRequest(articleId, this))
        mfetchViewData.catchCode(RecommendWillPushMsgCatchCode)
    }

    /**
     * Called on the refresh path after all three replies have arrived; it sets at most two states.
     */
    internal suspend fun getArticleDetail(response: YzResponse<CircleInfo?>) {
        with(response) {
            // A null body counts as failure whatever the code is. For example, code "803" with
            // null data emits GetArticleDetailsFail and then GetArticleDetails803.
            if (data == null) {
                set(CircleDetailState.GetArticleDetailsFail(message))
            } else {
                set(
                    CircleDetailState.GetArticleDetailsSuccess(
                        data!!.run {
                            // CircleTypeUtil computes the item type inside runIo and writes it
                            // into the CircleInfo before wrapping it, so the success state carries
                            // an already-typed item.
                            runIo {
                                circleItemType = CircleTypeUtil.circleType(this@run)
                                this@run
                            }
                        }
                    )
                )
            }
            // This check runs after either branch, not instead of it: a reply with code "803" and
            // a non-null body emits the success state followed by GetArticleDetails803.
            if (code == "803") {
                set(CircleDetailState.GetArticleDetails803(message))
            }
        }
    }

    internal fun getOperation(
        response: YzResponse<List<OperationInfo>?>,
    ) {
        with(response) {
            if (isSuccess()) {
                data?.run {
                    // A successful reply with a null or empty list emits no state at all.
                    if (isNotEmpty()) {
                        set(CircleDetailState.GetOperationSuccess(this))
                    }
                }
            } else {
                set(CircleDetailState.GetOperationFail(message))
            }
        }
    }

    internal fun getShareUrl(
        response: YzResponse<ShareValueUrlInfo?>,
    ) {
        with(response) {
            // Any failure, or a successful reply without data, becomes GetShareUrlFail carrying
            // the response message.
            if (isSuccess() && data != null
            ) {
                set(CircleDetailState.GetShareUrlSuccess(data!!))
            } else {
                set(CircleDetailState.GetShareUrlFail(message))
            }
        }
    }

    private fun getShowToastMsg(articleId: String) {
        scopeNetLife {
            val bodyMap = HashMap<String, String>()
            bodyMap["articleId"] = articleId
            // No catch handler is attached to this scope, and a null awaited result emits nothing.
            with(NetManner) { clockInMsg<CircleClockInMsgInfo?>(bodyMap) }
                .await()?.run {
                    set(CircleDetailState.GetShowToastMsgSuccess(this))
                }
        }
    }
}

//公共操作列表
internal fun getOperationRequest(articleId: String, vm: CircleDetailViewModel): suspend CoroutineScope.() -> Unit = {
    val requestMap = hashMapOf<String, Any?>()
    requestMap["articleId"] = articleId
    val response = postOperationList(requestMap).await()
    if (response.isSuccess()){
        val data = response.data
        // This follows the same rule as the refresh-path getOperation: an empty or null list on
        // success emits no state.
        if (data.isNullOrEmpty()) {

        } else {
            vm.set(CircleDetailState.GetOperationSuccess(data))
        }
    }else{
        vm.set(CircleDetailState.GetOperationFail(response.message))
    }
}

/**
 * Adapts onGetOperationFinally to the scope's finally signature; the Throwable? argument is
 * dropped.
 */
internal fun getOperationSuccessHandler(isFinallyShowToast: Boolean, vm: CircleDetailViewModel): NetAndroidScopes.(Throwable?) -> Unit = {
    vm.onGetOperationFinally(isFinallyShowToast)
}

// 请求结束后按需通知界面
fun CircleDetailViewModel.onGetOperationFinally(isFinallyShowToast: Boolean) {
    // getOperation passes true, so the GetOperation intent always ends with GetOperationFinally.
    if (isFinallyShowToast) {
        set(CircleDetailState.GetOperationFinally)
    }
}

// 并发请求文章详情、操作列表和应用配置, 全部返回后再依次处理
suspend fun CircleDetailViewModel.getRefreshDate(articleId: String) =
    coroutineScope {
        // The detail and operation requests each get their own map with the same single articleId
        // entry; the app config request sends no parameters.
        val hashMap = hashMapOf("articleId" to articleId)
        val deferredDetail = with(NetManner) {
            getFromNetBase<CircleInfo?>(
                "/app/circleArticle/articleDetails", hashMap
            )
        }

        val hashMapOp = hashMapOf("articleId" to articleId)
        val deferredOperation = with(NetManner) {
            postFromNetBase<List<OperationInfo>?>(
                "/app/circleOperation/operationList",
                map = hashMapOp
            )
        }

        val deferredShareUrl = with(NetManner) {
            getFromNetBase<ShareValueUrlInfo?>(
                "/app/sys/appConfig"
            )
        }

        // All three are awaited before any handler runs, so the slowest request delays every
        // state. If any await throws, none of the handlers below run.
        val detailResponse = deferredDetail.await()
        val operationResponse = deferredOperation.await()
        val shareResponse = deferredShareUrl.await()
        // States are set in a fixed order: detail first, then share URL, then operations.
        getArticleDetail(response = detailResponse)
        getShareUrl(response = shareResponse)
        getOperation(response = operationResponse)
    }

// The view model's refresh block: the three requests above, in its network scope.
internal fun getRefreshDateRequest(articleId: String, vm: CircleDetailViewModel): suspend CoroutineScope.() -> Unit =
    { vm.refreshDate(articleId) }

// 请求公共操作列表
fun CoroutineScope.postOperationList(map: HashMap<String, Any?>) =
    Post<YzResponse<List<OperationInfo>>>("/app/circleOperation/operationList") {
        // The body is set up by OperationListBodyBlock, which receives null and the given map.
        OperationListBodyBlock(null, map).invoke(this)
    }

// 出错时不做处理
val recommendLimitThreeCatch: NetAndroidScopes.(Throwable, String, Int) -> Unit = { _, _, _ ->

}

/**
 * 查询文章的推荐推送状态，成功时更新页面状态
 */
internal suspend fun CircleDetailViewModel.getRecommendWillPushMsg(articleId: String) {
    // coroutineScope keeps the caller suspended until the push status has been fetched and
    // handled.
    coroutineScope {
        val map = hashMapOf<String, Any?>()
        map["articleId"] = articleId
        // Because the context carries a new SupervisorJob, this async is not a child of
        // coroutineScope, so its failure surfaces only through await.
        val deferred = NetDeferred(async(Dispatchers.IO + SupervisorJob()) {
            recommendWillPushMsgRequest("/app/recommend/recommendWillPushMsg", null) {
                NetManner.applyRequestParams(this, map, null)
            }
        })
        val result = deferred.await()
        // A false status is non-null and still emits the success state; only a null data field is
        // dropped.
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
    // Fails fast if the calling coroutine is already cancelled, before any request is built.
    coroutineContext.ensureActive()
    return UrlRequest().run {
        setPath(path)
        method = Method.GET
        // The context's CoroutineExceptionHandler, or null when there is none, becomes the request
        // group.
        setGroup(coroutineContext[CoroutineExceptionHandler])
        setTag(tag)
        // The block runs before the global interceptor, so the interceptor sees the parameters
        // added by applyRequestParams.
        block?.invoke(this)

        NetConfig.requestInterceptor?.interceptor(this)

        val returnType = typeOf<YzResponse<Boolean>>()
        // The expected return type is recorded on the OkHttp request before buildRequest creates
        // the call.
        okHttpRequest.setKType(returnType)

        val request = buildRequest()
        // execute blocks the current thread, which here is the IO dispatcher chosen in
        // getRecommendWillPushMsg.
        val response = okHttpClient.newCall(request).execute()
        try {
            val kType = typeTokenOf<YzResponse<Boolean>>()
            converter.onConvert<YzResponse<Boolean>>(kType, response)
        } catch (e: NetException) {
            // A NetException passes through unchanged, while any other converter error, such as a
            // parse failure, becomes a ConvertException carrying the response.
            throw e
        } catch (e: Throwable) {
            throw ConvertException(response, null, e)
        }
    }
}

// The view model's block for the push check, in its network scope.
internal fun getRecommendWillPushMsgRequest(articleId: String, vm: CircleDetailViewModel): suspend CoroutineScope.() -> Unit =
    { vm.recommendWillPushMsg(articleId) }

/** 推荐推送状态请求出错时不做处理 */
internal val RecommendWillPushMsgCatchCode = { catchCode: NetAndroidScopes, e: Throwable, message: String, code: Int ->
}
