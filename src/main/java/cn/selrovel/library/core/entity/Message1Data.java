/*
 * Parcelable record of one mail's details, mixing strings with long and int fields. Its reader and
 * writer walk the fifteen fields in one fixed order, and toString prints a subset of them.
 */
package cn.selrovel.library.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Message1Data implements Parcelable
{
	/**
	 * The order must mirror writeToParcel exactly: long, three strings, int, two strings, long,
	 * string, int, string, int, then three strings. Any mismatch misreads every field after it.
	 */
	public static final Parcelable.Creator<Message1Data> CREATOR = new Parcelable.Creator<Message1Data>()
	{
		@Override
		public final Message1Data createFromParcel(final Parcel parcel)
		{
			Message1Data message1data = new Message1Data();
			message1data.message1Id = parcel.readLong();
			message1data.from = parcel.readString();
			message1data.to = parcel.readString();
			message1data.mid = parcel.readString();
			message1data.msid = parcel.readInt();
			message1data.subject = parcel.readString();
			message1data.summary = parcel.readString();
			message1data.date = parcel.readLong();
			message1data.opposite = parcel.readString();
			message1data.folderId = parcel.readInt();
			message1data.cmSecurity = parcel.readString();
			message1data.securityLevel = parcel.readInt();
			message1data.extraS = parcel.readString();
			message1data.extraT = parcel.readString();
			message1data.extraU = parcel.readString();
			return message1data;
		}

		@Override
		public final Message1Data[] newArray(final int i)
		{
			return new Message1Data[i];
		}
	};

	/**
	 * message1Id and date are longs, carried by the writeLong and readLong pair rather than the
	 * int calls.
	 */
	public long    message1Id = 0;
	public String  from = null;
	public String  to = null;
	public String  mid = null;
	/**
	 * msid, folderId and securityLevel have no initializer, so they start at Java's int default of
	 * 0.
	 */
	public int     msid;
	public String  subject = null;
	public String  summary = null;
	public long    date = 0;
	public String  opposite = null;
	public int     folderId;
	public String  cmSecurity = null;
	public int     securityLevel;
	public String  extraS = null;
	public String  extraT = null;
	public String  extraU = null;

	@Override
	public final int describeContents()
	{
		return 0;
	}

	/**
	 * securityLevel and the three extra strings are parceled but left out of this text, and
	 * cmSecurity is printed without quotes.
	 */
	@NonNull
	@Override
	public final String toString()
	{
		return "Message1Data{" + "message1_id=" + message1Id + ", From='" + from + '\'' + ", To='" + to + '\'' + ", Mid='" + mid + '\'' + ", MSID=" + msid + ", Subject='"
				+ subject + '\'' + ", Summary='"
				+ summary + '\'' + ", date=" + date + ", opposite='" + opposite + '\'' + ", folderid=" + folderId
				+ ", cm_Security=" + cmSecurity + '}';
	}

	/**
	 * Any new field has to be added at the same position here and in createFromParcel, or parcels
	 * break.
	 */
	@Override
	public final void writeToParcel(@NonNull Parcel parcel, int i)
	{
		parcel.writeLong(message1Id);
		parcel.writeString(from);
		parcel.writeString(to);
		parcel.writeString(mid);
		parcel.writeInt(msid);
		parcel.writeString(subject);
		parcel.writeString(summary);
		parcel.writeLong(date);
		parcel.writeString(opposite);
		parcel.writeInt(folderId);
		parcel.writeString(cmSecurity);
		parcel.writeInt(securityLevel);
		parcel.writeString(extraS);
		parcel.writeString(extraT);
		parcel.writeString(extraU);
	}
}
