package com.youth.circle.model

import androidx.lifecycle.b
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.android.net.data.YzResponse
import com.android.net.scope.NetAndroidScopes
import com.android.net.scope.runIo
import com.drake.net.Net
import com.youth.circle.CircleTypeUtil
import com.youth.circle.model.data.CircleClockInMsgInfo
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.OperationInfo
import com.youth.circle.model.data.ShareValueUrlInfo
import kotlinx.coroutines.CoroutineScope

class CircleDetailViewModel :
    MVIViewModel<CircleDetailState, CircleDetailIntent, CircleDetailIAction>() {
    //帖子id
    private var articleId: String = ""
    /**
     * Held only for GetRecommendLimitThree; it is replaced whenever that intent carries a
     * different value.
     */
    private var circleTabId: String = ""

    override fun initialStates(): CircleDetailState {
        return CircleDetailState.Loading
    }

    override suspend fun reduce(intent: CircleDetailIntent): CircleDetailState {
        when (intent) {
            is CircleDetailIntent.Refresh -> {
                // After this, articleId always equals the id carried by the intent.
                if (this.articleId != intent.articleId) {
                    this.articleId = intent.articleId
                }
                getRefreshDate(articleId)
                // Refresh reports Loading at once; the detail state follows when the request ends.
                return CircleDetailState.Loading
            }

            is CircleDetailIntent.GetOperation -> {
                if (this.articleId != intent.articleId) {
                    this.articleId = intent.articleId
                }
                getOperation(articleId, true)
            }

            is CircleDetailIntent.GetRecommendLimitThree -> {
                if (this.articleId != intent.articleId) {
                    this.articleId = intent.articleId
                }
                if (this.circleTabId != intent.circleTabId) {
                    this.circleTabId = intent.circleTabId
                }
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
        // Every intent except Refresh returns NONE; its result arrives later through set().
        return CircleDetailState.NONE
    }

    private fun getRefreshDate(articleId: String) {
        val fetchViewData = b(block = getRefreshDateRequest(articleId, this))
        fetchViewData.catchCode { msg, _ ->
            set(CircleDetailState.GetArticleDetailsFail(msg))
        }
    }

    private fun getOperation(articleId: String, acceptTo: Boolean) {
        val fetchViewData = b(block = getOperationRequest(articleId, this))
        fetchViewData.catchCode { _, msg, _ ->
            set(CircleDetailState.GetOperationFail(msg))
        }
        fetchViewData.finally(getOperationSuccessHandler(acceptTo, this))
    }

    private fun getCommentOperation(commentId: String) {
        val map = mapOf("commentId" to commentId)
        val request = Net.post("/app/comment/operation/operationList")
        if (map.isNotEmpty()) {
            request.json(map)
        }
        // Synchronous request; failures end up in the Result instead of being thrown
        val result = request.toResult<YzResponse<List<OperationInfo>>>()
        val list = result.getOrNull()?.data
        // A failed Result or null list emits nothing.
        if (result.isSuccess && list != null) {
            set(CircleDetailState.GetCommentOperationSuccess(list))
        }
    }

    private fun getRecommendLimitThree(articleId: String, circleTabId: String) {
        val mfetchViewData = b {
            val map = HashMap<String, String>()
            map["articleId"] = articleId
            map["tabId"] = circleTabId
            val response = with(NetManner) { getFromNetBase<Boolean>(
                "/app/recommend/recommendLimitThree",
                map
            ) }.await()
            // A failed response or null data emits no state here; only errors raised by the
            // request reach the catch handler below.
            if (response.isSuccess()) {
                response.data?.let {
                    set(CircleDetailState.GetRecommendLimitThreeSuccess(it))
                }
            }
        }
        mfetchViewData.catchCode(recommendLimitThreeCatch)
    }

    private fun getRecommendWillPushMsg(articleId: String) {
        val mfetchViewData = b(block = getRecommendWillPushMsgRequest(articleId, this))
        mfetchViewData.catchCode(RecommendWillPushMsgCatchCode)
    }

    internal suspend fun getArticleDetail(response: YzResponse<CircleInfo?>) {
        with(response) {
            // Null data always ends in GetArticleDetailsFail, whatever the code says.
            if (data == null) {
                set(CircleDetailState.GetArticleDetailsFail(message))
            } else {
                set(
                    CircleDetailState.GetArticleDetailsSuccess(
                        data!!.run {
                            // The item type is computed inside runIo, and the same item is
                            // returned with circleItemType already set.
                            runIo {
                                circleItemType = CircleTypeUtil.circleType(this@run)
                                this@run
                            }
                        }
                    )
                )
            }
            // This check runs after the detail branch above, so a response with code "803" emits
            // two states: the success or fail state first, then GetArticleDetails803.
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
                    // An empty list emits nothing, neither success nor fail.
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
            // Success needs both a success flag and non-null data; anything else emits
            // GetShareUrlFail with the response message.
            if (isSuccess() && data != null
            ) {
                set(CircleDetailState.GetShareUrlSuccess(data!!))
            } else {
                set(CircleDetailState.GetShareUrlFail(message))
            }
        }
    }

    private fun getShowToastMsg(articleId: String) {
        b {
            val bodyMap = HashMap<String, String>()
            bodyMap["articleId"] = articleId
            // A null result emits nothing, so the view gets no state for this request.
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
        // A successful reply with null or empty data sets no state at all.
        if (data.isNullOrEmpty()) {

        } else {
            vm.set(CircleDetailState.GetOperationSuccess(data))
        }
    }else{
        vm.set(CircleDetailState.GetOperationFail(response.message))
    }
}

internal fun getOperationSuccessHandler(isFinallyShowToast: Boolean, vm: CircleDetailViewModel): NetAndroidScopes.(Throwable?) -> Unit = {
    // Runs whether the request succeeded or failed.
    vm.onGetOperationFinally(isFinallyShowToast)
}

// 请求结束后按需通知界面
fun CircleDetailViewModel.onGetOperationFinally(isFinallyShowToast: Boolean) {
    // When false, no finishing state reaches the interface.
    if (isFinallyShowToast) {
        set(CircleDetailState.GetOperationFinally)
    }
}
