/*
 * List header entry carrying an optional member count, always reporting view type 3.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

class HabitContestUserTitle(var personNum: Int?=null) : MultiItemEntity{
    override fun getItemType(): Int {
        return 3
    }
}
