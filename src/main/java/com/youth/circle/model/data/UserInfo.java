/*
 * Carries a user's organisation ids, name, logo, department, position title and organisation names
 * as eight strings that can travel in a Parcel. writeToParcel and the Parcel constructor walk the
 * fields in the same order, and toString prints all eight.
 */
package com.youth.circle.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用户信息bean
 */
public class UserInfo implements Parcelable {

	public String orgId;
	public String orgUserId;
	public String userLogo;
	public String userName;
	public String departmentInfo;
	public String orgPositionTitle;
	public String orgName;
	public String orgShortName;

	/**
	 * Reads mirror the order in writeToParcel, so a new field must be added at the same position
	 * in both.
	 */
	public UserInfo(Parcel in) {
		orgId = in.readString();
		orgUserId = in.readString();
		userLogo = in.readString();
		userName = in.readString();
		departmentInfo = in.readString();
		orgPositionTitle = in.readString();
		orgName = in.readString();
		orgShortName = in.readString();
	}

	public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
		@Override
		public UserInfo createFromParcel(Parcel in) {
			return new UserInfo(in);
		}

		@Override
		public UserInfo[] newArray(int size) {
			return new UserInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(orgId);
		dest.writeString(orgUserId);
		dest.writeString(userLogo);
		dest.writeString(userName);
		dest.writeString(departmentInfo);
		dest.writeString(orgPositionTitle);
		dest.writeString(orgName);
		dest.writeString(orgShortName);
	}

	@Override
	public String toString() {
		// Each value is wrapped in single quotes, and a null field prints as the text null, e.g.
		// userName='null'.
		return "UserInfo{" +
				"orgId='" + orgId + '\'' +
				", orgUserId='" + orgUserId + '\'' +
				", userLogo='" + userLogo + '\'' +
				", userName='" + userName + '\'' +
				", departmentInfo='" + departmentInfo + '\'' +
				", orgPositionTitle='" + orgPositionTitle + '\'' +
				", orgName='" + orgName + '\'' +
				", orgShortName='" + orgShortName + '\'' +
				'}';
	}
}
