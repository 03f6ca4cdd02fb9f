/*
 * Hosts a three-column grid of LocalAlbumAdapter cells, seeded with one empty entry that serves as
 * the add cell. An ItemTouchHelper lets long-pressed cells be reordered by dragging. Callers read
 * upload state from the adapter's data and can drop the adapter with releaseAdapter, after which
 * the query methods return false or null.
 */
package com.android.upload.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.common.album.AlbumMedia
import com.android.widget.view.createGridLayout

/***
 * 图片上传组件，仅图片
 * **/
class UploadAlbumLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var albumAdapter: LocalAlbumAdapter? = null

    // 缓存已查找过的View
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_upload_album, this, true)
        // The same list instance is passed to both the adapter and AlbumDragCallback.
        val list = mutableListOf(AlbumMedia())
        albumAdapter = LocalAlbumAdapter(list)
        val upalbumListView = findCachedViewById(R.id.upalbumListView) as RecyclerView
        upalbumListView.createGridLayout(3)
        (findCachedViewById(R.id.upalbumListView) as RecyclerView).adapter = albumAdapter
        val itemTouchHelper = ItemTouchHelper(AlbumDragCallback(albumAdapter, list))
        itemTouchHelper.attachToRecyclerView(
            findCachedViewById(
                R.id.upalbumListView
            ) as RecyclerView
        )

        albumAdapter?.setLongClickListener(object : LocalAlbumAdapter.LongClickListener {
            override fun onLongClick(holder: RecyclerView.ViewHolder) {
                // A press on the cell at lastPosition is ignored. Any other press runs
                // longClickAction and then starts the drag; when lastPosition is -1, every cell
                // can be dragged.
                albumAdapter?.takeIf { it.lastPosition == holder.adapterPosition }
                    ?: run {
                        longClickAction?.invoke()
                        itemTouchHelper.startDrag(holder)
                    }

            }

        })
    }

    var longClickAction: (() -> Unit)? = null

    open fun hasRealPathMedia(): Boolean {
        // The empty starter cell has an empty realPath, so a fresh layout reports false.
        return albumAdapter?.data?.any { it.realPath.isNotEmpty() }?:false
    }

    open fun hasEmptyMedia(): Boolean {
        // Only entries that have a realPath but an empty url count, so the empty add cell never
        // makes this true.
        return albumAdapter?.data?.any { !it.realPath.isNullOrEmpty() && it.url.isNullOrEmpty() } ?: false
    }
    fun releaseAdapter() {
        albumAdapter?.takeIf { !it.data.isNullOrEmpty() }
            ?.let { adapter ->
                adapter.data.clear() // 清空 Adapter 中的数据，释放图片引用
            }
        // Once the adapter is null, every query here returns false or null and
        // selectAlbumFromAdapter does nothing.
        this.albumAdapter = null
    }
    open fun getAllImg(): List<String>? {
        // Entries with a null url are skipped, so the result can be shorter than the grid.
        return albumAdapter?.data?.mapNotNull { it.url }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    open fun findCachedViewById(viewId: Int): View? {
        // The first lookup for an id is kept until clearViewCache is called, so a view replaced
        // later is not seen.
        return viewCache.getOrPut(viewId) {
            // 在这里调用实际的 findViewById 方法
            findViewById(viewId)
        }
    }

    open fun selectAlbumFromAdapter() {
        albumAdapter?.selectAlbum()
    }
}
