/*
 * Defines the closed set of requests for the charitable home screen: four parameterless fetches as
 * singleton objects and two data classes carrying nullable filter values.
 */
package com.youth.welfare.model

import com.android.mvi.MviIntent

/**
 * Because the class is sealed, a when over these intents can be exhaustive without an else branch.
 */
sealed class CharitableHomeIntent : MviIntent {
    //公益常识广场列表标签
    object GetWelfareTab : CharitableHomeIntent()

    //关爱圈列表
    data class GetCommunity(val communityType: String?) : CharitableHomeIntent()

    //公益信息列表标签
    object GetPublicWelfareInformationTab : CharitableHomeIntent()

    //公益专家
    object GetPublicWelfareExpert : CharitableHomeIntent()

    //公益常识排名
    object GetPublicWelfareRank : CharitableHomeIntent()

    //获取公益机构列表信息
    data class GetPublicWelfareList(
        val regionName: String?,
        val sourceType: String?
    ) : CharitableHomeIntent()
}
