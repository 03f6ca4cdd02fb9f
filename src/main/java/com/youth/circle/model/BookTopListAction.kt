/*
 * Single action type that carries a message string for the book list.
 */
package com.youth.circle.model

import com.android.mvi.MVIAction

sealed class BookTopListAction : MVIAction {
    data class NetShowMessage(val message: String) : BookTopListAction()
}
