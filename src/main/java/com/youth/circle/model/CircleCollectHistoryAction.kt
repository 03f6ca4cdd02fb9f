package com.youth.circle.model

import com.android.mvi.MVIAction

/**
 * 我的，收藏历史
 */
sealed class CircleCollectHistoryAction : MVIAction {
    /**
     * 网络请求，成功，失败结果
     */
    data class NetShowMessage(val message: String): CircleCollectHistoryAction()
}
