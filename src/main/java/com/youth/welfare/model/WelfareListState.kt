/*
 * Welfare list states; LoadSuccess carries an isRefresh flag alongside a CircleInfo list that may
 * be null.
 */
package com.youth.welfare.model

import com.android.mvi.MviState
import com.youth.circle.model.data.CircleInfo

sealed class WelfareListState : MviState {
    object Loading : WelfareListState()
    object IDelState : WelfareListState()
    data class LoadSuccess(val isRefresh: Boolean, val data: List<CircleInfo>?) : WelfareListState()

    /**
     * Pairs an unnamed flag with a message.
     */
    data class LoadFail(val boolean: Boolean, val msg: String) : WelfareListState()
}
