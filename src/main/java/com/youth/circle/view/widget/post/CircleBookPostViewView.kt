/*
 * Extends the normal post with a book view, which is added only for types containing "book" and is
 * filled with the post's bookInfo after the base data binding.
 */
package com.youth.circle.view.widget.post

import android.content.Context
import android.util.AttributeSet

import com.youth.circle.model.data.CircleInfo
import com.youth.circle.view.widget.CircleBookView

class CircleBookPostViewView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    type: String
) : CircleNormalPostView(context, attrs, defStyleAttr, type) {
    private var mBookView: CircleBookView? = null

    override fun initExtraViews(
        type: String,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) {
        if (type.contains("book")) {
            addBookView(attrs, defStyleAttr)
        }
    }

    private fun addBookView(attrs: AttributeSet?, defStyleAttr: Int) {
        mBookView = CircleBookView(context, attrs, defStyleAttr).apply {
            addPostView(this)
        }
    }

    /**
     * The base binding runs first; the book view then gets bookInfo, and for types without "book"
     * the null check skips that step.
     */
    override fun bindCircleInfo(circleInfo: CircleInfo) {
        super.bindCircleInfo(circleInfo)
        mBookView?.bindBook(circleInfo.bookInfo)
    }


}
