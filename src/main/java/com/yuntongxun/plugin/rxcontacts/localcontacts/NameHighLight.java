/*
 * Holds one highlighted range as a begin and an end index and lets it travel in an Android Parcel.
 * writeToParcel writes begin and then end, and CREATOR reads them back in that same order, so the
 * two must change together.
 */
package com.yuntongxun.plugin.rxcontacts.localcontacts;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 高亮信息
 */
public class NameHighLight implements Parcelable
{
	//高亮的部分开始位置
	public int begin;
	//高亮的部分结束位置
	public int end;

	public NameHighLight(int begin, int end) 
	{
		this.begin = begin;
		this.end = end;
	}

	public NameHighLight()
	{
	}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(begin);
		dest.writeInt(end);
	}
	
	public static final Parcelable.Creator<NameHighLight> CREATOR = new Parcelable.Creator<NameHighLight>() 
	{
		public NameHighLight createFromParcel(Parcel in) 
		{
			NameHighLight m = new NameHighLight();
			// The -1 defaults are overwritten right away by the two reads below.
			m.begin = -1;
			m.end = -1;
			m.begin = in.readInt();
			m.end = in.readInt();
			return m;
		}

		@Override
		public NameHighLight[] newArray(int size) 
		{
			return new NameHighLight[size];
		}
	};
}
