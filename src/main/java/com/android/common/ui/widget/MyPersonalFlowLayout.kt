/*
 * Builds its children from an Adapter and shows them in one row that keeps room for the last
 * child, so the leading children that fit appear, followed by the last one. populateFromAdapter
 * turns each adapter index into a child whose clicks go back to the adapter. notifyDataChanged
 * comes back through reset to rebuild the children and request layout. onMeasure splits the
 * visible children into rows against the width minus the last child's width and keeps the first
 * row plus the last child in lineViews. onLayout places only lineViews, left to right.
 */
package com.android.common.ui.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

/**
 *
 * 自定义流式布局
 * */
class MyPersonalFlowLayout : ViewGroup, Resettable {

    /**
     * Supplies the children; notifyDataChanged does something only after setUIFlowAdapter has
     * registered the layout as its listener.
     */
    abstract class Adapter {
        private var listener: Resettable? = null

        abstract val count: Int

        abstract fun createView(context: Context, index: Int): View

        open fun onItemClick(v: View, index: Int) {}


        fun setListener(listener: Resettable) {
            this.listener = listener
        }

        open fun notifyDataChanged() {
            listener?.reset()
        }

    }

    /**
     * Pixel gap added after each child in both measuring and layout; the converted value is
     * truncated, so on a low density display it can be 0.
     */
    private val horizontalSpacing = dpToPx(1)
    private val verticalSpacing = dpToPx(1)
    /**
     * Width of the kept first row, including its trailing gap; when rows overflow, onMeasure adds
     * the last child's width to it.
     */
    private var lastLineWidth = 0
    /**
     * Set only at the first row break of a measure pass, so later breaks leave lineViews and
     * lastLineWidth unchanged.
     */
    private var overflowed = false
    private var adapter: Adapter? = null
    private var lineViews: MutableList<View> = ArrayList()
    private val lines: MutableList<List<View>> = ArrayList()
    var lineHeights: MutableList<Int> = ArrayList()

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun reset() {
        populateFromAdapter()
        requestLayout()
    }

    /**
     * Runs at the start of onMeasure so the previous pass does not carry over; clear() empties
     * whatever list lineViews points to at that moment.
     */
    private fun resetLines() {
        lineViews.clear()
        lastLineWidth = 0
        overflowed = false
    }

    /**
     * Measures the view against this layout's specs minus padding, the same way onMeasure measures
     * each child, and returns [measured width, measured height].
     */
    private fun measureView(view: View, widthMeasureSpec: Int, heightMeasureSpec: Int): List<Int> {
        var lineWidth = 0
        var lineHeight: Int
        val lp: LayoutParams = view.getLayoutParams()
        view.measure(
            getChildMeasureSpec(
                widthMeasureSpec,
                paddingLeft + paddingRight, lp.width
            ),
            getChildMeasureSpec(
                heightMeasureSpec,
                paddingTop + paddingBottom, lp.height
            )
        )
        lineHeight = view.getMeasuredHeight()
        lineWidth = view.getMeasuredWidth()
        return listOf(lineWidth, lineHeight)
    }

    fun populateFromAdapter() {
        // Children are replaced as a whole, and viewCache keeps any views it already holds until
        // clearViewCache is called.
        removeAllViews()
        val ad = adapter
        if (ad != null && ad.count > 0) {
            removeAllViews()
            var count = ad.count
            for (i in 0 until count) {
                var view = ad.createView(context, i)
                // The lambda captures this iteration's i, so each child reports its own adapter
                // index.
                view.setOnClickListener { vw -> ad.onItemClick(vw, i) }
                addView(view)
            }
        }
    }

    fun setUIFlowAdapter(adapter: Adapter) {
        this.adapter = adapter
        // Registered before populating so that later notifyDataChanged calls on this adapter
        // rebuild this layout.
        adapter.setListener(this)
        populateFromAdapter()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var keepOnLeft = paddingLeft
        val keepOnTop = paddingTop
        var width = 0
        var height = 0
        if (lineViews.size == 0) return
        //不断的往中间增加
        for (i in 0 until lineViews.size) {
            val view = lineViews[i]
            // Each child keeps its measured size, all tops sit at paddingTop, and the next left
            // edge is this right edge plus the gap; with widths 100, 100, 40, gap 3 and
            // paddingLeft 0 the lefts are 0, 103 and 206.
            width = keepOnLeft + view.measuredWidth
            height = keepOnTop + view.measuredHeight
            view.layout(keepOnLeft, keepOnTop, width, height)
            keepOnLeft = width + horizontalSpacing
        }
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
    }


    //实现此方法以设置嵌套在此布局中的视图的布局参数对应于所提供的在此布局参数
    override fun generateLayoutParams(attrs: AttributeSet): LayoutParams {
        // Margins from XML are parsed, but measuring and layout here read only width and height.
        return MarginLayoutParams(context, attrs)
    }

    //测量所有的子条目
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        resetLines()

        var keepOnRight = MeasureSpec.getSize(widthMeasureSpec)
        var keepOnBottom = MeasureSpec.getSize(heightMeasureSpec)
        val usedWidth = paddingLeft + paddingRight
        val usedHeight = paddingTop + paddingBottom
        //measured dimension.
        var measuredWidth = 0
        var measuredHeight = 0
        // Shadows the field and holds the last child's width, which is taken off the available
        // width of every row so the last child fits after the kept row.
        var lastLineWidth = 0

        var childCount = childCount
        if (childCount != 0) {
            val lastChild = getChildAt(childCount - 1)
            var pos = measureView(lastChild, widthMeasureSpec, heightMeasureSpec)
            lastLineWidth = pos[0]
        }
        var lineWidth = 0
        var lineHeight = 0
        var line: MutableList<View> = ArrayList()
        //遍历所有的子条目
        for (i in 0 until childCount) {
            var childView = getChildAt(i)
            var layoutParams = childView.layoutParams
            if (childView.visibility == GONE) continue

            childView.measure(
                getChildMeasureSpec(widthMeasureSpec, usedWidth, layoutParams.width),
                getChildMeasureSpec(heightMeasureSpec, usedHeight, layoutParams.height)
            )

            var childWidth = 0
            var childHeight = 0
            childWidth = childView.measuredWidth
            childHeight = childView.measuredHeight
            // Row break test; with width 300, last child 40, gap 3 and children 100, 100, 100, 40
            // the limit is 260, and the third child gives 206 + 3 + 100 = 309 > 260, so the row
            // [first, second] of width 206 is kept.
            if (lineWidth + horizontalSpacing + childWidth > keepOnRight - lastLineWidth) {
                if (!overflowed) {
                    lineViews = line
                    this.lastLineWidth = lineWidth
                    overflowed = true
                }
                measuredWidth = measuredWidth.coerceAtLeast(lineWidth)
                // lineHeight is never reset between rows, so it is the tallest visible child so
                // far and the reported height stays one row tall.
                measuredHeight = lineHeight.coerceAtLeast(childHeight)
                line = ArrayList()
                lineWidth = 0
            }

            line.add(childView)
            // The gap is added after every child, so lineWidth always ends with a trailing gap.
            lineWidth += childWidth + horizontalSpacing
            lineHeight = lineHeight.coerceAtLeast(childHeight)

            // The last child is measured again and added to lineViews; in the example lineViews
            // becomes [first, second, last] and the width is max(206, 206 + 40) = 246.
            if (childCount != 0 && i == (childCount - 1)) {
                val lastChild = getChildAt(i)
                 var pos = measureView(lastChild, widthMeasureSpec, heightMeasureSpec)
                measuredWidth = measuredWidth.coerceAtLeast(
                    if (overflowed) this.lastLineWidth + pos[0] else lineWidth - horizontalSpacing
                )
                measuredHeight = lineHeight.coerceAtLeast(pos[1])
                // Without overflow this adds to the list cleared by resetLines, and line replaces
                // it after the loop, because line already holds every visible child.
                lineViews.add(lastChild)
            }

        }

        if (!overflowed) {
            lineViews = line
            this.lastLineWidth = lineWidth
        }

        // An EXACTLY spec gets its given size; otherwise the computed row size is used as it is,
        // with no padding added.
        setMeasuredDimension(
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) keepOnRight else measuredWidth,
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) keepOnBottom else measuredHeight
        )
    }

    companion object {//dp转px
        /**
         * Uses the system display metrics rather than this view's resources and truncates toward
         * zero.
         */
        fun dpToPx(dps: Int): Int {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dps.toFloat(), Resources.getSystem().displayMetrics
            ).toInt()
        }
    }

    private val viewCache: MutableMap<Int, View?> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Only views that are found get cached, so an id that is missing is searched again on every
     * call.
     */
    fun findViewCached(id: Int): View? {
        return viewCache[id] ?: return findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }


}
