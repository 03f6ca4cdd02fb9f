/*
 * Defines the intents the welfare information screen can send.
 */
package com.youth.welfare.model

import com.android.mvi.MviIntent

sealed class WelfareInformationIntent : MviIntent {
    data class GetPublicWelfareInformationTab(val name: String?) : WelfareInformationIntent()
}
