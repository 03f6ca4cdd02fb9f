/*
 * Declares the closed set of requests for a user's welfare data; each carries the same two
 * nullable ids, and being sealed lets handlers match every case exhaustively.
 */
package com.youth.welfare.model

import com.android.mvi.MviIntent

sealed class WelfareUserInfoIntent : MviIntent {
    /**
     * 获取个人公益信息
     */
    data class GetUserInfo(val orgId: String?, val orgUserId: String?) : WelfareUserInfoIntent()

    /**
     * 获取个人公益活动
     */
    data class GetWelfareMyList(val orgId: String?, val orgUserId: String?) : WelfareUserInfoIntent()

    data class GetWelfareDevelopmentList(val orgId: String?, val orgUserId: String?) : WelfareUserInfoIntent()

}
