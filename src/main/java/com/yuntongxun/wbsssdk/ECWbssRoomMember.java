/*
 * Parcelable record of one room member: user id, integer role and online flag. queryRoomMember's
 * callback returns these in a list. The setters do no validation.
 */
package com.yuntongxun.wbsssdk;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间成员信息
 */

public class ECWbssRoomMember implements Parcelable{

    /**
     * 用户的Id，
     */
    private String userId;

    /**
     * 会议内成员角色标识
     */
    private int role;

    /**
     * 用户是否在线
     */
    private boolean onLine;

    /**
     * Leaves userId null, role 0 and the member offline.
     */
    public ECWbssRoomMember() {}

    /**
     * @return  用户的Id，
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return 会议内成员角色标识
     */
    public int getRole() {
        return role;
    }

    /**
     * @return 用户是否在线
     */
    public boolean isOnLine() {
        return onLine;
    }

    /**
     * 设置用户是否在线
     */
    public void setOnLine(boolean onLine) {
        this.onLine = onLine;
    }

    /**
     * 设置用户角色
     */
    public void setRole(int role) {
        this.role = role;
    }

    /**
     * 设置用户唯一表示
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userId);
        dest.writeInt(this.role);
        // The flag is stored as a single byte, 1 for true, and the reader treats any non-zero byte
        // as true. The field order userId, role, online must match the Parcel constructor.
        dest.writeByte(this.onLine ? (byte) 1 : (byte) 0);
    }

    public ECWbssRoomMember(Parcel in) {
            this.userId = in.readString();
        this.role = in.readInt();
        this.onLine = in.readByte() != 0;
    }

    public static final Creator<ECWbssRoomMember> CREATOR = new Creator<ECWbssRoomMember>() {
        @Override
        public ECWbssRoomMember createFromParcel(Parcel source) {
            return new ECWbssRoomMember(source);
        }

        @Override
        public ECWbssRoomMember[] newArray(int size) {
            return new ECWbssRoomMember[size];
        }
    };
}
