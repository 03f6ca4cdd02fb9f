/*
 * Holds shared rank-list keys and status and type numbers, and draws a rank into a TextView, with
 * the first three ranks shown by their own icons.
 */
package com.youth.habit.view.adapter

import android.widget.TextView

import com.android.common.style.ext.setStartDrawable
import com.youth.habit.R

object TeamRankHelper {
    const val GROUP_TYPE = "groupType"
    const val RANK_LIST_CURRENT_INDEX = "rankListCurrentIndex"

    const val STATUS_ONE = 1
    const val STATUS_TWO = 2
    const val TYPE_ALL = 0
    const val TYPE_SELF = 1
    const val TYPE_TARGET = 2

    /**
     * Ranks 1 to 3 set only the start drawable and leave the text as it is; any other value,
     * including 0 or a negative, clears all compound drawables and shows the number as text.
     */
    fun setRankIcon(rank: Int, view: TextView) {
        when (rank) {
            1 -> view.setStartDrawable(R.drawable.habit_icon_team_list_no1)
            2 -> view.setStartDrawable(R.drawable.habit_icon_team_list_no2)
            3 -> view.setStartDrawable(R.drawable.habit_icon_team_list_no3)
            else -> {
                view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                view.text = "$rank"
            }
        }
    }
}
