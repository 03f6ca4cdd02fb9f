/*
 * Holds the one request: fetch the clock-in detail for a habit id.
 */
package com.youth.habit.data

import com.android.mvi.MviIntent

sealed class SignUpDetailIntent : MviIntent {

    /**
     * 获取打卡详情
     */
    data class GetSignUpDetail(val habitId : String) : SignUpDetailIntent()
}
