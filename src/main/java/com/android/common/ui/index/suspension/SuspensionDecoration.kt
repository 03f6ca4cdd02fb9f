/*
 * Puts each group's index tag as a title band above the first item of that group in a RecyclerView
 * and keeps the tag of the first visible item drawn at the top. getItemOffsets makes room above
 * each group's first item, onDraw fills that room, and onDrawOver paints the fixed title over the
 * list. Adapter positions are mapped to data by subtracting the header count, so setData and
 * setHeaderViewCount must match the adapter.
 */
package com.android.common.ui.index.suspension

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.common.ui.index.indexbar.bean.BaseIndexPinyinBean

/**
 * Group titles (the items' index tags) above the first item of each group of an indexed list,
 * the current group's title staying on top while the list scrolls.
 */
class SuspensionDecoration(context: Context?) : RecyclerView.ItemDecoration() {

    var titleBackgroundColor: Int = Color.parseColor("#F8F7F7")
    var titleTextColor: Int = Color.parseColor("#999999")
    var showDivider = true
    /**
     * 30dp in pixels, or 30 pixels when there is no context.
     */
    var titleHeight: Int = ((context?.resources?.displayMetrics?.density ?: 1f) * 30).toInt()
    private val density = context?.resources?.displayMetrics?.density ?: 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 13 * density }
    private var data: List<BaseIndexPinyinBean> = emptyList()
    private var headerViewCount = 0

    fun setData(list: List<BaseIndexPinyinBean>?): SuspensionDecoration = apply { data = list ?: emptyList() }

    fun setHeaderViewCount(count: Int): SuspensionDecoration = apply { headerViewCount = count }

    /**
     * Header positions and positions past the data give null, so they get no title.
     */
    private fun tagAt(adapterPosition: Int): String? = data.getOrNull(adapterPosition - headerViewCount)?.getBaseIndexTag()

    private fun startsGroup(adapterPosition: Int): Boolean {
        val tag = tagAt(adapterPosition) ?: return false
        // A group starts at the first data item or wherever the tag differs from the previous
        // item's tag.
        return adapterPosition - headerViewCount == 0 || tag != tagAt(adapterPosition - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // The title band sits in this top offset, above the child.
        if (position != RecyclerView.NO_POSITION && startsGroup(position)) outRect.top = titleHeight
    }

    private fun drawTitle(canvas: Canvas, parent: RecyclerView, bottom: Int, tag: String) {
        paint.color = titleBackgroundColor
        canvas.drawRect(parent.paddingLeft.toFloat(), (bottom - titleHeight).toFloat(), (parent.width - parent.paddingRight).toFloat(), bottom.toFloat(), paint)
        paint.color = titleTextColor
        // The baseline centres the text's ascent and descent in the band, so a letter sits whole in a
        // band lower than the text size.
        canvas.drawText(tag, parent.paddingLeft + 20 * density, bottom - titleHeight / 2f - (paint.ascent() + paint.descent()) / 2, paint)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION && startsGroup(position)) {
                // The band's bottom is the child's top, which fills the offset reserved for it in
                // getItemOffsets.
                drawTitle(canvas, parent, child.top, tagAt(position)!!)
            }
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The fixed title shows the tag of the first child on screen and is drawn with its bottom
        // at titleHeight from the top of the list; header rows give no title.
        val first = parent.getChildAt(0) ?: return
        val position = parent.getChildAdapterPosition(first)
        val tag = tagAt(position) ?: return
        drawTitle(canvas, parent, titleHeight, tag)
    }
}
