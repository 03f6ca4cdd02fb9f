/*
 * Lets the selected album images be reordered by dragging in any of four directions; each move
 * swaps two entries in the shared list and tells the adapter. A cell whose realPath is blank, such
 * as the trailing add cell, cannot be dragged and cannot be a drop target. Swiping does nothing.
 * Drags start only when the caller starts them, because long-press dragging is turned off.
 */
package com.android.upload.view

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.common.album.AlbumMedia
import java.util.Collections

/**
 * 长按拖动排序：只在已选图片之间移动，末尾的添加格（无图片）不参与
 */
class AlbumDragCallback(
    private val adapter: LocalAlbumAdapter?,
    private val list: MutableList<AlbumMedia>
) : ItemTouchHelper.Callback() {

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val flags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(if (isAddCell(viewHolder.adapterPosition)) 0 else flags, 0)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val from = viewHolder.adapterPosition
        val to = target.adapterPosition
        // Rejects positions outside the list, such as -1 while a layout is pending, and any move
        // onto the add cell.
        if (from !in list.indices || to !in list.indices || isAddCell(to)) return false
        Collections.swap(list, from, to)
        adapter?.notifyItemMoved(from, to)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    // 拖动由长按监听主动开始
    override fun isLongPressDragEnabled(): Boolean = false

    private fun isAddCell(position: Int): Boolean = list.getOrNull(position)?.realPath.isNullOrBlank()
}
