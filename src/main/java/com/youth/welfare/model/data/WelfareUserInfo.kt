/*
 * Parcelable record of one participant's id, name, image, join count and join time, each nullable
 * and defaulting to null.
 */
package com.youth.welfare.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WelfareUserInfo(
    var joinCount: Int? = null, // 参加次数
    var joinTime: String? = null, // 参加时间
    var orgUserId: Int? = null, // 用户Id
    var userLogo: String? = null, // 用户图片
    var userName: String? = null // 用户名
) : Parcelable
