/*
 * Linear layout manager whose scrolling can be turned off per axis at construction, or for both
 * axes later through scrollingEnabled. It also drops index errors raised while laying out
 * children.
 */
package com.android.widget.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLinearLayoutManager(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    private val verticalScrollEnabled: Boolean? = null,
    private val horizontalScrollEnabled: Boolean? = null
) : LinearLayoutManager(context, orientation, false) {

    /** 控制是否可滚动 */
    var scrollingEnabled = true

    override fun canScrollHorizontally(): Boolean {
        // 可以手动关闭
        if (horizontalScrollEnabled != null && !horizontalScrollEnabled) {
            return false
        }
        return scrollingEnabled && orientation == HORIZONTAL
    }

    override fun canScrollVertically(): Boolean {
        // 可以手动关闭
        if (verticalScrollEnabled != null && !verticalScrollEnabled) {
            return false
        }
        return scrollingEnabled && orientation == VERTICAL
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }
}
