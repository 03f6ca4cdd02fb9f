/*
 * Defines the single action, which carries a message string to show.
 */
package com.youth.circle.model

import com.android.mvi.MVIAction

sealed class YouthCommunityAction : MVIAction {
    data class NetShowMessage(val message: String) : YouthCommunityAction()
}
