/*
 * Results for the mine screen: loading, idle, a page of list items with its order, a failure, like
 * counts, and a label list.
 */
package com.youth.mine.data

import com.android.common.style.adapter.MultiItemEntity
import com.android.mvi.MviState
import com.youth.mine.data.model.MineThumbsInfo

sealed class MineResult : MviState {

    object Loading : MineResult()

    object Idle : MineResult()

    data class LoadSuccess constructor(
        val refresh: Boolean,
        val order: Int,
        val data: List<MultiItemEntity>
    ) : MineResult()

    data class LoadFail constructor(
        val boolean: Boolean,
        val msg: String
    ) : MineResult()

    /**
     * Received and sent like totals arrive together in one state.
     */
    data class LoadLikeCountSuccess(
        val receiveCount: Int,
        val sendCount: Int
    ) : MineResult()

    data class LoadLabelListSuccess constructor(
        val refresh: Boolean,
        val data: List<MineThumbsInfo>
    ) : MineResult()


}
