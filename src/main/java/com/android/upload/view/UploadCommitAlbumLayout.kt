/*
 * Shows album items in a six-column grid backed by LocalAlbumAdapter and answers upload-status
 * questions about its list. An item counts as pending while it has a local path but no url, and
 * getAllImg returns the urls of items that have one.
 */
package com.android.upload.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.common.album.AlbumMedia
import com.android.widget.view.createGridLayout

class UploadCommitAlbumLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var adapter: LocalAlbumAdapter? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_upload_album, this, true)
        // The list starts with one empty AlbumMedia whose realPath is empty. The checks below
        // ignore it for that reason.
        adapter = LocalAlbumAdapter(mutableListOf(AlbumMedia()))
        findViewById<RecyclerView>(R.id.upalbumListView).apply {
            createGridLayout(6)
            adapter = this@UploadCommitAlbumLayout.adapter
        }
    }

    fun hasLocalImage(): Boolean {
        return adapter?.data?.firstOrNull { it.realPath.isNotEmpty() } != null
    }

    fun hasPendingImage(): Boolean {
        // Pending means a local file was chosen but no url has been stored for it yet, for example
        // after a failed upload.
        return adapter?.data?.firstOrNull { !it.realPath.isNullOrEmpty() && it.url.isNullOrEmpty() } != null
    }

    fun clearAlbum() {
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        // With the adapter dropped, both checks return false and getAllImg returns null.
        adapter = null
    }

    fun getAllImg(): List<String?>? {
        return adapter?.data?.filter { it.url != null }?.map {
            it.url
        }
    }
}
