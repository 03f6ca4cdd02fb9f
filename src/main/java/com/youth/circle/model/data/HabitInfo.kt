package com.youth.circle.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 习惯信息
 */
class HabitInfo() : Parcelable {
    var name: String? = null//名称
    var habitId: String? = null//ID
    var groupId: String? = null
    var articleId: String? = null
    var status: Int? = null

    /**
     * CREATOR rebuilds each HabitInfo through this constructor, which must read the five fields in
     * the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        habitId = parcel.readString()
        groupId = parcel.readString()
        articleId = parcel.readString()
        // The safe cast turns anything that is not an Int into null, so a missing status stays
        // null instead of becoming zero.
        status = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(habitId)
        parcel.writeString(groupId)
        parcel.writeString(articleId)
        // writeValue records the value's type, so a null status is written and read back as null.
        parcel.writeValue(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HabitInfo> {
        override fun createFromParcel(parcel: Parcel): HabitInfo {
            return HabitInfo(parcel)
        }

        override fun newArray(size: Int): Array<HabitInfo?> {
            return arrayOfNulls(size)
        }
    }

}
