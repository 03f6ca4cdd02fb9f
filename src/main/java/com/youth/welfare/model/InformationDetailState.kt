/*
 * States for the information detail screen: idle NONE, a Loading marker, and one success result
 * whose detail payload may be null.
 */
package com.youth.welfare.model

import com.android.mvi.MviState
import com.youth.welfare.model.data.InformationDetailInfo

/**
 * 公益资讯详情State
 */
sealed class InformationDetailState : MviState {
    object NONE : InformationDetailState()

    object Loading : InformationDetailState()

    /**
     * 获取资讯详情
     */
    data class GetInfoDetailSuccess(val data: InformationDetailInfo?) : InformationDetailState()
}
