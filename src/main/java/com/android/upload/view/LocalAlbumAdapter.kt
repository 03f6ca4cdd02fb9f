/*
 * Backs an image-upload grid of AlbumMedia entries, with a trailing entry whose realPath is blank
 * acting as the add cell. Picks from the album selector come back through appendMedia, and
 * deletions go through deleteMedia. Both keep lastPosition pointing at the add cell, so the host
 * view can keep that cell out of dragging. A tap that yields no upload path opens the selector, a
 * tap with a path opens a preview, and a tap on the delete button removes the entry.
 */
package com.android.upload.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.common.album.AlbumMedia
import com.android.common.album.AlbumSelector
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.youth.routercore.Router

/**
 * 图像点击删除
 * **/
class LocalAlbumAdapter(list: List<AlbumMedia>?) : YzBaseAdapter<AlbumMedia>(
    R.layout.item_upload_view,
    list
),
    YzBaseAdapter.OnItemClickListener<AlbumMedia>, YzBaseAdapter.OnItemChildClickListener<AlbumMedia> {

    /**
     * Set by the host view; it receives the holder of any long-pressed cell.
     */
    private var longClickListener: LongClickListener? = null


    interface LongClickListener {
        fun onLongClick(holder: RecyclerView.ViewHolder)
    }

    fun setLongClickListener(listener: LongClickListener) {
        this.longClickListener = listener
    }

    init {
        // 初始化时注册点击监听器
        setOnItemClickListener(this)
        setOnItemChildClickListener(this)


    }

    /**
     * Adds only picked items whose id is not already present. For example, with [a, add] and picks
     * [a, b], only b is added, giving [a, b, add].
     */
    fun appendMedia(list: List<AlbumMedia>?) {
        try {
            if (list == null || list.isEmpty()) return
            val newItems = mutableListOf<AlbumMedia>()
            for (item in list) {
                if (data.none { it.id == item.id }) {
                    newItems.add(item)
                }
            }
            if (newItems.isNotEmpty()) {
                // Inserting at size - 1 keeps the new items ahead of the trailing add cell; maxOf
                // makes an empty list insert at 0.
                data.addAll(
                    maxOf(0, data.size - 1),
                    newItems
                )
            } else {
                // When nothing is new, no refresh happens and lastPosition keeps its old value.
                return
            }
            // At ten entries the empty add cell is removed and lastPosition becomes -1, so no cell
            // is excluded from dragging.
            if (data.size == 10) {
                data.removeAll { it.realPath.isNullOrBlank() }
                resetLastPosition(true)

            } else {
                resetLastPosition()
            }
            // Hands the changed list back to the base adapter so the grid shows the new count.
            setNewData(data)
        } catch (e: Exception) {
            // A failure here is only printed, and the list may be left partly updated.
            e.printStackTrace()
        }

    }

    override fun convert(helper: BaseViewHolder, item: AlbumMedia, position: Int) {
        // Registers the delete button so that its clicks reach onItemChildClick.
        helper.childClickIds.add(R.id.iv_image_delete)
        val uploadView = helper.itemView.findViewById<UploadAlbumView>(R.id.mUploadAlbumView)
        uploadView?.apply {
            showMedia(item)
        }
        // Returning true consumes the long press; the host listener decides whether a drag starts.
        helper.itemView.setOnLongClickListener {
            longClickListener?.onLongClick(
                helper
            )
            true
        }
    }

    /**
     * Index of the add cell, or -1 when the grid is full. It starts at 0, which matches a list
     * holding only the add cell.
     */
    var lastPosition: Int = 0
    fun resetLastPosition(reset: Boolean = false) {
        this.lastPosition = if (reset) -1 else data.size - 1
    }

    /***
     * 删除当前上传media
     * 并更新插入位置
     * */
    fun deleteMedia(position: Int) {
        // This check runs before removal. If the list had no add cell because it was full, one is
        // appended, so 10 images minus one gives 9 images plus the add cell.
        val hasEmptyMedia = data.firstOrNull { it.realPath.isNullOrBlank() }
        remove(position)
        if (hasEmptyMedia == null) {
            addData(AlbumMedia())
        }
        resetLastPosition()

    }

    /**
     * Sends the items whose path is set as the current selection, with cropping off; appendMedia
     * merges whatever the selector returns.
     */
    fun selectAlbum() {
        (Router.router_Service_LAMBDA("", AlbumSelector::class.java) as? AlbumSelector)?.let {
            val ctx = mContext
            val bundle = Bundle()
            val selectMedia = mutableListOf<AlbumMedia>().apply {
                data.forEach {
                    if (!it.path.isNullOrBlank()) {
                        add(it)
                    }
                }
            }
            bundle.putBoolean("isCrop", false)
            bundle.putParcelableArrayList("selectedData", ArrayList(selectMedia))
            it.selector(ctx, bundle, object : Function1<List<AlbumMedia>?, Unit> {
                override fun invoke(mediaList: List<AlbumMedia>?) {
                    this@LocalAlbumAdapter.appendMedia(mediaList)
                }
            })
        }
    }

    override fun onItemChildClick(adapter: YzBaseAdapter<AlbumMedia>?, view: View?, position: Int) =
        onItemClick(adapter, view, position)

    override fun onItemClick(
        adapter: YzBaseAdapter<AlbumMedia>?,
        view: View?,
        position: Int
    ) {
        // Child clicks are routed here too, so the delete button is told apart by its view id.
        val uaview: UploadAlbumView? = view as? UploadAlbumView
        val albumMedia = adapter?.getItem(position) ?: return
        if (null != view && R.id.iv_image_delete == view.id) {
            uaview?.cancelUpload()
            deleteMedia(position)
        } else {
            val path = uaview?.pickUploadPath(albumMedia)
            // A null or blank path, including when the view is not an UploadAlbumView, opens the
            // selector instead of a preview.
            if (path.isNullOrBlank()) {
                selectAlbum()
            } else {
                (Router.router_Service_LAMBDA("", AlbumSelector::class.java) as? AlbumSelector)?.let {
                    val ctx = mContext
                    val bundle = Bundle()
                    // The preview receives the tapped adapter position together with the items
                    // whose path is set.
                    bundle.putInt("position", position)
                    val selectMedia = mutableListOf<AlbumMedia>().apply {
                        data.forEach {
                            if (!it.path.isNullOrBlank()) {
                                add(it)
                            }
                        }
                    }
                    bundle.putParcelableArrayList("selectedData", ArrayList(selectMedia))
                    it.previewLocalMedia(ctx, bundle)
                }
            }
        }
    }
}
