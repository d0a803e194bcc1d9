/*
 * Announces the start of a sharing session, tagged START, with an optional array of download URL
 * strings. The array is parcelled after the base id and type, and the Parcel constructor reads it
 * back in that order.
 */
package com.yuntongxun.ecsdk.cooperate;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 开始共享数据包.
 */
public class ECCooperateStartMsg extends ECCooperateMsg implements Parcelable {

    /**
     * Stored and returned by reference; null when the one-argument constructor is used.
     */
    private String[] downUrls;

    public ECCooperateStartMsg(String cooperId) {
        super(CooperType.START, cooperId);
    }

    public ECCooperateStartMsg(String cooperId, String[] downUrls) {
        super(CooperType.START, cooperId);
        this.downUrls = downUrls;
    }

    public ECCooperateStartMsg(Parcel in) {
        super(in);
        // A null array written by writeStringArray comes back here as null.
        downUrls = in.createStringArray();
    }

    public String[] getDownUrls() {
        return downUrls;
    }

    public void setDownUrls(String[] downUrls) {
        this.downUrls = downUrls;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringArray(downUrls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ECCooperateStartMsg> CREATOR = new Creator<ECCooperateStartMsg>() {
        @Override
        public ECCooperateStartMsg createFromParcel(Parcel in) {
            return new ECCooperateStartMsg(in);
        }

        @Override
        public ECCooperateStartMsg[] newArray(int size) {
            return new ECCooperateStartMsg[size];
        }
    };

}
