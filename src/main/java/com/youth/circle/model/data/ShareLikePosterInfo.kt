/*
 * Bundles the data for a like-share poster; no field has a default, so each must be passed, even
 * as null.
 */
package com.youth.circle.model.data

import com.android.common.utils.flowbus.event.PraiseInfo

data class ShareLikePosterInfo(
    //动态详情
    var articleDetailsResponse: CircleInfo?,
    //公司排名
    var companyRank:Int?,
    //部门排名
    var departmentRank:Int?,
    //点赞数量
    var likeCount:Int?,
    //点赞人列表
    var userInfoList:List<PraiseInfo>?
)
