/*
 * Flattens either of two habit models into one value holding the eleven fields a habit button
 * reads, so button code can work with a single type. Callers pass an item of unknown type to
 * fromItem and must handle the null it returns for any other type.
 */
package com.youth.habit.view.widget

import com.youth.habit.data.model.AllHabitInfo
import com.youth.habit.data.model.HabitTeamProgressInfo

/**
 * 习惯按钮信息通用数据类
 * 用于统一不同实体类的习惯按钮相关字段
 */
data class HabitBtnInfo(
    val id: Long,
    val status: Int,
    val isJoin: Boolean,
    val type: Int,
    val myGroupId: Long?,
    val userHabitStatus: Int?,
    val isClockInToday: Boolean,
    val joinEndTime: Long,
    val clockInStartTime: Long,
    val joinNumber: Int,
    val habitType: Int
) {
    /**
     * The factory sits in the companion so callers convert an item without needing an instance
     * first.
     */
    companion object {
        /**
         * 从不同类型的 itemBean 创建 HabitBtnInfo
         */
        fun fromItem(item: Any): HabitBtnInfo? {
            // Both branches map the same eleven fields one to one by name; an item of any other
            // type returns null instead of throwing.
            return when (item) {
                is HabitTeamProgressInfo -> HabitBtnInfo(
                    id = item.id,
                    status = item.status,
                    isJoin = item.isJoin,
                    type = item.type,
                    myGroupId = item.myGroupId,
                    userHabitStatus = item.userHabitStatus,
                    isClockInToday = item.isClockInToday,
                    joinEndTime = item.joinEndTime,
                    clockInStartTime = item.clockInStartTime,
                    joinNumber = item.joinNumber,
                    habitType = item.habitType
                )
                is AllHabitInfo -> HabitBtnInfo(
                    id = item.id,
                    status = item.status,
                    isJoin = item.isJoin,
                    type = item.type,
                    myGroupId = item.myGroupId,
                    userHabitStatus = item.userHabitStatus,
                    isClockInToday = item.isClockInToday,
                    joinEndTime = item.joinEndTime,
                    clockInStartTime = item.clockInStartTime,
                    joinNumber = item.joinNumber,
                    habitType = item.habitType
                )
                else -> null
            }
        }
    }
}
