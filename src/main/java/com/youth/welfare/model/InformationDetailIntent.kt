package com.youth.welfare.model

import com.android.mvi.MviIntent

/**
 * 公益资讯详情Intent
 */
sealed class InformationDetailIntent : MviIntent {
    /**
     * 刷新
     */
    class Refresh(val id: String?) : InformationDetailIntent()
}
