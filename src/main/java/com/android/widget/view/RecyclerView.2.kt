package com.android.widget.view

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.abs

fun RecyclerView.setupLinearLayout(
    orientation: Int = RecyclerView.VERTICAL,
    canScrollVertically: Boolean? = null,
    canScrollHorizontally: Boolean? = null
) {
    layoutManager = com.android.widget.view.CustomLinearLayoutManager(
        context,
        orientation,
        canScrollVertically,
        canScrollHorizontally
    )
}

fun RecyclerView.createStaggeredGrid(
    spanCount: Int = 2,
    orientation: Int = StaggeredGridLayoutManager.VERTICAL,
    canScroll: Boolean? = null
): StaggeredGridLayoutManager {
    return object : StaggeredGridLayoutManager(spanCount, orientation) {
        override fun canScrollVertically(): Boolean {
            // An explicit false blocks scrolling on both axes; null or true lets the orientation
            // decide which axis scrolls.
            return if (false == canScroll) false
            else orientation == VERTICAL
        }

        override fun canScrollHorizontally(): Boolean {
            return if (false == canScroll) false
            else orientation == HORIZONTAL
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                // An IndexOutOfBoundsException here is logged and swallowed, so that layout pass
                // ends early instead of crashing.
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }.apply {
        // Installs the manager on this RecyclerView and also returns it.
        layoutManager = this
    }
}

fun RecyclerView?.scrollToPositionSafely(position: Int) {
    try {
        // A null receiver does nothing, and any exception from scrolling is only logged.
        this?.scrollToPosition(position)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun RecyclerView?.addScrollListener(callback: ((Int, Boolean?) -> Unit)?) {
    if (null == callback) return
    this?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var scrolledDistance = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // State changes carry no direction, so the flag is null.
            callback(newState, null)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The total is never reset, so once it passes 100 px every later nonzero dy fires. For
            // example, dy 30, 40, 40 reaches -110 and fires on the third event.
            scrolledDistance -= dy
            if (abs(scrolledDistance) > 100) {
                // Negative dy reports false and positive dy reports true, both as dragging.
                if (0 > dy) {
                    //上滚
                    callback(RecyclerView.SCROLL_STATE_DRAGGING, false)
                } else if (0 < dy) {
                    //下滚
                    callback(RecyclerView.SCROLL_STATE_DRAGGING, true)
                }
            }
        }
    })
}

fun RecyclerView.createGridLayout(spanCount: Int = 1, canScroll: Boolean? = null) {
    setLayoutManager(object : GridLayoutManager(context, spanCount) {
        override fun canScrollVertically(): Boolean {
            return if (false == canScroll) false
            else orientation == VERTICAL
        }

        override fun canScrollHorizontally(): Boolean {
            return if (false == canScroll) false
            else orientation == HORIZONTAL
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    })
}
