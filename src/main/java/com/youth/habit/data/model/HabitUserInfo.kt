/*
 * Holds a user's id and avatar url as nullable strings so they can be passed through Android
 * Parcels, with CREATOR rebuilding instances via the Parcel constructor.
 */
package com.youth.habit.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户信息实体类
 *
 * @Param orgUserId 用户id
 * @Param userLogo 用户头像url
 */
class HabitUserInfo() : Parcelable {
    var orgUserId: String? = null
    var userLogo: String? = null

    constructor(parcel: Parcel) : this() {
        // Reads must follow the write order in writeToParcel, or the avatar url would land in
        // orgUserId.
        orgUserId = parcel.readString()
        userLogo = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgUserId)
        parcel.writeString(userLogo)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HabitUserInfo> {
        override fun createFromParcel(parcel: Parcel): HabitUserInfo {
            return HabitUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<HabitUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
