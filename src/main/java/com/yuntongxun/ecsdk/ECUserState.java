/*
 * Presence of an account as the engine reports it: whether it is online, on which device and
 * network, its presence mode, nickname, user data and the time of the report.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECUserState implements Parcelable {

    private String userId;
    private boolean isOnline;
    private ECDeviceType deviceType;
    private ECNetworkType networkType;
    private ECDevice.ECPresenceMode presenceMode;
    private ECPresenceType presenceType;
    private String nickName;
    private String userData;
    private String timestamp;

    public ECUserState() {
    }

    protected ECUserState(Parcel in) {
        userId = in.readString();
        isOnline = in.readInt() != 0;
        String d = in.readString();
        deviceType = d == null ? null : ECDeviceType.valueOf(d);
        String n = in.readString();
        networkType = n == null ? null : ECNetworkType.valueOf(n);
        String p = in.readString();
        presenceMode = p == null ? null : ECDevice.ECPresenceMode.valueOf(p);
        String t = in.readString();
        presenceType = t == null ? null : ECPresenceType.valueOf(t);
        nickName = in.readString();
        userData = in.readString();
        timestamp = in.readString();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setIsOnline(boolean online) {
        this.isOnline = online;
    }

    public ECDeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(ECDeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public ECNetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(ECNetworkType networkType) {
        this.networkType = networkType;
    }

    public ECDevice.ECPresenceMode getPresenceMode() {
        return presenceMode;
    }

    public void setPresenceMode(ECDevice.ECPresenceMode presenceMode) {
        this.presenceMode = presenceMode;
    }

    /** The presence the user published (see ECPresenceType). */
    public ECPresenceType getPresenceType() {
        return presenceType;
    }

    public void setPresenceType(ECPresenceType presenceType) {
        this.presenceType = presenceType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserData() {
        return userData;
    }

    public void setUserData(String userData) {
        this.userData = userData;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(isOnline ? 1 : 0);
        dest.writeString(deviceType == null ? null : deviceType.name());
        dest.writeString(networkType == null ? null : networkType.name());
        dest.writeString(presenceMode == null ? null : presenceMode.name());
        dest.writeString(presenceType == null ? null : presenceType.name());
        dest.writeString(nickName);
        dest.writeString(userData);
        dest.writeString(timestamp);
    }

    public static final Creator<ECUserState> CREATOR = new Creator<ECUserState>() {
        @Override
        public ECUserState createFromParcel(Parcel in) {
            return new ECUserState(in);
        }

        @Override
        public ECUserState[] newArray(int size) {
            return new ECUserState[size];
        }
    };
}
