package com.youth.habit.data.model

/**
 * 查找小组排名
 *
 * @param myGroupId 我的记录所在的组里的 groupId
 * @param groupList 所有组的组信息数据
 * @return 目标组的排名，从 1 开始，未找到时为 0
 */
inline fun findGroupRank(myGroupId: Long?, groupList: List<Group>?): Int {
    // Last matching index wins; a null list or no match stays 0. A match at index 2 gives rank 3.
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
    return if (selfRank == 1) {
        // Own group is index 0, so index 1 is the runner-up, or null.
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
    // Rank 0 (not found) gives index -1, so null.
    return groupList?.getOrNull(selfRank - 1)
}
