/*
 * Shows the pressed index tag as large centred text on an oval background and stays hidden until
 * show is called. Its colours and text size come from attributes, with defaults when they are
 * absent.
 */
package com.android.common.ui.index.indexbar.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.android.common.ui.R

/**
 * The big letter shown beside the index bar while a letter is pressed.
 */
class IndexBarTipsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.IndexBarTipsView)
        background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(a.getColor(R.styleable.IndexBarTipsView_indexSideBarViewBackgroundColor, Color.parseColor("#99000000")))
        }
        setTextColor(a.getColor(R.styleable.IndexBarTipsView_indexSideBarViewTextColor, Color.WHITE))
        // The default size is 32dp converted to pixels, because the size is set in pixel units.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.IndexBarTipsView_indexSideBarViewTextSize, 32 * resources.displayMetrics.density))
        a.recycle()
        gravity = Gravity.CENTER
        // The view starts hidden; show and hide only switch its visibility and text.
        visibility = GONE
    }

    fun show(tag: String) {
        text = tag
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
