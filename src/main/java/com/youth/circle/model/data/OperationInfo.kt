/*
 * Holds an operation's id, name and existence flag, and copies them into and out of an Android
 * Parcel through the CREATOR companion.
 */
package com.youth.circle.model.data

import android.os.Parcel
import android.os.Parcelable

class OperationInfo()
	:Parcelable {
	var exist: Boolean?=null
	var operationId: String?=null
	var operationName: String?=null

	/**
	 * Reads fields in the order writeToParcel writes them; reordering only one side scrambles the
	 * rebuilt object.
	 */
	constructor(parcel: Parcel) : this() {
		// The writeValue/readValue pair keeps a null flag null, which a plain boolean write could
		// not.
		exist = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
		operationId = parcel.readString()
		operationName = parcel.readString()
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeValue(exist)
		parcel.writeString(operationId)
		parcel.writeString(operationName)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OperationInfo> {
		override fun createFromParcel(parcel: Parcel): OperationInfo {
			return OperationInfo(parcel)
		}

		override fun newArray(size: Int): Array<OperationInfo?> {
			return arrayOfNulls(size)
		}
	}

}
