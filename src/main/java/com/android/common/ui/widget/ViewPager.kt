/*
 * Extends the AndroidX ViewPager with several optional behaviours, each controlled by public
 * fields. With needAround set, the pager jumps between the end pages so that paging can wrap
 * around. With noScroll set, touches are not used for paging. A child found by tagNoControlView
 * can take touches without the pager turning pages. With wrapContent set, the pager's height comes
 * from its tallest child. A TouchListener sees every dispatched action, and getCachedView
 * remembers findViewById results until clearViewCache is called.
 */
package com.android.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.android.common.style.ext.postViewDelayed

/**
 * 自定义的 ViewPager，支持循环滚动、禁止滚动和自定义触摸监听器。
 */
class ViewPager(
    context: Context, attrs: AttributeSet?
) : androidx.viewpager.widget.ViewPager(context, attrs) { // 继承自 AndroidX 的 ViewPager

    /**
     * Only the size of this list is read here, by the wrap-around check in onPageScrolled; the
     * items themselves are never used.
     */
    var viewsList: List<Any>? = null
    var needAround = false
    var wrapContent = false //当前Pager是动态Height
    /**
     * isTouchInNoControlView reassigns this on every intercept check, so any value set from
     * outside is replaced by the child tagged with tagNoControlView, or by null.
     */
    var noControlView: View? = null
    var noScroll = false // 是否禁止页面滚动
    var tagNoControlView = "tagNoControlView"
    /**
     * Maps view ids to views already found by getCachedView. Entries are removed only by
     * clearViewCache.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        // 设置覆盖滚动模式为从不，防止滚动到边界时出现拉伸效果
        overScrollMode = OVER_SCROLL_NEVER
    }


    /**
     * 页面滚动回调，实现循环滚动逻辑。
     * 当滚动到边界时，会跳转到相反的位置，实现无限循环。
     *
     * @param position 当前滚动到的页面位置
     * @param positionOffset 当前页面偏移的百分比
     * @param positionOffsetPixels 当前页面偏移的像素值
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        // 仅当开启循环滚动且 ViewPager 中至少有两个视图时执行
        if (needAround && viewsList?.isNotEmpty() == true) {
            viewsList?.run {
                // Jumps happen only once a scroll settles at offset 0, and without animation. With
                // size 5, settling on index 4 moves to index 1, and settling on index 0 moves to
                // index 3.
                if (size > 1 && positionOffset == 0f) {
                    // 当滚动到最后一个页面时，跳转到第二个页面（索引为1）
                    if (position == this.size - 1) {
                        setCurrentItem(1, false)
                    }
                    // 当滚动到第一个页面时，跳转到倒数第二个页面（索引为 size - 2）
                    if (position == 0) {
                        setCurrentItem(this.size - 2, false)
                    }
                }
            }
        }
    }

    /* 接口声明：Touch监听 */
    interface TouchListener{
        fun onTouchAction(state:Int?)
    }
    /* 需要通过[onTouchAction]进行回调的触摸事件回调接口 */
    var mOnTouchListener: TouchListener? = null
    /**
     * 分发触摸事件。
     * 重写此方法以在事件分发前调用自定义的触摸监听器。
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The listener sees every action, including those the pager then ignores because noScroll
        // is set. An exception from the listener or from dispatch makes this method report the
        // event as unhandled.
        return try {
            // 如果设置了自定义的触摸监听器，则将事件传递给它
            mOnTouchListener?.onTouchAction(ev?.action)
            super.dispatchTouchEvent(ev)
        } catch (ex: Exception) {
            // 捕获并忽略可能的异常，
            false
        }
    }

    /**
     * 拦截触摸事件。
     * 用于实现禁止滚动和不响应指定区域滑动的功能。
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // 如果设置了禁止滚动，则不拦截任何触摸事件
        if (noScroll) {
            // Interception is blocked here. onTouchEvent also ignores touches while noScroll is set.
            return false
        }
        // Hit testing compares the event's raw screen coordinates with the tagged child's
        // on-screen rectangle, and that child is looked up again on each call.
        return try {
            // 检查触摸事件是否发生在不响应滑动的区域内
            if (ev != null && isTouchInNoControlView(ev)) {
                // 如果触摸在区域内，不拦截，让子视图处理
                if (ev.action == MotionEvent.ACTION_UP) {
                    noControlView?.onTouchEvent(ev) // 将ACTION_UP事件传递给不响应区域
                }
                // 不拦截事件，让子视图处理
                false
            } else {
                // 调用父类方法处理默认的触摸拦截逻辑
                super.onInterceptTouchEvent(ev)
            }
        } catch (ex: Exception) {
            // 捕获并忽略异常
            false
        }
    }

    /**
     * 重写 onMeasure 方法，以支持动态高度（wrapContent）。
     * 当启用 wrapContent 时，根据子视图的最大高度来设置 ViewPager 的高度。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            if (!wrapContent) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            } else {
                // 如果没有子视图，延迟 100ms 后重新请求布局
                if (childCount == 0) {
                    // With no children there is nothing to size by, so the given height spec is
                    // used for now. A new layout pass is then requested through
                    // postViewDelayed(100), so sizing is tried again later.
                    postViewDelayed(100) { this.requestLayout() }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                    return
                }
                // 遍历所有子视图，找出高度最大的视图
                var height = 0
                // Each child is measured with the pager's own width spec and an unspecified
                // height, and the tallest one wins. For example, children of 120, 300 and 200 px
                // give an exact height of 300.
                for (i in 0 until childCount) {
                    val view = getChildAt(i)
                    // 测量子视图，不限制大小，以获取其自身期望的尺寸
                    view.measure(
                        widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    )
                    val h = view.measuredHeight
                    if (h > height) height = h
                }
                // 设置 ViewPager 的测量高度为所有子视图中的最大高度
                val exactHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                super.onMeasure(widthMeasureSpec, exactHeightSpec)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 获取指定视图在屏幕上的矩形区域。
     *
     * @param view 需要获取矩形区域的视图
     * @return 视图在屏幕上的 RectF 对象
     */
    fun getScreenRect(view: View): RectF {
        // getLocationOnScreen gives the top-left corner, and the view's width and height extend
        // it. A 100×40 view at (20, 500) gives the rectangle (20, 500, 120, 540).
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0].toFloat()
        val y = location[1].toFloat()
        return RectF(x, y, x + view.width.toFloat(), y + view.height.toFloat())
    }

    /**
     * 判断触摸事件是否发生在不响应滑动的特定控件区域内。
     * @param ev The MotionEvent.
     * @return True if the touch is within the no-control view's bounds.
     */
    fun isTouchInNoControlView(ev: MotionEvent): Boolean {
        noControlView = findViewWithTag(tagNoControlView)
        return noControlView?.let { view ->
            getScreenRect(view).contains(ev.rawX, ev.rawY)
        } ?: false
    }

    /* 已重写[ViewPager.onTouchEvent] */
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // While noScroll is set, touches that reach the pager itself are not consumed, so they go
        // back up the view hierarchy.
        if (noScroll) {
            return false
        }
        return try {
            super.onTouchEvent(ev)
        } catch (ex: Exception) {
            false
        }
    }

    /* 设置触摸的监听者 */
    fun setOnTouchListener(l: TouchListener) {
        // This overloads View.setOnTouchListener by parameter type, so the inherited version that
        // takes a View.OnTouchListener is unaffected.
        this.mOnTouchListener = l
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun getCachedView(id: Int): View? {
        // Only found views are stored, so an id that is missing is searched for again on every
        // call. A stored view is returned until clearViewCache, even if it has left the hierarchy.
        var view = viewCache[id]
        if (view == null) {
            view = this.findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
