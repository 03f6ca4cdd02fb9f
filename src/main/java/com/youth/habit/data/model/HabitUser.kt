package com.youth.habit.data.model

/**
 * 好习惯主页 - 成员头像列表的实体类
 */
data class HabitUser(val orgUserId: Long, val userLogo: String)
