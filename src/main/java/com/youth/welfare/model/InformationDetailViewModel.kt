/*
 * Loads the detail of one information item for an MVI screen: a Refresh intent starts a network
 * request whose result or error reaches the screen only after reduce has returned.
 */
package com.youth.welfare.model

import androidx.lifecycle.scopeNetLife
import com.android.mvi.viewmodel.MVIViewModel
import com.android.net.NetManner
import com.youth.welfare.model.data.InformationDetailInfo

class InformationDetailViewModel :
    MVIViewModel<InformationDetailState, InformationDetailIntent, InformationDetailAction>() {

    private var page = 1

    override fun initialStates(): InformationDetailState {
        return InformationDetailState.Loading
    }

    override suspend fun reduce(intent: InformationDetailIntent): InformationDetailState {
        when(intent) {
            is InformationDetailIntent.Refresh -> getInfoDetail(intent.id)
        }
        // Always returns Loading. The success state is pushed later through set() once the request
        // finishes; a failure is sent as a message.
        return InformationDetailState.Loading
    }


    private fun getInfoDetail(id: String?){
        scopeNetLife {
            // A null id is sent as an empty businessId value rather than being left out of the
            // request map.
            val data: InformationDetailInfo = with(NetManner) { getInformationDetail<InformationDetailInfo>(hashMapOf("businessId" to (id ?: ""))) }.await()
            // The qualified this is needed because, inside the scope block, the plain receiver is
            // the coroutine scope, not this view model.
            this@InformationDetailViewModel.set(
                InformationDetailState.GetInfoDetailSuccess(data)
            )
        }.catchCode { _, msg, _ ->
            send(InformationDetailAction.NetShowMessage(msg))
        }
    }

}
