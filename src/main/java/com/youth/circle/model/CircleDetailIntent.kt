/*
 * Sealed set of intents in which every case carries the id it targets: an article id for most, a
 * comment id for GetCommentOperation, and also a circle tab id for GetRecommendLimitThree.
 */
package com.youth.circle.model

import com.android.mvi.MviIntent

sealed class CircleDetailIntent : MviIntent {
    data class Refresh(val articleId: String) : CircleDetailIntent()

    data class GetOperation(val articleId: String) : CircleDetailIntent()
    data class GetShowToastMsg(val articleId: String) : CircleDetailIntent()
    data class GetCommentOperation(val commentId: String) : CircleDetailIntent()
    data class GetRecommendLimitThree(val articleId: String, val circleTabId: String) :
        CircleDetailIntent()

    data class GetRecommendWillPushMsg(val articleId: String) : CircleDetailIntent()
}
