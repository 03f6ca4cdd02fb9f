/*
 * Picks and configures a post view for one circle type and hands it out through PostViewProvider.
 * A nonzero circleType builds the post at construction, turning the number into a type name with
 * CircleTypeUtil. Otherwise getView returns null until createPost is called. Each post first gets
 * the display flags from the constructor and then gets its type-specific view.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import com.youth.circle.CircleTypeUtil
import com.youth.circle.view.widget.post.AbstractCirclePost
import com.youth.circle.view.widget.post.CircleBookPostViewView
import com.youth.circle.view.widget.post.CircleColleaguePostView
import com.youth.circle.view.widget.post.CircleNormalPostView
import com.youth.circle.view.widget.post.CircleRunPostViewView
import com.youth.circle.view.widget.post.PostViewProvider

internal class CircleBaseView @JvmOverloads constructor(
    val context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0,
    val circleType: Int = 0,
    val needCommit: Boolean? = null,
    val needLike: Boolean? = null,
    val needExpend: Boolean? = null,
    val contract: Boolean? = null,
    val needFastShare: Boolean = false,
    val needCopyContent: Boolean = false,
    val noNeedCommitView: Boolean = false
) : PostViewProvider {
    /**
     * Held only here. Each createPost call replaces it.
     */
    private var post: AbstractCirclePost? = null

    init {
        if (circleType != 0) {
            createPost(CircleTypeUtil.typeName(circleType))
        }
    }

    /**
     * The checks run in order and the first substring that matches wins. A name holding both
     * "like_card" and "book" gets the colleague post. A name matching none gets the normal post.
     */
    fun createPost(type: String) {
        post = when {
            type.contains("like_card") -> {
                CircleColleaguePostView(context, attrs, defStyleAttr, type)
            }

            type.contains("book") -> {
                CircleBookPostViewView(context, attrs, defStyleAttr, type)
            }

            type.contains("run_upload") || type.contains("run_outdoor") -> {
                CircleRunPostViewView(context, attrs, defStyleAttr, type)
            }

            else -> {
                CircleNormalPostView(context, attrs, defStyleAttr, type)
            }
        }
        // setCircleFlags always runs before addTypeSpecificView.
        post?.run {
            setCircleFlags(
                needCommit,
                needLike,
                needExpend,
                contract,
                needFastShare,
                needCopyContent,
                noNeedCommitView
            )
            addTypeSpecificView(type, attrs, defStyleAttr)
        }
    }

    /**
     * Returns the current post, or null if no post has been built.
     */
    override fun getView(): AbstractCirclePost? {
        return post?.let {
            it
        } ?: return null
    }
}
