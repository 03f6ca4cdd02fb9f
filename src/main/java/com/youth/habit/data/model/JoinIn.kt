package com.youth.habit.data.model

/**
 * JoinIn 是否能参加打卡，默认null
 */
data class JoinIn(var result: Boolean? = null)
