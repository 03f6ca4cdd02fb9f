/*
 * A Parcelable list entry with a name, join time, timestamp, type and id, optionally nesting a
 * WelfareTopInfo.
 */
package com.youth.welfare.model.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The Parcel code is generated from the constructor properties, so topInfo must stay Parcelable.
 */
@Parcelize
data class WelfareDevelopmentListInfo (
    var joinTime: String? = null,
    var name: String? = null,
    var time: Long? = null,
    var type: Int? = null,
    var pwId: String? = null,
    var topInfo: WelfareTopInfo? = null,
) : Parcelable
