/*
 * Shows a count badge that hides itself for counts of zero or below and caps its text at 999+, and
 * keeps a cache of child views looked up by id.
 */
package com.android.common.ui.textview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.android.common.ui.R

class NumTextView : FrameLayout {
    private val tvNum: TextView
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        // Inflating with this as root attaches the layout inside this FrameLayout, so the lookup
        // finds tvNum among those children.
        tvNum = LayoutInflater.from(context).inflate(R.layout.widget_num_textview, this)
            .findViewById<View>(R.id.tvNum) as TextView
    }

    /**
     * For example 0 gives GONE, 42 shows "42" and 1000 shows "999+".
     */
    fun setNum(num: Int) {
        if (num <= 0) {
            visibility = View.GONE
        } else if (num in 1 until 1000) {
            visibility = View.VISIBLE
            tvNum.text = num.toString()
        } else {
            visibility = View.VISIBLE
            tvNum.text = "999+"
        }
    }

    fun clearViewCache() = viewCache.clear()

    /**
     * Only successful lookups are cached, so a missing id is searched again on every call; entries
     * stay until clearViewCache runs.
     */
    fun getCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView != null) {
            return cachedView
        }
        cachedView = findViewById<View>(id)
        cachedView?.let {
            viewCache[id] = it
        }
        return cachedView
    }
}
