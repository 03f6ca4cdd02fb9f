/*
 * Defines every screen state the community MVI view can receive: a loading marker, success results
 * for banner, welfare, top-three ranking and community lists, and message-carrying failures for
 * banner and welfare only.
 */
package com.youth.circle.model

import com.android.common.ui.indicator.BannerInfo
import com.android.mvi.MviState
import com.youth.circle.model.data.RankTopInfo
import com.youth.lib_common_bean.bean.CommunityInfo
import com.youth.lib_common_bean.bean.PublicWelfareListInfo

sealed class YouthCommunityState : MviState {
    object Loading : YouthCommunityState()
    data class GetBannerListSuccess(val data: List<BannerInfo>?) : YouthCommunityState()
    data class GetBannerListFail(val msg: String) : YouthCommunityState()
    data class GetPublicWelfareListSuccess(val data: List<PublicWelfareListInfo>?) : YouthCommunityState()
    data class GetPublicWelfareListFail(val msg: String) : YouthCommunityState()
    /**
     * Delivers the run and book top-three rankings together in one state; either list may be null.
     */
    data class GetDay21Top3Success(val runTop3List: List<RankTopInfo>?,val bookTop3List:List<RankTopInfo>?) : YouthCommunityState()
    data class GetCommunityListSuccess(val data: List<CommunityInfo>?) : YouthCommunityState()
}
