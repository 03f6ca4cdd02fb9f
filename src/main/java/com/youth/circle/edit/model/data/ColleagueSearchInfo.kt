/*
 * Parcelable holder for one colleague search result: five nullable strings written to a Parcel and
 * read back in one fixed order.
 */
package com.youth.circle.edit.model.data

import android.os.Parcel
import android.os.Parcelable

class ColleagueSearchInfo() : Parcelable {
    var orgUserId: String? = null
    var userLogo: String? = null
    var userName: String? = null
    var userStatus: String? = null
    var departmentInfo: String? = null

    /**
     * The write order must match the parcel constructor's reads, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orgUserId)
        parcel.writeString(userLogo)
        parcel.writeString(userName)
        parcel.writeString(userStatus)
        parcel.writeString(departmentInfo)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads in the same order that writeToParcel writes, so a null string comes back as null.
     */
    constructor(parcel: Parcel) : this() {
        orgUserId = parcel.readString()
        userLogo = parcel.readString()
        userName = parcel.readString()
        userStatus = parcel.readString()
        departmentInfo = parcel.readString()
    }

    /**
     * The companion is named CREATOR so the Parcelable machinery can find it, and newArray returns
     * a null-filled array of the given size.
     */
    companion object CREATOR : Parcelable.Creator<ColleagueSearchInfo> {
        override fun createFromParcel(parcel: Parcel): ColleagueSearchInfo {
            return ColleagueSearchInfo(parcel)
        }

        override fun newArray(size: Int): Array<ColleagueSearchInfo?> {
            return arrayOfNulls(size)
        }
    }
}
