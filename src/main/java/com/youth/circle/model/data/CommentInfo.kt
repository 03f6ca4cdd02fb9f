/*
 * Serializable comment that can nest replies in subComments and carries a UI status through
 * StatusHolder.
 */
package com.youth.circle.model.data

import com.android.common.ui.expandable.span.StatusHolder
import com.android.common.ui.expandable.type.StatusType
import java.io.Serializable

/**
 * 评论信息
 */
class CommentInfo(
        var commentId: String? = null,
        val parentId: String?,
        var commentCount: String?,
        val content: String?,
        val createTime: String?,
        var shelfLike: Int? = 2,
        var articleId: String? = null,
        var commentLike: Int? = 0,
        var commentType: String? = null,
        val userInfo: UserInfo?,
        val replyUserInfo: UserInfo?,
        val commentImages: List<String>?,
        val subComments: List<CommentInfo>?
) : Serializable, StatusHolder {
    /**
     * Transient keeps the status out of serialization, so a deserialized comment starts with a
     * null status until it is set again.
     */
    @Transient//序列化忽略
    private var mStatusType: StatusType? = null
    override var status: StatusType?
        get() = mStatusType
        set(type) {
            mStatusType = type
        }
}
