package com.youth.habit.data.model

/**
 * 记录列表头像数据
 */
data class HabitUserList(val orgUserId: Int, val userLogo: String)
