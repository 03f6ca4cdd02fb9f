/*
 * Bundles LikeInfo entries, an integer list type and a MyLikeInfo into one Parcelable value.
 */
package com.youth.circle.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LikeTopInfo(
    var likeInfoList: List<LikeInfo?>? = null,
    var likeListType: Int? = null,
    var myLikeInfo: MyLikeInfo? = null
) : Parcelable
