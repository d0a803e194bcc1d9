/*
 * Holds one mail event as a Parcelable so it can travel in an intent bundle. It nests sender,
 * recipient and message-data objects that are Parcelable themselves. createFromParcel and
 * writeToParcel must handle the fields in exactly the same order and with the same types.
 */
package cn.selrovel.library.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class Message implements Parcelable
{
	/**
	 * Reads the fields in the order writeToParcel writes them: seven strings, the long timeMs, the
	 * three nested objects, then revision and mid. Swapping any two would shift every later value.
	 */
	public static final Parcelable.Creator<Message> CREATOR = new Parcelable.Creator<Message>()
	{
		@Override
		public final Message createFromParcel(final Parcel parcel)
		{
			Message message = new Message();
			message.realTo = parcel.readString();
			message.sender = parcel.readString();
			message.joke = parcel.readString();
			message.subject = parcel.readString();
			message.fid = parcel.readString();
			message.type = parcel.readString();
			message.time = parcel.readString();
			message.timeMs = parcel.readLong();
			// Each nested read uses its own class's loader so the framework can find that type's
			// CREATOR; a null written by writeParcelable comes back as null.
			message.from = parcel.readParcelable(MessageFrom.class.getClassLoader());
			message.to = parcel.readParcelable(Message1To.class.getClassLoader());
			message.data = parcel.readParcelable(Message1Data.class.getClassLoader());
			message.revision = parcel.readString();
			message.mid = parcel.readString();
			return message;
		}

		@Override
		public final Message[] newArray(final int i)
		{
			return new Message[i];
		}
	};

	public String      realTo = null;
	public String      sender = null;
	public String      joke = null;
	public String      subject = null;
	public String      fid = null;
	public String      type = null;
	public String      time = null;
	/**
	 * The only primitive field here, so it stays 0 rather than null unless set.
	 */
	public long      timeMs = 0;
	public MessageFrom from = null;
	public Message1To  to = null;
	public Message1Data data = null;
	public String      revision = null;
	public String      mid = null;

	@Override
	public final int describeContents()
	{
		return 0;
	}

	@NonNull
	@Override
	public final String toString()
	{
		return "Message{" + "realTo='" + realTo + '\'' + ", sender='" + sender + '\'' + ", joke='" + joke + '\'' + ", subject='" + subject + '\'' + ", fid='" + fid + '\''
				+ ", type='" + type + '\'' + ", time='" + time + '\'' + ", time_ms=" + timeMs + ", from=" + from + ", to=" + to + ", data=" + data + ", revision='" + revision
				+ '\'' + ", mid='" + mid + '\'' + '}';
	}

	/**
	 * The flags passed in are handed unchanged to each nested object's own writeToParcel.
	 */
	@Override
	public final void writeToParcel(@NonNull Parcel parcel, int i)
	{
		parcel.writeString(realTo);
		parcel.writeString(sender);
		parcel.writeString(joke);
		parcel.writeString(subject);
		parcel.writeString(fid);
		parcel.writeString(type);
		parcel.writeString(time);
		parcel.writeLong(timeMs);
		parcel.writeParcelable(from, i);
		parcel.writeParcelable(to, i);
		parcel.writeParcelable(data, i);
		parcel.writeString(revision);
		parcel.writeString(mid);
	}
}
