/*
 * Parcelable description of a mail's sender: identity strings plus an int userStatus. userType is
 * declared before userStatus but is written and read last, because the order of the writes, not of
 * the declarations, sets the parcel layout.
 */
package cn.selrovel.library.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class MessageFrom implements Parcelable
{
	/**
	 * Reads the nine fields in write order: five strings, then userStatus, then userIdSeed, label
	 * and userType.
	 */
	public static final Parcelable.Creator<MessageFrom> CREATOR = new Parcelable.Creator<MessageFrom>()
	{
		@Override
		public final MessageFrom createFromParcel(final Parcel parcel)
		{
			MessageFrom messageFrom = new MessageFrom();
			messageFrom.trueName = parcel.readString();
			messageFrom.uid = parcel.readString();
			messageFrom.email = parcel.readString();
			messageFrom.orgId = parcel.readString();
			messageFrom.customerId = parcel.readString();
			messageFrom.userStatus = parcel.readInt();
			messageFrom.userIdSeed = parcel.readString();
			messageFrom.label = parcel.readString();
			messageFrom.userType = parcel.readString();
			return messageFrom;
		}

		@Override
		public final MessageFrom[] newArray(final int i)
		{
			return new MessageFrom[i];
		}
	};

	public String  trueName = null;
	public String  uid = null;
	public String  email = null;
	public String  orgId = null;
	public String  customerId = null;
	public String  userType = null;
	/**
	 * The only primitive here, so it defaults to 0; toString wraps it in quotes like the strings.
	 */
	public int     userStatus = 0;
	public String  userIdSeed = null;
	public String  label = null;

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@NonNull
	@Override
	public String toString()
	{
		return "MessageFrom{" + "true_name='" + trueName + '\'' + ", uid='" + uid + '\'' + ", email='" + email + '\'' + ", org_id='" + orgId + '\'' + ", customer_id='"
				+ customerId + '\'' + ", user_type='" + userType + '\'' + ", user_status='" + userStatus + '\'' + ", user_id_seed='"
				+ userIdSeed + '\'' + ", label='" + label + '\'' + '}';
	}

	/**
	 * Keep this sequence matched with createFromParcel when adding fields, appending in both
	 * places at the same position.
	 */
	@Override
	public final void writeToParcel(@NonNull Parcel parcel, int i)
	{
		parcel.writeString(trueName);
		parcel.writeString(uid);
		parcel.writeString(email);
		parcel.writeString(orgId);
		parcel.writeString(customerId);
		parcel.writeInt(userStatus);
		parcel.writeString(userIdSeed);
		parcel.writeString(label);
		parcel.writeString(userType);
	}
}
