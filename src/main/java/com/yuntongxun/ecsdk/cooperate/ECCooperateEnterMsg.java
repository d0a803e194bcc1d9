/*
 * Reports members joining a sharing session, carrying the cooper id with the ENTER type plus an
 * array of user names. The two-argument constructor sets both at once. The Parcel form is the base
 * fields followed by the name array, and it is read back in that order.
 */
package com.yuntongxun.ecsdk.cooperate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 加入会议的数据包
 */
public class ECCooperateEnterMsg extends ECCooperateMsg implements Parcelable {

    /**
     * Stored and returned by reference, not copied; may be null.
     */
    private String[] userNames;

    public ECCooperateEnterMsg(String cooperId) {
        super(CooperType.ENTER, cooperId);
    }

    public ECCooperateEnterMsg(String cooperId, String[] userNames) {
        super(CooperType.ENTER, cooperId);
        this.userNames = userNames;
    }

    public ECCooperateEnterMsg(Parcel in) {
        super(in);
        // createStringArray returns null when a null array was written, so a message without names
        // stays without names.
        userNames = in.createStringArray();
    }

    public String[] getCooperUserNames() {
        return userNames;
    }

    public void setUserNames(String[] userNames) {
        this.userNames = userNames;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(userNames);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ECCooperateEnterMsg> CREATOR = new Creator<ECCooperateEnterMsg>() {
        @Override
        public ECCooperateEnterMsg createFromParcel(Parcel in) {
            return new ECCooperateEnterMsg(in);
        }

        @Override
        public ECCooperateEnterMsg[] newArray(int size) {
            return new ECCooperateEnterMsg[size];
        }
    };

}
