/*
 * Lays out up to nine square image cells in a grid whose shape follows the item count, and fills
 * them from a NineImageAdapter. setAdapter computes rows and columns, trims surplus children, then
 * rebinds or creates one child per item. onMeasure sizes each cell from a third of the inner width
 * less the gaps, and onLayout places the children and attaches click handlers. Removed children go
 * into a weak pool that fillChildren draws on when it needs new views. setImgUrl skips rebuilding
 * when the list equals the one stored in the view tag.
 */
package com.android.common.ui.image.nineimage

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.android.common.style.R
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.utils.ScreenUtils

class NineGridImageView : ViewGroup, ViewGroup.OnHierarchyChangeListener {
    /**
     * Stack of up to five removed children, held weakly; onChildViewRemoved fills it and
     * fillChildren drains it.
     */
    private var viewPool: SimpleWeakObjectPool<View>? = null
    private var adapter: NineImageAdapter<*>? = null
    private var rows = 0
    private var columns = 0
    private var cellWidth = 0
    private var cellHeight = 0
    private var itemClickListener: ItemClickListener? = null
    private var spacing = 0

    private var horizontalPadding = 0
    private var verticalPadding = 0
    /**
     * Set on detach so the next onLayout repositions children even when the bounds are unchanged;
     * onLayout clears it again.
     */
    var detachedFromWindow = false
    /**
     * Set by setAdapter and cleared by onLayout, which forces one layoutChildren pass after new
     * data.
     */
    private var childrenChanged = false

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    private fun initView(context: Context) {
        // Because the view registers itself, every child removed from it, including through
        // removeAllViews, is pushed into viewPool.
        setOnHierarchyChangeListener(this)
        viewPool = SimpleWeakObjectPool(5)
        spacing = context.run { ScreenUtils.dpToPxGlobal(5F) }
    }

    private fun fillChildren(nineGridAdapter: NineImageAdapter<*>) {
        val childCount = this.childCount
        val count = nineGridAdapter.getCount()
        for (i in 0 until count) {
            // A child that already exists at this index is rebound in place; only indices past the
            // current child count get a pooled or new view.
            val childView = if (i < childCount) this.getChildAt(i) else null
            // 如果没有复用的，则创建
            if (childView == null) {
                // pop returns null when the pool is empty or its reference was cleared, and then
                // the adapter must build a fresh view.
                val convertView = viewPool?.pop()
                val view = nineGridAdapter.getView(i, convertView, cellWidth, cellHeight)
                // Adds the child without requesting layout; setAdapter requests layout itself once
                // all children are in place.
                addViewInLayout(view, i, view.layoutParams, true)
            } else {
                nineGridAdapter.getView(i, childView, cellWidth, cellHeight)
            }
        }
    }

    private fun computeGridSize(itemCount: Int) {
        // For example, 2 items give 1x2, 4 give 2x2, 5 or 6 give 2x3, and 7 or more give 3x3.
        when {
            itemCount <= 3 -> {
                rows = 1
                columns = itemCount
            }

            itemCount <= 6 -> {
                rows = 2
                columns = 3
                if (itemCount == 4) columns = 2
            }

            else -> {
                rows = 3
                columns = 3
            }
        }
    }

    private fun layoutChildren() {
        // Skips placement until computeGridSize has produced a grid shape.
        if (rows <= 0 || columns <= 0) {
            return
        }
        val count = childCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            // With 2 columns, child 3 lands at row 1, column 1, so its left edge is paddingLeft +
            // cellWidth + spacing.
            val rowNum = i / columns // 行号
            val columnNum = i % columns // 列号

            val l = paddingLeft + (cellWidth + spacing) * columnNum
            val t = paddingTop + (cellHeight + spacing) * rowNum
            val r = l + cellWidth
            val b = t + cellHeight
            // Children are placed straight into the cell bounds; onMeasure does not measure them.
            child.layout(l, t, r, b)

            // A handler is attached only if a listener is set when this pass runs; the lambda
            // captures i and reads the adapter item at click time.
            if (itemClickListener != null) {
                child.setDebouncedClickListener { view ->
                    itemClickListener?.onItemClick(i, adapter?.getItem(i), view, adapter?.getItems())
                }
            }
        }
    }

    private fun removeExtraViews(preChildCount: Int, count: Int) {
        if (count < preChildCount) {
            val extraCount = preChildCount - count
            try {
                // Removes the trailing children, and each removal reaches onChildViewRemoved and
                // enters the pool. Any exception is printed and swallowed.
                removeViewsInLayout(count, extraCount)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detachedFromWindow = true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are only repositioned when the bounds change, after an adapter is set, or after
        // the view was detached and reattached.
        if (changed || childrenChanged) {
            childrenChanged = false
            layoutChildren()
        } else { // 从窗口分离过则重新布局
            if (detachedFromWindow) {
                detachedFromWindow = false
                layoutChildren()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = this.childCount
        // With no children, the default ViewGroup measurement applies.
        if (childCount <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // 可能需要设置初始大小
        if ((rows == 0 || columns == 0) && adapter == null) {
            // Covers children added without an adapter, such as from XML, by deriving the grid
            // from their count.
            computeGridSize(childCount)
        }
        val width = View.resolveSizeAndState(
            paddingLeft + paddingRight + suggestedMinimumWidth,
            widthMeasureSpec,
            1
        )
        // 只考虑宽度，图片被拉伸压缩
        //  左:中:右 = 1:1:1
        val remindWidth = width - paddingLeft - paddingRight
        // The divisor is always 3, so two-column grids keep third-width cells. Example: an inner
        // width of 300 with spacing 10 gives (300 - 20) / 3 = 93 for 3 columns and (300 - 10) / 3
        // = 96 for 2 columns. A single child reserves two gaps.
        cellWidth = if (childCount <= 1) {
            (remindWidth - spacing * 2) / 3
        } else {
            (remindWidth - spacing * (columns - 1)) / 3
        }
        cellHeight = cellWidth
        // Two rows of 93 with spacing 10 and no padding give 93 * 2 + 10 = 196.
        val height = cellHeight * rows + spacing * (rows - 1) + paddingTop + paddingBottom
        setMeasuredDimension(width, height)
    }

    fun setAdapter(imageAdapter: NineImageAdapter<*>?) {
        // 无数据时删除所有子 view
        if (imageAdapter == null || imageAdapter.getCount() <= 0) {
            // Returns before the adapter field is assigned, so the previous adapter and grid shape
            // stay stored.
            removeAllViews()
            return
        }
        adapter = imageAdapter
        val preChildCount = childCount
        val count = imageAdapter.getCount()
        computeGridSize(count)
        // Trimming must come before fillChildren, so that fillChildren only rebinds children whose
        // index is still within the new count.
        removeExtraViews(preChildCount, count)
        fillChildren(imageAdapter)
        childrenChanged = true
        requestLayout()
    }

    fun setImgUrl(list: List<String>?) {
        // 比较地址是否有更新
        if (getTag(R.id.yz_tag_view) != list) setAdapter(NineImageListAdapter(context, list))
        setTag(R.id.yz_tag_view, list)
    }

    override fun onChildViewAdded(parent: View, child: View) {
    }

    override fun onChildViewRemoved(parent: View, child: View) {
        // push returns false and drops the view when the pool already holds five.
        viewPool?.push(child)
    }

    fun setOnItemClickListener(listener: ItemClickListener?) {
        // Takes effect for children only on the next layoutChildren pass.
        itemClickListener = listener
    }
}
