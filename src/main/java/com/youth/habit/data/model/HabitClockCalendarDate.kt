package com.youth.habit.data.model

import org.joda.time.LocalDate

/**
 * @description 基础习惯 和 计分习惯 日历实体
 */
data class HabitClockCalendarDate(
    val mouth: String?,
    var runSlotList: MutableMap<LocalDate, Boolean>
)
