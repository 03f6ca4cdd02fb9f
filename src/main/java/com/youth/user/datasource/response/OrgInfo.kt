/*
 * Describes one organization identity of a user and makes it Parcelable by hand. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, and the CREATOR
 * companion rebuilds instances from that stream. Any added or reordered field must change both
 * places together.
 */
package com.youth.user.datasource.response

import android.os.Parcel
import android.os.Parcelable

// 身份信息
data class OrgInfo(
    val orgId: String?,
    val orgLogo: String?,
    val orgName: String?,
    val userLogo: String?,
    val userName: String?,
    val orgType: String?,
    val orgSignificantDepartmentId: String?,
    val isBoss: Boolean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgId)
        parcel.writeString(orgLogo)
        parcel.writeString(orgName)
        parcel.writeString(userLogo)
        parcel.writeString(userName)
        parcel.writeString(orgType)
        parcel.writeString(orgSignificantDepartmentId)
        parcel.writeValue(isBoss)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgInfo> {
        override fun createFromParcel(parcel: Parcel): OrgInfo {
            return OrgInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrgInfo?> {
            return arrayOfNulls(size)
        }
    }
}
