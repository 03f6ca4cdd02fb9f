package com.youth.habit.data.model

/**
 *
 * 习惯组队打卡详情
 */
data class HabitTeamDetailInfo(
    var code: String? = null,
    var imageUrl: String? = null,
    var joinEndTime: String? = null,
    var joinNumber: String? = null,
    var isLeader: Boolean = false,
    var isJoin: Boolean = false,
    var isGroup: Boolean = false,
    var groupId: String? = null,
    var groupName: String? = null,
    var groupPortrait: String? = null,
) : BaseHabitLimit()
