package com.youth.circle.model

import com.android.mvi.MviState
import com.youth.circle.model.data.CircleInfo

/**
 * 我的，收藏历史
 */
sealed class CircleCollectHistoryState : MviState {
    /**
     * 正在发送网络请求
     */
    object Loading : CircleCollectHistoryState()

    /**
     * 删除 - 状态
     */
    object IDelState : CircleCollectHistoryState()

    /**
     * 成功
     * @property isRefresh Boolean  刷新
     * @property data List<CircleInfo>?  数据
     */
    data class LoadSuccess(val isRefresh: Boolean, val data: List<CircleInfo>?) : CircleCollectHistoryState()

    /**
     * 失败
     * @property refresh Boolean   刷新
     * @property msg String  消息
     */
    data class LoadFail(val refresh: Boolean, val msg: String): CircleCollectHistoryState()
}
