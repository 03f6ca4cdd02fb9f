/*
 * Wraps one boolean outcome so it can pass through an Android Parcel; reading and writing must
 * keep the same single-byte layout.
 */
package com.youth.circle.model.data

import android.os.Parcel
import android.os.Parcelable

class ActionResult() : Parcelable {
    var result:Boolean = false

    constructor(parcel: Parcel) : this() {
        // Any nonzero byte reads as true, matching the 1 or 0 written below.
        result = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (result) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActionResult> {
        override fun createFromParcel(parcel: Parcel): ActionResult {
            return ActionResult(parcel)
        }

        override fun newArray(size: Int): Array<ActionResult?> {
            return arrayOfNulls(size)
        }
    }
}
