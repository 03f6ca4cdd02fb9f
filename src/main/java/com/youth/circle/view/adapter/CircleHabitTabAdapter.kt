/*
 * Fills each habit tab row with the item's name, looking the text view up in the item view on
 * every bind; a null holder does nothing and a null item clears the text.
 */
package com.youth.circle.view.adapter

import android.widget.TextView
import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.example.lib_circle_post.R
import com.youth.circle.model.data.HabitInfo

class CircleHabitTabAdapter : YzBaseAdapter<HabitInfo>(
    R.layout.item_circle_habit_tab
) {

    override fun convert(helper: BaseViewHolder?, item: HabitInfo?, position: Int) {
        helper?.itemView?.findViewById<TextView>(R.id.tv_item_habit_tab)?.text = item?.name
    }
}
