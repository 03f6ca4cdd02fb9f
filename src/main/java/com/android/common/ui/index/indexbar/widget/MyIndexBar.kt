/*
 * Draws a column of index tags and turns a touch on it into a scroll of a LinearLayoutManager to
 * the first item carrying that tag, offset by the header count. The tags are either the fixed A–Z
 * list or the distinct tags of the source list in list order, and they are rebuilt whenever the
 * list or that choice changes. setSourceSorted has to come before setSourceList, because the list
 * is sorted or kept as given at the moment it is set. The pressed tag is coloured and shown in the
 * tips view until the finger lifts.
 */
package com.android.common.ui.index.indexbar.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.common.ui.R
import com.android.common.ui.index.indexbar.bean.BaseIndexPinyinBean
import com.android.common.ui.index.indexbar.helper.IndexBarDataHelperImpl

/**
 * The A–Z bar beside an indexed list: touching a letter scrolls the list to its group and shows
 * the letter in the tips view.
 */
class MyIndexBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val textColor: Int
    private val chosenColor: Int
    private val textSize: Float
    private val itemHeight: Float
    private var tags: List<String> = emptyList()
    private var sourceList: List<BaseIndexPinyinBean> = emptyList()
    /**
     * Index into tags of the pressed entry; -1 means none is pressed.
     */
    private var chosen = -1
    private var tipsView: IndexBarTipsView? = null
    private var layoutManager: LinearLayoutManager? = null
    private var needRealIndex = false
    private var sourceSorted = false
    private var showPressedTips = true
    private var headerViewCount = 0

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MyIndexBar)
        val density = resources.displayMetrics.density
        textColor = a.getColor(R.styleable.MyIndexBar_indexBarTextColor, Color.parseColor("#666666"))
        chosenColor = a.getColor(R.styleable.MyIndexBar_indexBarTextColorChoose, Color.parseColor("#F65C15"))
        textSize = a.getDimension(R.styleable.MyIndexBar_indexBarDefaultTextSize, 11 * density)
        itemHeight = a.getDimension(R.styleable.MyIndexBar_indexBarItemHeight, 16 * density)
        a.recycle()
    }

    fun setTipsView(view: IndexBarTipsView?): MyIndexBar = apply { tipsView = view }

    /** Whether only the letters present in the list are shown (else the whole A–Z). */
    fun setNeedRealIndex(need: Boolean): MyIndexBar = apply { needRealIndex = need; updateTags() }

    /** Whether the list is already grouped and sorted (else it is sorted here). */
    fun setSourceSorted(sorted: Boolean): MyIndexBar = apply { sourceSorted = sorted }

    fun setShowPressedTips(show: Boolean): MyIndexBar = apply { showPressedTips = show }

    fun setLayoutManager(manager: LinearLayoutManager?): MyIndexBar = apply { layoutManager = manager }

    /** Items above the list (headers) that come before the first indexed one. */
    fun setHeaderViewCount(count: Int): MyIndexBar = apply { headerViewCount = count }

    /**
     * A null list becomes empty; an unsorted one goes through sortSourceList, which also fills
     * each item's tag, and a null result also becomes empty.
     */
    fun setSourceList(list: List<BaseIndexPinyinBean>?): MyIndexBar {
        sourceList = when {
            list == null -> emptyList()
            sourceSorted -> list
            else -> IndexBarDataHelperImpl.sortSourceList(list) ?: emptyList()
        }
        updateTags()
        return this
    }

    /** Forgets the list and the chosen letter. */
    fun reset() {
        sourceList = emptyList()
        chosen = -1
        updateTags()
    }

    private fun updateTags() {
        tags = if (needRealIndex) {
            // Tags keep the order of their first appearance in the list, so the bar matches the
            // list only when the list is grouped by tag.
            sourceList.mapNotNull { it.getBaseIndexTag() }.distinct()
        } else {
            IndexBarDataHelperImpl.indexList.toList()
        }
        // The measured height depends on the number of tags, so a new tag list needs a new layout
        // as well as a redraw.
        requestLayout()
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is twice the text size plus padding; height is one itemHeight per tag.
        val width = (textSize * 2).toInt() + paddingLeft + paddingRight
        val height = (itemHeight * tags.size).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        paint.textSize = textSize
        tags.forEachIndexed { i, tag ->
            paint.color = if (i == chosen) chosenColor else textColor
            // The baseline is the slot's middle moved down by a third of the text size. Example:
            // density 1, no padding, itemHeight 16 and text size 11 put tag 2 at 32 + 8 + 3.67 ≈
            // 43.7.
            val y = paddingTop + itemHeight * i + itemHeight / 2 + textSize / 3
            canvas.drawText(tag, width / 2f, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // The slot is the touch's y over itemHeight, clamped to the tags. Example: y 50
                // with itemHeight 16 gives 3; with no tags the clamp range is 0..0 and the check
                // below does nothing.
                val index = ((event.y - paddingTop) / itemHeight).toInt().coerceIn(0, (tags.size - 1).coerceAtLeast(0))
                if (tags.isNotEmpty() && index != chosen) {
                    chosen = index
                    invalidate()
                    val tag = tags[index]
                    if (showPressedTips) tipsView?.show(tag)
                    // Only the first item with the tag is used; if no item has it, which can
                    // happen with the full A–Z list, nothing scrolls.
                    val position = sourceList.indexOfFirst { it.getBaseIndexTag() == tag }
                    if (position >= 0) layoutManager?.scrollToPositionWithOffset(position + headerViewCount, 0)
                }
                // Returning true on down keeps the move and up events coming to this view.
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                tipsView?.hide()
                chosen = -1
                invalidate()
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
