/*
 * Declares the organizations MVI actions; the only case carries a message string.
 */
package com.youth.circle.model

import com.android.mvi.MVIAction

sealed class OrganizationsAction : MVIAction {
    data class NetShowMessage(val message: String) : OrganizationsAction()
}
