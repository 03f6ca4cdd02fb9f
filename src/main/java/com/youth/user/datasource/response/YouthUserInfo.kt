/*
 * Holds the signed-in user's profile, session token and OrgInfo list, and makes them Parcelable by
 * hand. The parcel constructor reads isOrg, six strings, the org list, then logout, matching
 * writeToParcel step for step. UserSessionDao saves and loads this type through putParcelable and
 * getParcelable.
 */
package com.youth.user.datasource.response

import android.os.Parcel
import android.os.Parcelable

data class YouthUserInfo(
    val isOrg: Boolean?,
    val orgUserId: String?,
    val sex: String?,
    val token: String?,
    var userLogo: String?,
    val userName: String?,
    val userStatus: String?,
    val orgInfoList: List<OrgInfo>?,
    val logout: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(OrgInfo),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isOrg)
        parcel.writeString(orgUserId)
        parcel.writeString(sex)
        parcel.writeString(token)
        parcel.writeString(userLogo)
        parcel.writeString(userName)
        parcel.writeString(userStatus)
        parcel.writeTypedList(orgInfoList)
        parcel.writeValue(logout)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<YouthUserInfo> {
        override fun createFromParcel(parcel: Parcel): YouthUserInfo {
            return YouthUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<YouthUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
