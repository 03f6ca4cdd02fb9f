package com.youth.welfare.model

import com.android.mvi.MVIAction

/**
 * 公益资讯详情Action
 */
sealed class InformationDetailAction : MVIAction {

    /**
     * 消息提示
     */
    data class NetShowMessage(val message: String) : InformationDetailAction()
}
