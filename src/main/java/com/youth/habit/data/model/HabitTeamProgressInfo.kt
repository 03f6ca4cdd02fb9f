/*
 * Holds one team habit check-in progress record and finds the user's group in groupList, where a
 * group's list position is taken as its rank. findSelfRank works out the rank from myGroupId and
 * stores it in selfRank, and findSelfGroupInfo recomputes it. findTargetGroupInfo only reads the
 * stored selfRank, so one of the other two must run first; otherwise selfRank is still 0 and the
 * target is the first group.
 */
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

    /**
     * Returned as the adapter item type; the caller sets it, and it defaults to 0.
     */
    var teamProgressType: Int = 0

    override fun getItemType(): Int =
            teamProgressType

    // 获取自己所在小组的信息
    fun findSelfGroupInfo(): Group? {
        return findSelfGroupInfo(findSelfRank(), groupList)
    }

    // 自己所在小组在组队中的排名
    fun findSelfRank(): Int {
        selfRank = findGroupRank(myGroupId, groupList)
        return selfRank
    }

    // 查询目标信息
    fun findTargetGroupInfo(): Group? {
        return findTargetGroupInfo(selfRank, groupList)
    }
}

/**
 * 查找小组排名
 *
 * @param myGroupId 我的记录所在的组里的 groupId
 * @param groupList 所有组的组信息数据
 * @return 目标组的排名，从 1 开始，未找到时为 0
 */
inline fun findGroupRank(myGroupId: Long?, groupList: List<Group>?): Int {
    // Scans every group and keeps the 1-based index of the last one whose groupId equals
    // myGroupId; e.g. a match at index 2 gives 3, while no match or a null list gives 0.
    return groupList?.withIndex()?.fold(0) { rank, (index, group) ->
        return@fold if (myGroupId == group.groupId) {
            index + 1
        } else {
            rank
        }
    } ?: 0
}

/**
 * 查找目标小组
 *
 * @param selfRank 自见小组在排名的名次
 * @param groupList 所有组的组信息数据
 * @return 方法说明 : <br/>
 * -- 如果我所在的组排名是第一名，那么我的目标排名是组队完成进度组（第二名）<br/>
 * -- 如果我所在的组排名非第一名，那么我的目标排名是组队第一名
 */
inline fun findTargetGroupInfo(selfRank: Int, groupList: List<Group>?): Group? {
    // A rank of 0 (group not found) also goes to the else branch and yields the first group.
    return if (selfRank == 1) {
        groupList?.getOrNull(selfRank)
    } else {
        groupList?.getOrNull(0)
    }
}

/**
 * 查找自见小组
 *
 * @param selfRank 自见小组在排名的名次
 * @param groupList 所有组的组信息数据
 */
inline fun findSelfGroupInfo(selfRank: Int, groupList: List<Group>?): Group? {
    // A rank of 0 gives index -1, so getOrNull returns null.
    return groupList?.getOrNull(selfRank - 1)
}
