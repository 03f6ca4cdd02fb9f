/*
 * Sealed MVI intents: an initial intent and a refresh carrying user and org IDs.
 */
package com.youth.mine.data

import com.android.mvi.MviIntent

sealed class MineIntent : MviIntent {

    object Initial : MineIntent()

    data class Refresh(

        val userId: String,

        val orgId: String,
        ) : MineIntent()

}
