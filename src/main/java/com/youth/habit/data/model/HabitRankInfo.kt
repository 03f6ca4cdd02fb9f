/*
 * Ranking list entry that picks its adapter view type from rankType.
 */
package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity
import java.io.Serializable

/**
 *@description：排行榜
 *
 */
class HabitRankInfo(val rankType: String?) : MultiItemEntity, Serializable {
    /**
     * rankType
     * 1:头部信息
     * 其他:Item列表
     */
    override fun getItemType(): Int {
        // Only the exact string "1" gives type 1, while null or any other value gives 0.
        return if (rankType == "1") 1 else 0
    }
}
