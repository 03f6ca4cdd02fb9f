/*
 * Welfare list intents; Refresh and Next carry the same three ids, topicId, orgId and orgUserId,
 * of which only topicId may be null.
 */
package com.youth.welfare.model

import com.android.mvi.MviIntent

sealed class WelfareListIntent : MviIntent {

    /**
     * 刷新
     */
    data class Refresh(
        val topicId: String?,
        val orgId: String,
        val orgUserId: String,
    ) : WelfareListIntent()

    /**
     * 加载
     */
    data class Next(
        val topicId: String?,
        val orgId: String,
        val orgUserId: String,
    ) : WelfareListIntent()
}
