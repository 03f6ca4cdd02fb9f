/*
 * Carries a liked user's profile and like counts as seven string fields that can be passed between
 * Android components in a Parcel. writeToParcel writes the fields in one fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order.
 */
package com.youth.circle.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LikeOrgUserInfo implements Parcelable {

	public String likeOrgUserId;
	public String userLogo;
	public String userName;
	public String orgId;
	public String departmentInfo;
	public String curMonthLike;
	public String likeTotal;

	/**
	 * Reads must stay in the exact order of writeToParcel; a field written as null reads back as
	 * null.
	 */
	public LikeOrgUserInfo(Parcel in) {
		likeOrgUserId = in.readString();
		userLogo = in.readString();
		userName = in.readString();
		orgId = in.readString();
		departmentInfo = in.readString();
		curMonthLike = in.readString();
		likeTotal = in.readString();
	}

	public static final Creator<LikeOrgUserInfo> CREATOR = new Creator<LikeOrgUserInfo>() {
		@Override
		public LikeOrgUserInfo createFromParcel(Parcel in) {
			return new LikeOrgUserInfo(in);
		}

		@Override
		public LikeOrgUserInfo[] newArray(int size) {
			return new LikeOrgUserInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(likeOrgUserId);
		dest.writeString(userLogo);
		dest.writeString(userName);
		dest.writeString(orgId);
		dest.writeString(departmentInfo);
		dest.writeString(curMonthLike);
		dest.writeString(likeTotal);
	}
}
