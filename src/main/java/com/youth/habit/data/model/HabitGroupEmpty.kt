/*
 * Stateless list entry whose only behavior is reporting view type 5.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

class HabitGroupEmpty : MultiItemEntity {
    override fun getItemType(): Int {
        return 5
    }
}
