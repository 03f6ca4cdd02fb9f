/*
 * A Parcelable id and name pair, carried in WelfareDevelopmentListInfo.topInfo.
 */
package com.youth.welfare.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class WelfareTopInfo (
    var topId: String? = null,
    var topName: String? = null,
) : Parcelable
