/*
 * Calls onShow once for each adapter position whose item view becomes at least visibilityThreshold
 * percent visible in a RecyclerView. The exposed array holds one flag per position. Scroll
 * callbacks run checkExposure while the user drags and when scrolling stops. ExposureDataObserver
 * resizes or shifts the flags on every adapter change so each flag stays with its item, and the
 * detach listener can clear a flag when reset is true. The adapter must be set before
 * construction.
 */
package com.android.agent.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ItemExposureTracker(
    val recyclerView: RecyclerView,
    val onShow: (position: Int) -> Unit
) : RecyclerView.OnScrollListener() {

    private val adapter: RecyclerView.Adapter<*>
    /**
     * Empty until the posted initExposure sizes it to itemCount, so checks before then report
     * nothing.
     */
    var exposed = BooleanArray(0)
    /**
     * Gates only onScrolled; checks on idle, on data changes and from reset() still run.
     */
    var enabled = true
    /**
     * Percent from 0 to 100, compared with visibleRatio * 100, so 50 needs half of the measured
     * side on screen.
     */
    var visibilityThreshold = 50
    /**
     * When true, the listener's onChildViewDetachedFromWindow clears the flag for the view's position, so that position can
     * be reported again later.
     */
    var reset = false

    init {
        if (recyclerView.adapter == null) {
            throw RuntimeException("recyclerview未设置adapter")
        }
        adapter = recyclerView.adapter!!
        recyclerView.addOnScrollListener(this)
        recyclerView.addOnChildAttachStateChangeListener(object :
            RecyclerView.OnChildAttachStateChangeListener {

            override fun onChildViewAttachedToWindow(view: View) {

            }

            override fun onChildViewDetachedFromWindow(view: View) {
                if (reset) {
                    val position = recyclerView.getChildLayoutPosition(view)
                    if (position >= 0 && position < exposed.size) {
                        exposed[position] = false
                    }
                }
            }
        }
        )
        adapter.registerAdapterDataObserver(ExposureDataObserver())
        // Deferred to a later main-thread message so the first check can run after children are
        // laid out.
        recyclerView.post { initExposure() }
    }

    private fun initExposure() {
        exposed = BooleanArray(adapter.itemCount)
        checkExposure()
    }

    private var dragging: Boolean = false

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // True only while the finger drags, so onScrolled does no check during a fling; the final
        // check runs when the state turns idle.
        dragging = newState == RecyclerView.SCROLL_STATE_DRAGGING
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            checkExposure()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (enabled && dragging) {
            checkExposure()
        }
    }

    /**
     * 判断view是否在屏幕中显示足够的面积
     */
    private fun isEnoughVisible(view: View?): Boolean {
        view ?: return false
        val rect = Rect()
        if (view.getLocalVisibleRect(rect)) {
            val height = view.height.toDouble()
            val width = view.width.toDouble()
            val top = rect.top.toDouble()
            val left = rect.left.toDouble()
            val bottom = rect.bottom.toDouble()
            val right = rect.right.toDouble()
            // Measures only the first clipped edge found, in the order left, right, top, bottom.
            // Example: a view 200 tall clipped to top 80 and bottom 200 gives (200 - 80) / 200 =
            // 0.6, or 60, which passes a threshold of 50.
            val visibleRatio = when {
                left != 0.0 -> (width - left) / width
                right != width -> right / width
                top != 0.0 -> (height - top) / height
                bottom != height -> bottom / height
                else -> 1.0
            }
            val visibilityScale = visibleRatio * 100
            //判断是否可见区域小于阈值
            return visibilityScale >= visibilityThreshold
        }
        return false

    }

    /**
     * 检查可见区域，进行曝光
     */
    private fun checkExposure() {
        val layoutManager = recyclerView.layoutManager ?: return
        // first and last are -1 when nothing is visible or the layout manager is of another type.
        // The bounds check then skips them, as it skips positions past an array not yet resized.
        val (first, last) = getVisiblePositions(layoutManager)
        for (i in first..last) {
            if (i >= 0 && i < exposed.size) {
                if (!exposed[i] && isEnoughVisible(layoutManager.findViewByPosition(i))) {
                    //目标在视野中，不处于曝光状态，执行回调一次后缓存状态
                    exposed[i] = true
                    onShow(i)
                }
            }

        }
    }

    /**
     * For a staggered grid each span reports its own first and last visible position. The result
     * is the smallest first and the largest last, so items in every span are covered.
     */
    private fun getVisiblePositions(layoutManager: RecyclerView.LayoutManager): Pair<Int, Int> {
        var first = -1
        var last = -1
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val spanCount: Int = layoutManager.spanCount
                val firstItemsStagger = IntArray(spanCount)
                val lastItemsStagger = IntArray(spanCount)
                layoutManager.findFirstVisibleItemPositions(firstItemsStagger)
                layoutManager.findLastVisibleItemPositions(lastItemsStagger)
                first = firstItemsStagger[0]
                last = lastItemsStagger[0]
                for (i in 1..spanCount.minus(1)) {
                    if (first > firstItemsStagger[i]) {
                        first = firstItemsStagger[i]
                    }
                }
                for (i in 1..spanCount.minus(1)) {
                    if (last < lastItemsStagger[i]) {
                        last = lastItemsStagger[i]
                    }
                }

            }
            is LinearLayoutManager -> {
                first = layoutManager.findFirstVisibleItemPosition()
                last = layoutManager.findLastVisibleItemPosition()
            }
            is GridLayoutManager -> {
                first = layoutManager.findFirstVisibleItemPosition()
                last = layoutManager.findLastVisibleItemPosition()
            }
        }
        return Pair(first, last)

    }

    /**
     * Clears every flag and checks at once, so items now on screen are reported again.
     */
    fun reset() {
        exposed.fill(false)
        checkExposure()
    }

    inner class ExposureDataObserver : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            // A full change gives no positions, so every flag is lost and the array is sized to
            // the new count.
            exposed = BooleanArray(adapter.itemCount)
            checkExposure()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            // Changed items are cleared so they can be reported again; a range past the array's
            // end is skipped.
            if (positionStart + itemCount <= exposed.size) {
                exposed.fill(false, positionStart, positionStart + itemCount)
            }
            checkExposure()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            // Opens a gap of false flags at positionStart. Example: for size 5 with 2 inserted at
            // 1, index 0 stays and 1..4 go to 3..6, leaving 1 and 2 false in a size 7 array.
            exposed = BooleanArray(exposed.size + itemCount).also {
                exposed.copyInto(it, 0, 0, positionStart)
                exposed.copyInto(
                    it,
                    positionStart + itemCount,
                    positionStart,
                    exposed.size
                )
            }
            checkExposure()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            if (fromPosition == toPosition) {
                return
            }
            // Adjacent swaps carry the flag at fromPosition to toPosition and shift the flags
            // between by one. Example: from 1 to 3 turns a b c d into a c d b.
            val step = if (toPosition > fromPosition) 1 else -1
            var previous = fromPosition
            for (i in IntProgression.fromClosedRange(fromPosition, toPosition, step)) {
                val last = exposed[previous]
                exposed[previous] = exposed[i]
                exposed[i] = last
                previous = i
            }
            checkExposure()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            // Drops itemCount flags at positionStart. Example: for size 6 with 2 removed at 1,
            // index 0 stays and 3..5 move to 1..3 in a size 4 array.
            exposed = BooleanArray(exposed.size - itemCount).also {
                exposed.copyInto(it, 0, 0, positionStart)
                exposed.copyInto(
                    it,
                    positionStart,
                    positionStart + itemCount,
                    exposed.size
                )
            }
            checkExposure()
        }

    }

}
