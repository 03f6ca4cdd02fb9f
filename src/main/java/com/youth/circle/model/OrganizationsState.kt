/*
 * Closed set of MviState cases: two singleton markers, two success cases each holding a pair of
 * nullable lists, and a community result split into success and failure.
 */
package com.youth.circle.model

import com.android.mvi.MviState
import com.youth.circle.model.data.BookRecommendInfo
import com.youth.circle.model.data.RankTopInfo
import com.youth.lib_common_bean.bean.CommunityInfo

sealed class OrganizationsState : MviState {


    object NONE : OrganizationsState()

    object Loading : OrganizationsState()

    /**
     * Unlike the ranking case, this one also carries isRefresh alongside both lists.
     */
    data class GetBookRecommendSuccess(
        val data1: List<BookRecommendInfo>?,
        val data2: List<BookRecommendInfo>?,
        val isRefresh: Boolean
    ) : OrganizationsState()

    data class GetRankListSuccess(
        val data1: List<RankTopInfo>?,
        val data2: List<RankTopInfo>?,
    ) : OrganizationsState()

    data class GetCommunitySuccess(
        val data: CommunityInfo?
    ) : OrganizationsState()

    data class GetCommunityFail(
        val msg: String
    ) : OrganizationsState()


}
