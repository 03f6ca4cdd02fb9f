/*
 * Carries three nullable label strings across Android parcels, with the parcel reading and writing
 * written by hand rather than generated.
 */
package com.youth.circle.model.data

import android.os.Parcel
import android.os.Parcelable

class LikeLabelInfo() : Parcelable {
    var labelId: String? = null
    var labelName: String? = null
    var labelTimes: String? = null

    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side alone would
     * put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        labelId = parcel.readString()
        labelName = parcel.readString()
        labelTimes = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(labelId)
        parcel.writeString(labelName)
        parcel.writeString(labelTimes)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR so the Android parcel machinery can find it when
     * rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<LikeLabelInfo> {
        override fun createFromParcel(parcel: Parcel): LikeLabelInfo {
            return LikeLabelInfo(parcel)
        }

        override fun newArray(size: Int): Array<LikeLabelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
