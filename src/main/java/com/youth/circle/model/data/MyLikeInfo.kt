package com.youth.circle.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 我的点赞列表实体类
 */
@Parcelize
data class MyLikeInfo( var departmentInfo: String? = null,
                       var likeCount: Int? = null,
                       var orgId: String? = null,
                       var orgUserId: String? = null,
                       var rank: Int? = null,
                       var userLogo: String? = null,
                       var userName: String? = null) : Parcelable
