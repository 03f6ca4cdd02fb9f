/*
 * Finds the visible post row whose comment view is tagged with the given CircleInfo and rewrites
 * that row's comment-count text in place. Only children currently attached to the RecyclerView are
 * scanned, so rows that are off-screen are left alone.
 */
package com.youth.circle.ext

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.common.utils.formatCountCapped
import com.android.common.utils.log.Logger
import com.example.lib_circle_post.R
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.widget.CircleCommitView
import com.youth.circle.view.widget.post.AbstractCirclePost

/**
 * 更新列表中与该动态对应条目上显示的评论数
 */
fun RecyclerView.updateCommentCount(circle: CircleInfo) {
    val count = childCount
    if (count <= 0) return@updateCommentCount
    // i is an index among the attached child views, not an adapter position.
    for (i in 0 until count) {
        val view = getChildAt(i)
        if (view is AbstractCirclePost) {
            val commitCircleView = view.findViewById<CircleCommitView>(R.id.circle_commit_view)
            if (commitCircleView?.tag == circle) {
                Logger.d("findCommitCircle articleId: ${circle.articleId} tag: ${commitCircleView.tag}  position: $i count: ${circle.commentArticleCount}")
                commitCircleView.findViewWithTag<TextView>("tv_commit_num")?.text = circle.commentArticleCount.formatCountCapped()
                // The loop stops at the first matching row, so any later row with an equal tag
                // keeps its old count.
                break
            }
        }
    }
}
