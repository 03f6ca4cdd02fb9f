/*
 * Carries four optional flags for the user's role and mode and moves them across Android Parcels.
 * writeToParcel stores each flag with writeValue, which tags null apart from false, and the Parcel
 * constructor reads them back in the same order.
 */
package com.youth.habit.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 用户类型
 *
 * @param isLeader 是否是群主
 * @param isGroupLeader 是否是组队的组长
 * @param isJoin 是加入，false 为创建组
 * @param isGroup 是组队，false 为个人
 */
class HabitUserType() : Parcelable {
    var isLeader: Boolean? = null
    var isGroupLeader: Boolean? = null
    var isJoin: Boolean? = null
    var isGroup: Boolean? = null

    constructor(parcel: Parcel) : this() {
        // The as? cast turns a stored null into a null flag instead of throwing, so an unset flag
        // stays unset after unparceling.
        isLeader = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isGroupLeader = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isJoin = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        isGroup = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(isLeader)
        parcel.writeValue(isGroupLeader)
        parcel.writeValue(isJoin)
        parcel.writeValue(isGroup)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HabitUserType> {
        override fun createFromParcel(parcel: Parcel): HabitUserType {
            return HabitUserType(parcel)
        }

        override fun newArray(size: Int): Array<HabitUserType?> {
            return arrayOfNulls(size)
        }
    }
}
