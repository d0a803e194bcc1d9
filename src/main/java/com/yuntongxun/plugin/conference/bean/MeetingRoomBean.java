/*
 * Describes a meeting room with its name, location, a type flag, capacity and its bookable time
 * slots, and passes through a Parcel. The constructor reads the fields in the same order
 * writeToParcel writes them, and the time slots use MeetingRoomTimeBean.CREATOR to rebuild the
 * typed list.
 */
package com.yuntongxun.plugin.conference.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 会议室信息
 */

public class MeetingRoomBean implements Parcelable {
    //会议室名称
    private String roomName;
    //会议室所在位置
    private String roomLocation;
    private boolean roomType;
    //会议室人数
    private int roomMembers;
    //会议室预定时间集合
    private List<MeetingRoomTimeBean> timeBean;

    public MeetingRoomBean(Parcel in) {
        roomName = in.readString();
        roomLocation = in.readString();
        // roomType is a boolean sent as a byte: 1 for true, 0 for false.
        roomType = in.readByte() != 0;
        roomMembers = in.readInt();
        // Pairs with writeTypedList; a null list written there comes back null here.
        timeBean = in.createTypedArrayList(MeetingRoomTimeBean.CREATOR);
    }

    public static final Creator<MeetingRoomBean> CREATOR = new Creator<MeetingRoomBean>() {
        @Override
        public MeetingRoomBean createFromParcel(Parcel in) {
            return new MeetingRoomBean(in);
        }

        @Override
        public MeetingRoomBean[] newArray(int size) {
            return new MeetingRoomBean[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(roomName);
        dest.writeString(roomLocation);
        dest.writeByte((byte) (roomType ? 1 : 0));
        dest.writeInt(roomMembers);
        dest.writeTypedList(timeBean);
    }
}
