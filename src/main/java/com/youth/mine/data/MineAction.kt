/*
 * Intents for the mine header: refresh records for a year and month, request the next page, fetch
 * personal labels, or fetch like counts.
 */
package com.youth.mine.data

import com.android.mvi.MviIntent

/**
 * @description 我的头部Action
 */
sealed class MineAction : MviIntent {

    data class Refresh(
        /** 标记是接收方还是发送方 true 是 -> 接收方 false 是 -> 发送方*/
        val isReceive: Boolean,
        val year: Int,
        val month: Int,
        val orgUserId: String,
        val orgId: String
    ) : MineAction()

    /**
     * When no value is given, order defaults to 1.
     */
    data class Next constructor(
        val order: Int = 1
    ) : MineAction()

    data class GetPersonalLabel(
        val isReceive: Boolean,
        val orgUserId: String,
        val orgId: String
    ) : MineAction()

    data class GetLikeCount(
        val orgUserId: String,
        val orgId: String
    ) : MineAction()

}
