/*
 * Declares the same two intent cases as OrgAction, but as a separate sealed type.
 */
package com.youth.mine.data

import com.android.mvi.MviIntent

sealed class OrgIntent : MviIntent {
    object Init : OrgIntent()
    data class Refresh(val orgId: String, val orgUserId: String) : OrgIntent()
}
