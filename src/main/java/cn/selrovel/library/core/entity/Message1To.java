/*
 * Parcelable description of a mail recipient, with identity strings, an int groupType, and
 * trust-level and extra strings. Its creator and writer share one field order, which fixes the
 * parcel layout.
 */
package cn.selrovel.library.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Message1To implements Parcelable
{
	/**
	 * Reads the ten fields in write order: four strings, groupType, then five strings ending with
	 * extra.
	 */
	public static final Parcelable.Creator<Message1To> CREATOR = new Parcelable.Creator<Message1To>()
	{
		@Override
		public final Message1To createFromParcel(final Parcel parcel)
		{
			Message1To message1To = new Message1To();
			message1To.trueName = parcel.readString();
			message1To.uid = parcel.readString();
			message1To.email = parcel.readString();
			message1To.userType = parcel.readString();
			message1To.groupType = parcel.readInt();
			message1To.userIdSeed = parcel.readString();
			message1To.orgId = parcel.readString();
			message1To.customerId = parcel.readString();
			message1To.myTrustLevel = parcel.readString();
			message1To.extra = parcel.readString();
			return message1To;
		}

		@Override
		public final Message1To[] newArray(final int i)
		{
			return new Message1To[i];
		}
	};

	public String  trueName = null;
	public String  uid = null;
	public String  email = null;
	public String  userType = null;
	/**
	 * Defaults to 0 when never set, the only non-null default in this class.
	 */
	public int     groupType = 0;
	public String  userIdSeed = null;
	public String  orgId = null;
	public String  customerId = null;
	public String  myTrustLevel = null;
	public String  extra = null;

	@Override
	public final int describeContents()
	{
		return 0;
	}

	/**
	 * extra is parceled but not printed here, and userIdSeed is printed without quotes, unlike the
	 * other strings.
	 */
	@NonNull
	@Override
	public final String toString()
	{
		return "Message1To{" + "true_name='" + trueName + '\'' + ", uid='" + uid + '\'' + ", email='" + email + '\'' + ", user_type='" + userType + '\''
				+ ", group_type=" + groupType + ", user_id_seed=" + userIdSeed + ", org_id='" + orgId + '\'' + ", customer_id='" + customerId + '\''
				+ ", my_trust_level='" + myTrustLevel + '\'' + '}';
	}

	/**
	 * The flags argument goes unused, since every field is a string or an int.
	 */
	@Override
	public final void writeToParcel(@NonNull Parcel parcel, int i)
	{
		parcel.writeString(trueName);
		parcel.writeString(uid);
		parcel.writeString(email);
		parcel.writeString(userType);
		parcel.writeInt(groupType);
		parcel.writeString(userIdSeed);
		parcel.writeString(orgId);
		parcel.writeString(customerId);
		parcel.writeString(myTrustLevel);
		parcel.writeString(extra);
	}
}
