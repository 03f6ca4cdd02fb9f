/*
 * States the information list screen renders; failure and success both record whether they answer
 * a refresh or a next-page load.
 */
package com.youth.welfare.model

import com.android.mvi.MviState
import com.youth.welfare.model.data.InformationListInfo

sealed class InformationListState : MviState {
    object Loading : InformationListState()
    object IDelState : InformationListState()
    data class LoadFail(val refresh: Boolean, val msg: String) : InformationListState()
    data class GetInfoListSuccess(val isRefresh: Boolean, val data: List<InformationListInfo>?) : InformationListState()
}
