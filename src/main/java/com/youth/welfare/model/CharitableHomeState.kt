/*
 * Lists every state the charity home screen's MVI flow can emit. These are an idle NONE, a Loading
 * marker, and success and failure results for community info, welfare tabs, the welfare list and
 * the expert list. The rank lists and the information tabs have only a success result. Success
 * payloads may be null, except the information tab list, which is a non-null mutable list.
 */
package com.youth.welfare.model

import com.android.mvi.MviState
import com.youth.lib_common_bean.bean.CommunityInfo
import com.youth.lib_common_bean.bean.PublicWelfareListInfo
import com.youth.lib_common_bean.bean.welfare.HotRankInfo
import com.youth.lib_common_bean.bean.welfare.TimeRankInfo
import com.youth.welfare.model.data.InformationTabInfo
import com.youth.welfare.model.data.PublicWelfareExpertInfo
import com.youth.welfare.model.data.PublicWelfareTabInfo

/**
 * 公益首页State
 */
sealed class CharitableHomeState : MviState {
    /**
     * Idle state with no payload; as an object it is one shared instance, so it compares equal
     * only to itself.
     */
    object NONE : CharitableHomeState()

    object Loading : CharitableHomeState()

    /**
     * 社区信息
     */
    data class GetCommunitySuccess(val data: CommunityInfo?) : CharitableHomeState()
    /**
     * A failure carries only a message string, with no error code or exception to inspect.
     */
    data class GetCommunityFail(val msg: String) : CharitableHomeState()

    /**
     * 公益Tab
     */
    data class GetWelfareTabSuccess(val data: List<PublicWelfareTabInfo>?) : CharitableHomeState()
    data class GetWelfareTabFail(val msg: String) : CharitableHomeState()

    /**
     * 公益列表
     */
    data class GetPublicWelfareListSuccess(val data: List<PublicWelfareListInfo>?) :
        CharitableHomeState()

    data class GetPublicWelfareListFail(val msg: String) : CharitableHomeState()

    /**
     * 公益专家列表
     */
    data class GetPublicWelfareExpertSuccess(val data: List<PublicWelfareExpertInfo>?) :
        CharitableHomeState()

    data class GetPublicWelfareExpertFail(val msg: String) : CharitableHomeState()

    /**
     * 时间排行榜和热门排行榜
     */
    data class GetRankListSuccess(
        val timeRankList: List<TimeRankInfo>?,
        val hotRankList: List<HotRankInfo>?
    ) :
        CharitableHomeState()

    /**
     * 公益资讯Tab列表
     */
    data class GetInformationTabSuccess(val tabInfoList: MutableList<InformationTabInfo>) :
        CharitableHomeState()
}
