/*
 * Displays a book's rounded cover and title, and forwards taps on the change button to a
 * caller-set callback. The caller fills the view through `setBookInfo` and decides what editing
 * means through `onEditAction`.
 */
package com.youth.circle.edit.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.android.common.ui.image.loadRoundedSimple
import com.youth.circle.edit.R
import kotlinx.android.synthetic.main.circle_edit_layout_read_display.view.*

/**
 * 带编辑按钮的图书信息展示布局
 */
class ReadEditDisplayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    // While null, tapping the change button does nothing.
    var onEditAction: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.circle_edit_layout_read_display, this)
        initClickListeners()
    }

    private fun initClickListeners() {
        btnBookChange.setOnClickListener {
            onEditAction?.invoke()
        }
    }

    fun setBookInfo(coverUrl: String?, title: String) {
        // The cover is drawn with a corner radius of 6.
        ivBookImg.loadRoundedSimple(coverUrl, 6f)
        tvBookName.text = title
    }

}
