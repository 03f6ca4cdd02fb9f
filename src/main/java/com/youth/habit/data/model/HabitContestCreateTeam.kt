/*
 * A list item with no data, fixed at item type 4.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

/**
 * @description 创建团队
 */
class HabitContestCreateTeam : MultiItemEntity {
    override fun getItemType(): Int =
            4
}
