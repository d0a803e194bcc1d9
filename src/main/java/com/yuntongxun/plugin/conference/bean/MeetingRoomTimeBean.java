/*
 * Holds one time label for a room with two parallel flag arrays, one marking reserved slots and
 * one marking selected slots. It round-trips them through a Parcel in a fixed order: label,
 * reserved flags, selected flags.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 会议室预定时间
 */

public class MeetingRoomTimeBean implements Parcelable {
    // 会议室时间
    private String roomTime;
    //是预留时间
    private boolean[] usedTime;
    //是被选中的时间
    private boolean[] isSelect;

    public MeetingRoomTimeBean(Parcel in) {
        roomTime = in.readString();
        // createBooleanArray reads the length-prefixed array that writeBooleanArray wrote, and
        // returns null if null was written.
        usedTime = in.createBooleanArray();
        isSelect = in.createBooleanArray();
    }

    public static final Creator<MeetingRoomTimeBean> CREATOR = new Creator<MeetingRoomTimeBean>() {
        @Override
        public MeetingRoomTimeBean createFromParcel(Parcel in) {
            return new MeetingRoomTimeBean(in);
        }

        @Override
        public MeetingRoomTimeBean[] newArray(int size) {
            return new MeetingRoomTimeBean[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomTime);
        dest.writeBooleanArray(usedTime);
        dest.writeBooleanArray(isSelect);
    }
}
