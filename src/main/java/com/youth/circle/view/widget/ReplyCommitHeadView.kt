/*
 * Inflates a comment header row, binds a CommentInfo into it, and forwards taps and long presses
 * to the two optional lambdas given to the constructor. The same callbacks are set on both the
 * root and the expandable comment text, so a touch on either reaches the caller. getCachedView
 * memoizes findViewById results in viewCache, and clearViewCache empties that map.
 */
package com.youth.circle.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.common.ui.expandable.ExpandableTextView
import com.youth.circle.R
import com.youth.circle.model.data.CommentInfo

class ReplyCommitHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    mOnClickListener: (() -> Unit)? = null,
    mOnLongClickListener: (() -> Unit)? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Declared before the init block because init already calls getCachedView. Kotlin runs
     * property initializers and init blocks in source order, so if this were placed later the map
     * would still be null there.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.item_commit_reply_head, this, true)
        val commentText = getCachedView(R.id.commentText) as ExpandableTextView
        // Once the text view has its own click listener it handles its own taps, so it needs the
        // same callbacks as the root.
        commentText.setOnClickListener {
            mOnClickListener?.invoke()
        }
        commentText.setOnLongClickListener {
            mOnLongClickListener?.invoke()
            // Returning true consumes the long press, so no click is delivered
            // when the finger lifts.
            return@setOnLongClickListener true
        }

        setOnClickListener {
            mOnClickListener?.invoke()
        }
        setOnLongClickListener {
            mOnLongClickListener?.invoke()
            return@setOnLongClickListener true
        }
    }

    fun setData(item: CommentInfo) {
        // Stores the bound comment as this view's tag.
        tag = item
        (getCachedView(R.id.mCommitUserView) as CommitUserView?)?.bindComment(item, true)
        val commentText = getCachedView(R.id.commentText) as ExpandableTextView?
        if (item.content.isNullOrEmpty()) {
            commentText?.visibility = View.GONE
        } else {
            commentText?.visibility = View.VISIBLE
            commentText?.content = item.content
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // Only views that were found are cached, so an id with no matching child is looked up
        // again on every call.
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById(id)
            cachedView?.let {
                viewCache[id] = it
            }
        }
        return cachedView
    }
}
