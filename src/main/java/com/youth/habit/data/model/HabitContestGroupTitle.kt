/*
 * A title list item of fixed type 2 whose nullable more flag defaults to null.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

/**
 * @description 所有团队
 */
class HabitContestGroupTitle(
    var more: Boolean? = null
) : MultiItemEntity {
    override fun getItemType(): Int =
            2
}
