/*
 * Carries one circle image (URL, thumbnail URL, description, index) through an Android Parcel. The
 * parcel constructor reads fields in exactly the order writeToParcel writes them: index,
 * description, URL, thumbnail. Changing one side without the other shifts every later value.
 * Equality rests on URL and index only.
 */
package com.yuntongxun.plugin.im.ui.circle.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CircleImageInfo implements Parcelable {


	/**
	 * Lets the Android framework rebuild instances from a parcel and size arrays for typed array
	 * reads.
	 */
	public static final Creator<CircleImageInfo> CREATOR = new Creator<CircleImageInfo>() {
		public final CircleImageInfo createFromParcel(Parcel parcel) {
			return new CircleImageInfo(parcel);
		}

		public final CircleImageInfo[] newArray(int size) {
			return new CircleImageInfo[size];
		}
	};
	private String imageUrl;
	private String thumImageUrl;
	private String imageDescription;
	private int imageIndex;


	/**
	 * Description starts as an empty string, while the thumbnail URL is left null.
	 */
	public CircleImageInfo(String imageUrl, int imageIndex) {
		this.imageUrl = imageUrl;
		this.imageDescription = "";
		this.imageIndex = imageIndex;
	}

	public final String getImageUrl() {
		return this.imageUrl;
	}

	public final int describeContents() {
		return 0;
	}

	public final boolean equals(Object obj) {
		if (!(obj instanceof CircleImageInfo)) {
			return false;
		}
		CircleImageInfo imageInfo = (CircleImageInfo) obj;
		if (this.imageUrl.equals(imageInfo.imageUrl) && this.imageIndex == imageInfo.imageIndex) {
			return true;
		}
		return false;
	}

	public final String toString() {
		return "CircleImageInfo [imageUrl=" + this.imageUrl + ", thumImageUrl=" + this.thumImageUrl + ", imageDescription=" + this.imageDescription + ", imageIndex=" + this.imageIndex + "]";
	}

	public final void writeToParcel(Parcel source, int flags) {
		source.writeInt(this.imageIndex);
		source.writeString(this.imageDescription);
		source.writeString(this.imageUrl);
		source.writeString(this.thumImageUrl);	
	}

	public CircleImageInfo(Parcel parcel) {
		this.imageIndex = parcel.readInt();
		this.imageDescription = parcel.readString();
		this.imageUrl = parcel.readString();
		this.thumImageUrl = parcel.readString();
	}
}
