/*
 * Lists the screen states: Loading, IDelState, a failure with its message, or a success with a
 * nullable list. Both result states record whether they came from a refresh.
 */
package com.youth.welfare.model

import com.android.mvi.MviState
import com.youth.lib_common_bean.bean.PublicWelfareListInfo

sealed class WelfareMultipleState : MviState {
    object Loading : WelfareMultipleState()

    object IDelState : WelfareMultipleState()

    data class LoadFail(val refresh: Boolean, val msg: String) : WelfareMultipleState()

    data class GetWelfareListSuccess(val isRefresh: Boolean, val data: List<PublicWelfareListInfo>?) : WelfareMultipleState()
}
