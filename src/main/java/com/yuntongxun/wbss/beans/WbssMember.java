/*
 * Carries one whiteboard participant across Android process or component boundaries as a
 * Parcelable. writeToParcel and the Parcel constructor handle account, nickName, url and roomId in
 * one fixed order, and CREATOR rebuilds instances through that constructor. The one-argument
 * constructor sets only account and leaves the other three null. Parcel strings accept null, so
 * such a member still round-trips.
 */
package com.yuntongxun.wbss.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 白板与会人员数据结构
 */

public class WbssMember implements Parcelable {
    private String account;
    private String nickName;
    private String url;
    private String roomId;

    public WbssMember(String account) {
        this.account = account;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them. A field added or moved on
     * one side only shifts every later value into the wrong field.
     */
    public WbssMember(Parcel in) {
        this.account = in.readString();
        this.nickName = in.readString();
        this.url = in.readString();
        this.roomId = in.readString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(account);
        dest.writeString(nickName);
        dest.writeString(url);
        dest.writeString(roomId);
    }

    public static final Creator<WbssMember> CREATOR = new Creator() {
        @Override
        public WbssMember createFromParcel(Parcel source) {
            WbssMember member = new WbssMember(source);
            return member;
        }

        @Override
        public WbssMember[] newArray(int size) {
            return new WbssMember[size];
        }
    };

    public final String getAccount() {
        return account;
    }
}
