/*
 * Two MviIntent cases, Refresh and Next, carry identical four string fields, so a handler tells
 * them apart only by type.
 */
package com.youth.circle.model

import com.android.mvi.MviIntent

sealed class ThumbsDetailIntent : MviIntent {


    data class Refresh(
        val isAll: String,
        val labelId: String,
        val orgUserId: String,
        val orgId: String

    ) : ThumbsDetailIntent()

    data class Next(
        val isAll: String,
        val labelId: String,
        val orgUserId: String,
        val orgId: String

    ) : ThumbsDetailIntent()





}
