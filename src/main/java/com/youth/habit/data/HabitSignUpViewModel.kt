/*
 * Loads habit sign-up detail through an MVI view model. An intent carrying a habit id starts a
 * network request and sets the returned detail as a new state.
 */
package com.youth.habit.data

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.habit.data.model.ClockInDetailInfo

/**
 * desc   : 习惯报名
 *
 **/

class HabitSignUpViewModel : MVIViewModel<SignUpDetailResult, SignUpDetailIntent, NetToastAction>() {

    override fun initialStates(): SignUpDetailResult {
        return SignUpDetailResult.Loading
    }

    override suspend fun reduce(intent: SignUpDetailIntent): SignUpDetailResult {
        when(intent) {
            is SignUpDetailIntent.GetSignUpDetail -> {
                getSignUpDetail(intent.habitId)
            }
        }
        // Returns Idle at once, because the request runs asynchronously and its detail arrives
        // later through set.
        return SignUpDetailResult.Idle
    }

    fun getSignUpDetail(habitId: String) {
        // Runs in a network scope tied to the view model's lifecycle.
        scopeNetLife {
            val clockInfo = with(NetManner) {
                val map = HashMap<String, String>()
                // The request parameters hold only the habit id, under the key habitId.
                map["habitId"] = habitId
                habitClockInDetails<ClockInDetailInfo>(map).await()
            }
            set(SignUpDetailResult.ShowSignUpDetail(clockInfo))
        }
    }
}
