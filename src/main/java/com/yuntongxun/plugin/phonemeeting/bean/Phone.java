/*
 * Holds one call participant (account, call direction, id type, name, number and state) and lets
 * it be passed between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the six fields in exactly the same order. CREATOR is the hook Android
 * uses to rebuild instances from a Parcel.
 */
package com.yuntongxun.plugin.phonemeeting.bean;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.StringUtils2;

public class Phone implements Parcelable{
	private String account;/** 号码的account */
	private boolean outCall;/** true:呼出,false:呼入 */
	private int idType;
	private String name;	
	private String phoneNum;
	private int state;/** 通话状态 */
	
	/**
	 * Integer codes 1 to 3; nothing in the shown code assigns them to state.
	 */
	public final static int ACCEPT = 1;
	public final static int REFUSE = 2;
	public final static int NO_RESPONSE = 3;
	
	public Phone(){}
	public Phone(Parcel in){
		this.account = in.readString();
		// outCall travels as one byte, and any nonzero byte reads back as true, which matches the
		// 0x01/0x00 written by writeToParcel.
		this.outCall = (in.readByte()!=0);
		this.idType = in.readInt();
		this.name = in.readString();
		this.phoneNum = in.readString();
		this.state = in.readInt();
	}
	public final String getAccount() {
		return account;
	}
	public final void setAccount(String account) {
		this.account = account;
	}
	public final String getName() {
		return name;
	}
	public final void setName(String name) {
		this.name = name;
	}
	public final void setOutCall(boolean outCall) {
		this.outCall = outCall;
	}
	public final void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	
	@Override
	public final boolean equals(Object object) {
		try {
			if(object instanceof Phone){
				Phone phone = (Phone) object;
				if (!StringUtils2.isEmpty(phone.phoneNum)) {
					if (phone.phoneNum.equals(this.phoneNum)) 
						return true;
				} else {
					if (phone.account.equals(this.account)) 
						return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	@Override
	public final int describeContents() {
		return 0;
	}
	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// The write order here must stay in step with the Parcel constructor, or fields will be
		// read back into the wrong slots.
		dest.writeString(this.account);
		dest.writeByte((byte) (outCall?0x01:0x00));
		dest.writeInt(this.idType);
		dest.writeString(this.name);
		dest.writeString(this.phoneNum);
		dest.writeInt(this.state);
	}
	
	public static final Parcelable.Creator<Phone> CREATOR = new Parcelable.Creator<Phone>() {
		@Override
		public Phone createFromParcel(Parcel source) {
			return new Phone(source);
		}

		@Override
		public Phone[] newArray(int size) {
			return new Phone[size];
		}
	};
}
