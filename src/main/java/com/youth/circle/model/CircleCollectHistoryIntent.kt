package com.youth.circle.model

import com.android.mvi.MviIntent

/**
 * 我的，收藏历史
 */
sealed class CircleCollectHistoryIntent : MviIntent {
    /**
     * 刷新
     */
    object Refresh : CircleCollectHistoryIntent()

    /**
     * 下一页
     */
    object Next : CircleCollectHistoryIntent()
}
