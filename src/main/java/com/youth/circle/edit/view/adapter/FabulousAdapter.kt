/*
 * Binds selectable label chips; a chip shows as selected if its position is in checkedPositions or
 * its item's isCheck is true. A click marks the chip selected at once and passes the position to
 * onLabelClickListener. The adapter itself never adds to checkedPositions or changes isCheck.
 */
package com.youth.circle.edit.view.adapter

import android.widget.TextView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.setDebouncedClickListener
import com.android.common.utils.log.Logger
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.LabelInfo
import com.youth.circle.edit.view.widget.CheckableLayout

/**
 * 点赞话题标签
 */
class FabulousAdapter :
    YzBaseAdapter<LabelInfo>(R.layout.item_hothabic_text) {
    var onLabelClickListener: ((Int) -> Unit?)? = null

    /**
     * Holds positions rather than items, so it must be kept in step whenever items are inserted or
     * removed.
     */
    var checkedPositions = HashSet<Int>()

    override fun convert(holder: BaseViewHolder?, item: LabelInfo?, position: Int) {
        holder?.itemView?.let { itemView ->
            Logger.d("FabulousAdapter->>>${checkedPositions.contains(position)} item?.isCheck->>>${item?.isCheck}")
            itemView.findViewById<TextView>(R.id.tv_fabulous_content).isSelected =
                checkedPositions.contains(position) || item?.isCheck == true
            itemView.findViewById<TextView>(R.id.tv_fabulous_content).text = item?.labelName
            itemView.findViewById<CheckableLayout>(R.id.cl_fabulous_layout).setDebouncedClickListener {
                // This selection is set only on the view, so the next rebind recomputes it from
                // checkedPositions and isCheck.
                itemView.findViewById<TextView>(R.id.tv_fabulous_content).isSelected = true
                // The position is the one captured at bind time.
                onLabelClickListener?.invoke(position)
            }
        }
    }
}
