/*
 * User intents: a no-argument initialize, or a refresh by user and org ids.
 */
package com.youth.mine.data

import com.android.mvi.MviIntent

/**
 * @description 用户Intent
 */
sealed class UserIntent : MviIntent {

    object Initialize : UserIntent()

    data class Refresh(
        val userId: String,
        val orgId: String
    ) : UserIntent()

}
