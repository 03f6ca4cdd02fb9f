/*
 * A RecyclerView that caps its measured width and height at limits read from the maxWidth and
 * maxHeight XML attributes. Whenever a limit is positive, onMeasure replaces the parent's spec
 * with an AT_MOST spec of that size.
 */
package com.android.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.android.common.ui.R

class AtMostRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    /**
     * -1 means no limit, and so does any value that is not positive.
     */
    private var maxHeight = -1
    private var maxWidth = -1

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AtMostRecyclerView, defStyle, 0)
        maxHeight = array!!.getDimensionPixelSize(R.styleable.AtMostRecyclerView_maxHeight, maxHeight)
        maxWidth = array.getDimensionPixelSize(R.styleable.AtMostRecyclerView_maxWidth, maxWidth)
        array.recycle()
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        var widthSpec = widthSpec
        var heightSpec = heightSpec
        if (maxWidth > 0) {
            // The parent's spec is discarded: for example, a parent spec of EXACTLY 500px with
            // maxWidth 300 becomes AT_MOST 300. A parent spec of 200px with maxWidth 300 becomes
            // AT_MOST 300, which can exceed the parent's limit.
            widthSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST)
        }
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
        }
        super.onMeasure(widthSpec, heightSpec)
    }
}
