/*
 * States for loading personal or group clock-in lists: idle, loading, a loaded list, or a failure
 * carrying a message.
 */
package com.youth.habit.data

import com.android.mvi.MviState
import com.youth.habit.data.model.GroupClockInList
import com.youth.habit.data.model.PersonalClockInList

sealed class ClockInListResult : MviState {
    object Idle : ClockInListResult()
    object Loading : ClockInListResult()
    /**
     * The list may still be null in a success state.
     */
    data class LoadPersonalClockSuccess(val info : PersonalClockInList?) : ClockInListResult()
    data class LoadGroupClockSuccess(val info : GroupClockInList?) : ClockInListResult()
    data class LoadFail(val msg: String) : ClockInListResult()
}
