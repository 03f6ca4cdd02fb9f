/*
 * Feeds label chips into a flow layout. setDataList stores the list, count reports its size, and
 * createView inflates one chip per position, showing moreName with an arrow for a more item or the
 * label name and count otherwise. Taps arrive in onItemClick, which passes the item at that index
 * to clickListener.
 */
package com.youth.mine.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.android.common.ui.widget.MyPersonalFlowLayout
import com.android.common.utils.ScreenUtils.dpToPxGlobal
import com.android.common.style.ext.formatCount
import com.hjq.shape.view.ShapeTextView
import com.youth.mine.R
import com.youth.mine.data.model.MineThumbsInfo

class ThumbsFlowAdapter : MyPersonalFlowLayout.Adapter(){

    /**
     * Stays null until setDataList runs, so count reads 0 before then.
     */
    private var data:List<MineThumbsInfo>? = null

    var clickListener: ((item: MineThumbsInfo) -> Unit)? = null

    fun setDataList(data: List<MineThumbsInfo>) {
        // Only the reference is stored, and nothing here notifies the layout of the new list.
        this.data = data
    }

    override fun createView(context: Context, position: Int): View {

        // Inflated without a parent, so layout params from the item's root are not applied.
        val view = LayoutInflater.from(context).inflate(R.layout.item_my_personal_view, null)
        val item = data?.get(position)

        if (item?.isMore == true) {
            // The more chip gets 10dp of left padding and 4dp top and bottom, with zero on the
            // right.
            view.findViewById<ShapeTextView>(R.id.stv_my_personal_content).setPadding(dpToPxGlobal(10F), dpToPxGlobal(4F), 0, dpToPxGlobal(4F))
            // moreName must be non-null for a more item, or the !! throws.
            formatCount(
                view.findViewById<ShapeTextView>(R.id.stv_my_personal_content),
                com.android.common.ui.R.drawable.ic_right_arrow_white,
                item.moreName!!
            )
        } else {
            view.findViewById<ShapeTextView>(R.id.stv_my_personal_content).text =
                "${item?.labelName} ${item?.labelTimes}"
        }


        return view
    }

    override val count: Int
        get() = data?.size ?: 0

    override fun onItemClick(v: View, index: Int) {
        // Throws if no list has been set or index is outside it.
        clickListener?.invoke(data?.get(index)!!)
    }
}
