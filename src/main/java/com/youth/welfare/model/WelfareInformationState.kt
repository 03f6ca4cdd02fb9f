/*
 * Defines the states of the welfare information screen, including the success state that carries
 * the loaded tab list.
 */
package com.youth.welfare.model

import com.android.mvi.MviState
import com.youth.welfare.model.data.InformationTabInfo

sealed class WelfareInformationState : MviState {

    object NONE : WelfareInformationState()

    object Loading : WelfareInformationState()

    data class GetInformationTabSuccess(
        val tabInfoList: List<InformationTabInfo>,
    ) :
        WelfareInformationState()

}
