/*
 * One conference room of a room list reply (its id and name), read from the reply's JSON and
 * passed between processes as a Parcelable.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECConferenceRoomInfo implements Parcelable {

    private String confRoomId;
    private String confRoomName;

    public ECConferenceRoomInfo() {
    }

    protected ECConferenceRoomInfo(Parcel in) {
        confRoomId = in.readString();
        confRoomName = in.readString();
    }

    public String getConfRoomId() {
        return confRoomId;
    }

    public void setConfRoomId(String confRoomId) {
        this.confRoomId = confRoomId;
    }

    public String getConfRoomName() {
        return confRoomName;
    }

    public void setConfRoomName(String confRoomName) {
        this.confRoomName = confRoomName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(confRoomId);
        dest.writeString(confRoomName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ECConferenceRoomInfo> CREATOR = new Creator<ECConferenceRoomInfo>() {
        @Override
        public ECConferenceRoomInfo createFromParcel(Parcel in) {
            return new ECConferenceRoomInfo(in);
        }

        @Override
        public ECConferenceRoomInfo[] newArray(int size) {
            return new ECConferenceRoomInfo[size];
        }
    };
}
