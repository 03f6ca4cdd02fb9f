package com.youth.habit.data.model

import com.android.common.style.adapter.MultiItemEntity

data class HabitTeamProgressInfo(
    val allClockInDay: Int,  // 个人总打卡天数
    val clockInDay: Int,  // 个人连续打卡天数
    val groupList: List<Group>?,
    val habitUserList: List<HabitUser>?,
    val id: Long,
    val imageUrl: String,
    val isClockInToday: Boolean,  // 个人今天是否打卡
    val isJoin: Boolean,
    val isPublic: Int,
    val joinEndTime: Long,
    val joinGroupNumber: Int,
    val joinNumber: Int,
    val myGroupId: Long?,
    val name: String,
    val orgId: Long,
    val groupClockInDay: Long,  // 组队打卡天数
    val groupAllClockInDay: Long,  // 组队总打卡天数
    val status: Int,
    val userHabitStatus: Int?,
    val type: Int,
    var selfRank: Int = 0,  // 个人排名
    val clockInStartTime: Long,
    val habitType: Int
) : MultiItemEntity {

    var teamProgressType: Int = 0

    /**
     * The list item type comes from teamProgressType, which is 0 unless set after construction.
     */
    override fun getItemType(): Int =
            teamProgressType

    // 获取自己所在小组的信息
    fun findSelfGroupInfo(): Group? {
        // Calling this also overwrites selfRank, through findSelfRank.
        return findSelfGroupInfo(findSelfRank(), groupList)
    }

    // 自己所在小组在组队中的排名
    fun findSelfRank(): Int {
        selfRank = findGroupRank(myGroupId, groupList)
        return selfRank
    }

    // 查询目标信息
    fun findTargetGroupInfo(): Group? {
        // Reads the stored selfRank without recomputing it, so it stays 0 until findSelfRank or
        // findSelfGroupInfo has run.
        return findTargetGroupInfo(selfRank, groupList)
    }
}
