/*
 * Carries a run record as sixteen string fields: times, distance, step data, several descriptions,
 * image and file URLs, and mapHide. The record can travel in a Parcel. writeToParcel and the
 * Parcel constructor walk the fields in the same fixed order, and CREATOR rebuilds single
 * instances and arrays from a Parcel.
 */
package com.youth.circle.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class RunInfo implements Parcelable {

	public String runImageUrl;
	public String runTime;
	public String runTotal;
	public String runSpeed;
	public String runRecordId;
	public String runImg;
	public String spendDesc;
	public String runSecond;
	public String distance;
	public String stepFrequency;
	public String totalSteps;
	public String trackFileUrl;
	public String fastSpendDesc;
	public String slowSpendDesc;
	public String runLogUrl;
	public String mapHide;

	/**
	 * The only constructor. Its sixteen reads must match writeToParcel one for one, since a Parcel
	 * carries no field names, and a mismatch shifts every later value into the wrong field.
	 */
	public RunInfo(Parcel in) {
		runImageUrl = in.readString();
		runTime = in.readString();
		runTotal = in.readString();
		runSpeed = in.readString();
		runRecordId = in.readString();
		runImg = in.readString();
		spendDesc = in.readString();
		runSecond = in.readString();
		distance = in.readString();
		stepFrequency = in.readString();
		totalSteps = in.readString();
		trackFileUrl = in.readString();
		fastSpendDesc = in.readString();
		slowSpendDesc = in.readString();
		runLogUrl = in.readString();
		mapHide = in.readString();
	}

	public static final Creator<RunInfo> CREATOR = new Creator<RunInfo>() {
		@Override
		public RunInfo createFromParcel(Parcel in) {
			return new RunInfo(in);
		}

		@Override
		public RunInfo[] newArray(int size) {
			return new RunInfo[size];
		}
	};

	/**
	 * Zero, because the parcel holds only strings and no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(runImageUrl);
		dest.writeString(runTime);
		dest.writeString(runTotal);
		dest.writeString(runSpeed);
		dest.writeString(runRecordId);
		dest.writeString(runImg);
		dest.writeString(spendDesc);
		dest.writeString(runSecond);
		dest.writeString(distance);
		dest.writeString(stepFrequency);
		dest.writeString(totalSteps);
		dest.writeString(trackFileUrl);
		dest.writeString(fastSpendDesc);
		dest.writeString(slowSpendDesc);
		dest.writeString(runLogUrl);
		dest.writeString(mapHide);
	}
}
