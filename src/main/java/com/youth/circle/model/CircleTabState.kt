/*
 * Sealed MVI states for the circle tab: idle, loading, and result cases for the tab list,
 * liked-user data and banners.
 */
package com.youth.circle.model

import com.android.common.ui.indicator.BannerInfo
import com.android.mvi.MviState
import com.youth.circle.model.data.CircleInfo
import com.youth.circle.model.data.LikeInfo
import com.youth.circle.model.data.LikeTopInfo

sealed class CircleTabState : MviState {
    /**
     * Idle state, separate from Loading.
     */
    object NONE : CircleTabState()
    object Loading : CircleTabState()
    /**
     * The list is nullable, so consumers must handle null as well as empty.
     */
    data class GetTabListSuccess(val data: List<CircleInfo>?) : CircleTabState() //获取圈子分组列表成功
    /**
     * Pairs a non-null list of LikeInfo with a nullable LikeTopInfo.
     */
    data class GetLikeTopSuccess(val likeTopList: ArrayList<LikeInfo>, val data: LikeTopInfo?):CircleTabState()
    data class GetBannerListSuccess(val data: List<BannerInfo>?) : CircleTabState() //获取轮播图列表成功
    data class GetBannerListFail(val msg: String) : CircleTabState() //获取轮播图列表失败
}
