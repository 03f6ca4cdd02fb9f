/*
 * Renders a single-choice list of CircleSendItem entries whose checked state lives on each item's
 * isCheck flag rather than in the adapter. Clicks on a row or its checkbox go through selectItem,
 * which clears every flag, sets the chosen one, redraws the list and then reports the choice to
 * onTypeSelectedListener. convert reads isCheck back when binding, and shows the tip text only for
 * items of type 0.
 */
package com.youth.circle.edit.view.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.widget.view.CheckBox
import com.youth.circle.edit.R
import com.youth.circle.edit.model.data.CircleSendItem

class CircleTypeAdapter :  YzBaseAdapter<CircleSendItem>(R.layout.item_edit_circle_type, null) {
    var tabKey: String? = null
    var onTypeSelectedListener: ((CircleSendItem?) -> Unit)?=null

    var selectedTextColor = Color.parseColor("#453838")
    var normalTextColor = Color.parseColor("#b9b4b4")


    @SuppressLint("NotifyDataSetChanged")
    fun selectItem(item: CircleSendItem?=null){
        data.forEach {
            it.isCheck = false
        }
        item?.isCheck = true
        notifyDataSetChanged()
        onTypeSelectedListener?.invoke(item)
    }

    /** Clears the selection (no item checked). */
    fun reset() = selectItem(null)

    override fun convert(holder: BaseViewHolder?, item: CircleSendItem?, position: Int) {
        val currentType = holder?.getTextView(R.id.currentType)
        val tips = holder?.getTextView(R.id.tv_tips)
        val line = holder?.getView(R.id.v_ui_line)
        val rlSctype = holder?.getView(R.id.rl_sctype)
        currentType?.text = item?.tabName
        val cbCircle = holder?.getView(R.id.cb_circle) as CheckBox?
        cbCircle?.tag = item
        holder?.itemView?.tag = item
        cbCircle?.isChecked = item?.isCheck==true
        cbCircle?.isEnabled = true
        rlSctype?.isEnabled = true
        currentType?.setTextColor(selectedTextColor)

        if(item?.type==0){
            //上进圈
            if(position!=0){
                line?.visibility = View.VISIBLE
            }else{
                line?.visibility = View.GONE
            }
            tips?.visibility = View.VISIBLE
            tips?.text = "动态发布到上进社区，所有人可见"
        }else{
            line?.visibility = View.GONE
            tips?.visibility = View.GONE
        }
        holder?.itemView?.setOnClickListener {
            selectItem(it.tag as CircleSendItem)
        }
        cbCircle?.setOnClickListener {
            selectItem(it.tag as CircleSendItem)
        }

    }
}
