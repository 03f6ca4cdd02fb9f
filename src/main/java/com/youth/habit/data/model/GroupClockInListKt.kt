@file:JvmName("GroupClockInListKt")

package com.youth.habit.data.model

// Index of the given group among the first five entries of the list, or -1 if it is not there.
fun findMyGroupInFiveMore(groupInfo: GroupInfo?, groupInfoList: List<GroupInfo>?): Int {
    var index = -1
    // Only the first five entries count. A null list or group gives -1, and with duplicate ids the
    // last match wins.
    groupInfoList?.take(5)?.forEachIndexed { indexInList, info ->
        if (groupInfo != null && groupInfo.groupId == info.groupId) {
            index = indexInList
        }
    }
    return index
}
