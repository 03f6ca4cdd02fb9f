/*
 * Every state the clock-in group detail screen can take: group details loaded, a page of users
 * loaded with its refresh flag, a load failure with its message, empty, a member removal result,
 * and done.
 */
package com.youth.habit.data

import com.android.mvi.MviState
import com.youth.habit.data.model.ClockInGroupDetails
import com.youth.habit.data.model.HabitContestUser

/**
 * 打卡详情页面的状态变化
 */
sealed class ClockInGroupState : MviState {

    data class LoadClockInGroupSuccess(val data: ClockInGroupDetails) : ClockInGroupState()

    data class LoadUserListSuccess(
        val isRefresh: Boolean,
        val list: List<HabitContestUser>?
    ) : ClockInGroupState()

    data class ClockInLoadFail(val refresh: Boolean, val message: String) : ClockInGroupState()

    object Empty : ClockInGroupState()

    /**
     * The position field carries the list index of the removed user, next to a nullable result.
     */
    data class DelUserFromGroup(val result: Boolean?, val position: Int) : ClockInGroupState()

    object Done : ClockInGroupState()
}
