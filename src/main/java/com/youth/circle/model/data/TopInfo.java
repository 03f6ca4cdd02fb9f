/*
 * Describes one topic entry with ids, names, images, a sort value and an article count. It can be
 * passed through a Parcel, and its topicKey is taken from topName. writeToParcel and the Parcel
 * constructor handle the eleven fields in the same order.
 */
package com.youth.circle.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.android.common.ui.expandable.type.TopicKeyed;

public class TopInfo implements TopicKeyed, Parcelable {
	public String topId;
	public String topName;
	public String id;
	public String orgId;
	public String logo;
	public String imageUrl;
	public String name;
	public String sort;
	public int articleCount;
	public String orgName;
	public String orgShortName;

	public TopInfo(Parcel in) {
		topId = in.readString();
		topName = in.readString();
		id = in.readString();
		orgId = in.readString();
		logo = in.readString();
		imageUrl = in.readString();
		name = in.readString();
		sort = in.readString();
		// The one int field uses readInt to match writeInt. It sits in the middle of the sequence,
		// so its position must stay aligned with writeToParcel.
		articleCount = in.readInt();
		orgName = in.readString();
		orgShortName = in.readString();
	}

	public static final Creator<TopInfo> CREATOR = new Creator<TopInfo>() {
		@Override
		public TopInfo createFromParcel(Parcel in) {
			return new TopInfo(in);
		}

		@Override
		public TopInfo[] newArray(int size) {
			return new TopInfo[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(topId);
		dest.writeString(topName);
		dest.writeString(id);
		dest.writeString(orgId);
		dest.writeString(logo);
		dest.writeString(imageUrl);
		dest.writeString(name);
		dest.writeString(sort);
		dest.writeInt(articleCount);
		dest.writeString(orgName);
		dest.writeString(orgShortName);
	}

	@NonNull
	@Override
	public String topicKey() {
		// Never returns null: a missing topName becomes an empty string, which keeps the @NonNull
		// contract.
		return topName == null ? "" : topName;
	}
}
