package com.youth.circle.model.data

import java.io.Serializable

/**
 * @description 打卡，习惯等信息
 */
data class ClockHabit(
        val habitId: Int? = null,//习惯id
        var habitName: String?,//习惯名
        val isClockIn: Boolean?//是否打卡
) : Serializable
