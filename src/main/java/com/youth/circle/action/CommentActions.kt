/*
 * Declares comment-related capability checks and UI hooks with defaults, where every check returns
 * false and every hook does nothing, so an implementer overrides only what it supports.
 */
package com.youth.circle.action

import com.youth.circle.model.data.CommentInfo

interface CommentActions {
    fun canCancelRecommend(): Boolean = false
    fun canDeleteCircle(): Boolean = false
    fun canLocus(): Boolean = false
    fun canTou(): Boolean = false
    fun canRecommend(): Boolean = false
    fun canPing(): Boolean = false
    fun showKeyBar(
        pingId: String? = null, pingUserId: String? = null, pingUserName: String? = null,
        tid: String? = null, evaluateId: String? = null
    ) {
    }

    fun showAllComment(info: CommentInfo) {
    }

    /**
     * Suspending, so an override may call other suspend functions; the default denies deletion.
     */
    suspend fun canDeleteCommit(userId: String?, commentId: String?): Boolean = false
}
