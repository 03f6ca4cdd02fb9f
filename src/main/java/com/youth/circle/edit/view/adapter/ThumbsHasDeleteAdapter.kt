/*
 * Shows label chips, each with a delete icon that reports its row position to onDeleteListener.
 * The adapter itself removes nothing.
 */
package com.youth.circle.edit.view.adapter

import android.widget.ImageView
import android.widget.TextView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.setDebouncedClickListener
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.LabelInfo

/**
 * 点赞点击可删除标签
 */
class ThumbsHasDeleteAdapter :
    YzBaseAdapter<LabelInfo>(R.layout.item_thumbs_has_delete) {
    var onDeleteListener: ((Int) -> Unit?)? = null

    override fun convert(holder: BaseViewHolder?, item: LabelInfo?, position: Int) {
        holder?.itemView?.let { itemView ->
            itemView.findViewById<TextView>(R.id.tv_thumbs_content).text = item?.labelName
            itemView.findViewById<ImageView>(R.id.iv_thumbs_content_delete).setDebouncedClickListener {
                // The position is captured at bind time, so it stays correct only if the list is
                // rebound after each removal.
                onDeleteListener?.invoke(position)
            }
        }
    }
}
