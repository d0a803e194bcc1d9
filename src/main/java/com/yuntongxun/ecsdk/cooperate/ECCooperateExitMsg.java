/*
 * Reports one member leaving a sharing session, with the EXIT type and the leaving user's name.
 * The name is set through setExitUserName and read through getExitUser; in a parcel it follows the
 * base id and type.
 */
package com.yuntongxun.ecsdk.cooperate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 离开文档共享会议的数据包
 */
public class ECCooperateExitMsg extends ECCooperateMsg implements Parcelable {

    private String userName;

    public ECCooperateExitMsg(String cooperId) {
        super(CooperType.EXIT, cooperId);
    }

    public ECCooperateExitMsg(Parcel in) {
        super(in);
        // Must be read after super(in) has consumed the id and type, matching the order in
        // writeToParcel.
        this.userName = in.readString();
    }

    public String getExitUser() {
        return userName;
    }

    public void setExitUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(userName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ECCooperateExitMsg> CREATOR = new Creator<ECCooperateExitMsg>() {
        @Override
        public ECCooperateExitMsg createFromParcel(Parcel in) {
            return new ECCooperateExitMsg(in);
        }

        @Override
        public ECCooperateExitMsg[] newArray(int size) {
            return new ECCooperateExitMsg[size];
        }
    };

}
