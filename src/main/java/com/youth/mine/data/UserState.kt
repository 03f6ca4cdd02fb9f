/*
 * Sealed MVI state for user data, with separate success cases for user info, the label list and
 * the unread count, plus failure and idle.
 */
package com.youth.mine.data

import com.android.mvi.MviState
import com.youth.mine.data.model.MineThumbsInfo
import com.youth.mine.data.model.MineUserInfo

sealed class UserState : MviState {
    data class LoadSuccess(val data :MineUserInfo):UserState()

    data class LoadLabelListSuccess(val data :List<MineThumbsInfo>):UserState()
    data class LoadUnRead(val num :Int):UserState()

    data class LoadFail(val msg:String):UserState()
    /**
     * Unlike ReadState and RunState, this state has no Loading case.
     */
    object Idle : UserState()
}
