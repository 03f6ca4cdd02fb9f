/*
 * Sealed MVI intents: an argument-free Init, and Refresh carrying two string ids.
 */
package com.youth.mine.data

import com.android.mvi.MviIntent

sealed class OrgAction : MviIntent {
    object Init : OrgAction()
    data class Refresh(val orgId: String, val orgUserId: String) : OrgAction()
}
