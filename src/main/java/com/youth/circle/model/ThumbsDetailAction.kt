/*
 * Sealed MVIAction with one case, carrying a single message string.
 */
package com.youth.circle.model

import com.android.mvi.MVIAction

sealed class ThumbsDetailAction : MVIAction {

    data class NetShowMessage(
        val message: String
    ) : ThumbsDetailAction()

}
