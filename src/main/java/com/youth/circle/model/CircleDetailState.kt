/*
 * The sealed class defines the closed set of states the circle detail MVI flow can emit: two
 * payload-free markers, plus success and failure results that carry data or a message string.
 */
package com.youth.circle.model

import com.android.mvi.MviState
import com.youth.circle.model.data.CircleClockInMsgInfo
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.OperationInfo
import com.youth.circle.model.data.ShareValueUrlInfo

sealed class CircleDetailState : MviState {
    object Loading : CircleDetailState()

    object NONE : CircleDetailState()


    //圈子详情
    data class GetArticleDetailsSuccess(val data: CircleInfo) : CircleDetailState()
    data class GetArticleDetailsFail(val msg: String) : CircleDetailState()
    /**
     * This is a failure case separate from GetArticleDetailsFail, so a `when` over states can give
     * it its own branch; like that state, it carries only a message.
     */
    data class GetArticleDetails803(val msg: String) : CircleDetailState()

    //获取分享的链接
    data class GetShareUrlSuccess(val data: ShareValueUrlInfo) : CircleDetailState()
    data class GetShareUrlFail(val msg: String) : CircleDetailState()

    //操作对应的功能
    object GetOperationFinally : CircleDetailState()
    data class GetOperationSuccess(val data: List<OperationInfo>) : CircleDetailState()
    data class GetOperationFail(val msg: String) : CircleDetailState()

    data class GetCommentOperationSuccess(val data: List<OperationInfo>) : CircleDetailState()

    data class GetRecommendWillPushMsgSuccess(val data: Boolean) : CircleDetailState()

    data class GetRecommendLimitThreeSuccess(val data: Boolean) : CircleDetailState()

    /**
     * `content` is nullable, so collectors must handle a success that has no message info.
     */
    data class GetShowToastMsgSuccess(val content: CircleClockInMsgInfo?) : CircleDetailState()
}
