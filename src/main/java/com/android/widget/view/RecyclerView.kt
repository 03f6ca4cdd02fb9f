/*
 * Extends the androidx list view with an optional height cap read from XML, direction-aware touch
 * interception, and catching of index errors thrown during layout and scrolling. A per-instance
 * map memoizes child lookups by id until clearCache empties it. Top-level extension functions
 * install layout managers whose scrolling can be switched off by passing false. Another extension
 * adds a scroll listener that reports state changes and, past a distance threshold, the scroll
 * direction.
 */
package com.android.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.android.widget.R
import java.util.LinkedHashMap
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import kotlin.math.abs

/**
 * 限高的RecyclerView
 */
@SuppressLint("CustomViewStyleable")
open class RecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.recyclerview.widget.RecyclerView(context, attrs, defStyleAttr) {

    var isTouch = false

    // region 缓存机制声明

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * 释放内部缓存View
     */
    open fun clearCache() {
        viewCache.clear()
    }

    /**
     * 根据id查找内部子View，先在缓存中查找，如果缓存中不存在，则从内部执行搜索，随后存入缓存
     */
    open fun findCachedView(id: Int): View? {
        var result = viewCache[id]
        if (result == null) {
            result = findViewById(id)
            // Null results are not cached, so absent ids are searched again on each call.
            if (result != null) {
                viewCache[id] = result
            }
        }
        return result
    }

    //endregion

    // region 限制高度

    //严格限制的高度
    var mMaxHeight = 0

    init {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.YzRecyclerView)
        // limit_height defaults to 0, which onMeasure treats as no cap; recycle must follow the
        // last read from the typed array.
        mMaxHeight = typedArray.getDimensionPixelOffset(R.styleable.YzRecyclerView_limit_height, 0)
        typedArray.recycle()
        overScrollMode = View.OVER_SCROLL_NEVER
        tag = "recycler_view"
        isTouch = true
    }

    // 设置期望上滑或下滑 0不设置
    var intercept = 0
    /**
     * Accumulated absolute travel on each axis since the last ACTION_DOWN, plus the previous touch
     * position; all are reset on each down.
     */
    var xDistance = 0f
    var yDistance = 0f
    var xLast = 0f
    var yLast = 0f

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // A value of 0 or below leaves interception entirely to the base class.
        if (intercept <= 0) {
            return super.onInterceptTouchEvent(e)
        }
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                xDistance = 0f
                yDistance = 0f
                xLast = e.x
                yLast = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                val curX: Float = e.x
                val curY: Float = e.y
                // Sums absolute step deltas, so back-and-forth motion still adds up: moves of +10
                // and then -10 in x give an xDistance of 20.
                xDistance += Math.abs(curX - xLast)
                yDistance += Math.abs(curY - yLast)
                xLast = curX
                yLast = curY
                // Returning false leaves the gesture to children: with intercept 1 a mostly
                // vertical drag (x 5, y 30) is not intercepted, and with intercept 2 a mostly
                // horizontal one is not. Other cases and other values fall through to super.
                if (intercept == 1
                    && xDistance < yDistance
                ) {
                    return false
                } else if (intercept == 2
                    && xDistance > yDistance
                ) {
                    return false
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
            }
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Exceptions from the base layout are printed and swallowed instead of propagating.
        try {
            super.onLayout(changed, left, top, right, bottom)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // With a cap, the parent's height spec is replaced by AT_MOST mMaxHeight. A cap of 600px
        // lets the list shrink to its content but never exceed 600px; with 0 the parent's spec
        // passes through unchanged.
        val mHeightSpec =
            if (mMaxHeight > 0) MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST)
            else heightSpec

        super.onMeasure(widthSpec, mHeightSpec)
    }

    /**
     * 忽略滑动时抛出的IndexOutOfBoundsException
     */
    override fun smoothScrollToPosition(position: Int) {
        try {
            super.smoothScrollToPosition(position)
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    //endregion
}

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

/**
 * Builds a staggered grid manager, assigns it to this view and returns it. canScroll false
 * disables both axes, while null or true allows scrolling only along the orientation.
 */
fun RecyclerView.createStaggeredGrid(
    spanCount: Int = 2,
    orientation: Int = StaggeredGridLayoutManager.VERTICAL,
    canScroll: Boolean? = null
): StaggeredGridLayoutManager {
    return object : StaggeredGridLayoutManager(spanCount, orientation) {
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
    }.apply {
        layoutManager = this
    }
}

/**
 * Does nothing on a null receiver; any exception from scrolling is printed instead of propagated.
 */
fun RecyclerView?.scrollToPositionSafely(position: Int) {
    try {
        this?.scrollToPosition(position)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * A null callback adds no listener; state changes are reported as (newState, null).
 */
fun RecyclerView?.addScrollListener(callback: ((Int, Boolean?) -> Unit)?) {
    if (null == callback) return
    this?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        private var scrolledDistance = 0
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            callback(newState, null)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // scrolledDistance is the negated sum of dy over the listener's lifetime. Once its
            // magnitude exceeds 100, every later nonzero dy reports DRAGGING, with true for dy > 0
            // and false for dy < 0. For example, three scrolls of dy 40 reach -120, and the third
            // reports true.
            scrolledDistance -= dy
            if (abs(scrolledDistance) > 100) {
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

/**
 * Applies the same scroll gating as createStaggeredGrid to a grid manager with the default
 * vertical orientation, installed without being returned.
 */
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
