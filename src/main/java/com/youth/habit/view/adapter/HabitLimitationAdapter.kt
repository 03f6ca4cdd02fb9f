/*
 * Binds each ClockHabit to one habit_item_limit_content row that shows the habit name and a start
 * icon marking whether that habit is clocked in.
 */
package com.youth.habit.view.adapter

import android.text.Html
import android.widget.TextView

import com.android.common.style.adapter.BaseViewHolder
import com.android.common.style.adapter.YzBaseAdapter
import com.android.common.style.ext.setStartDrawable
import com.android.common.utils.ScreenUtils
import com.android.common.utils.log.Logger
import com.youth.circle.model.data.ClockHabit
import com.youth.habit.R

class HabitLimitationAdapter :
    YzBaseAdapter<ClockHabit>(R.layout.habit_item_limit_content, null) {
    override fun convert(holder: BaseViewHolder?, item: ClockHabit?, position: Int) {
        holder?.let {
            val limitContentTv = it.getTextView(R.id.tv_limitation_content)
            limitContentTv?.let {
                // The name is parsed as HTML markup; a null item or null name gives empty text.
                it.text = Html.fromHtml(item?.habitName ?: "")
                Logger.log("HabitSingleLimitationDialog- initData》》》》》item?.habitName->${item?.habitName}")
                // Only an isClockIn of exactly true picks the yes icon, and false or null both
                // pick the no icon; the 8dp gap is converted to pixels before it is applied.
                it.setStartDrawable(
                    if (item?.isClockIn == true) R.drawable.habit_item_rule_yes else R.drawable.habit_item_rule_no,
                    compoundDrawablePadding = ScreenUtils.dpToPxGlobal(8f)
                )
            }
        }
    }
}
