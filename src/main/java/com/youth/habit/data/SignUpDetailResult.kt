/*
 * States for the clock-in detail: loading, idle, or the loaded detail, which may be null.
 */
package com.youth.habit.data

import com.android.mvi.MviState
import com.youth.habit.data.model.ClockInDetailInfo

sealed class SignUpDetailResult : MviState{
    object Loading : SignUpDetailResult()
    object Idle : SignUpDetailResult()

    /**
     * 获取打卡详情
     */
    data class ShowSignUpDetail(val info: ClockInDetailInfo?) : SignUpDetailResult()
}
