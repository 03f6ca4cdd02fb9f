/*
 * Holds one person's like data as a Parcelable value whose fields are all optional.
 */
package com.youth.circle.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class LikeInfo(
    var departmentInfo: String? = null,
    var likeCount: Int? = null,
    var orgId: String? = null,
    var orgUserId: String? = null,
    var rank: Int? = null,
    var userLogo: String? = null,
    var userName: String? = null,
    var isRobot: Boolean = false
) : Parcelable
