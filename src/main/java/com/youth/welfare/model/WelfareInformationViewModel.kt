/*
 * Fetches the information tab list for a navigation title and publishes it as state; reduce hands
 * the intent to getInformationTab, which starts a coroutine and later sets
 * GetInformationTabSuccess with the result.
 */
package com.youth.welfare.model

import androidx.lifecycle.viewModelScope

import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.welfare.model.data.InformationTabInfo

import kotlinx.coroutines.launch

class WelfareInformationViewModel : MVIViewModel<WelfareInformationState, WelfareInformationIntent, WelfareInformationAction> (){
    override fun initialStates(): WelfareInformationState {
        return WelfareInformationState.Loading
    }

    override suspend fun reduce(intent: WelfareInformationIntent): WelfareInformationState {
        when(intent){
            is WelfareInformationIntent.GetPublicWelfareInformationTab -> getInformationTab(intent.name)
        }

        // Returned before the request finishes, so the success state arrives afterwards.
        return WelfareInformationState.Loading
    }

    private fun getInformationTab(
        name: String?,
    ) {
        viewModelScope.launch {

            // A null name is sent as an empty navTitleName.
            var data = with(NetManner) { getWelfareInfoTab<List<InformationTabInfo>>(hashMapOf("navTitleName" to (name?:""))) }.await()
            // A null response sets no state at all.
            if (data != null) {
                set(WelfareInformationState.GetInformationTabSuccess(data))
            }
        }
    }
}
