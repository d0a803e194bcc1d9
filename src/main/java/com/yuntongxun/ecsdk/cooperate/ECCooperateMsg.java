/*
 * Base message for document sharing events, holding a cooper id and a CooperType that each
 * subclass fixes in its constructor. The is* checks all route through isCooperEvent, so callers
 * can branch on the event kind without instanceof. Parcelling writes the id and then the type's
 * enum name. Subclasses call super first and append their own fields, so every reader must consume
 * these two strings before anything else.
 */
package com.yuntongxun.ecsdk.cooperate;

import android.os.Parcel;
import android.os.Parcelable;

public class ECCooperateMsg implements Parcelable {

    /**
     * 共享类型
     */
    public enum CooperType {
        /**
         * 共享开始
         */
        START,
        /**
         * 共享结束
         */
        STOP,
        /**
         * 共享邀请
         */
        INVITE,
        /**
         * 成员加入共享
         */
        ENTER,
        /**
         * 成员退出共享
         */
        EXIT,
        /**
         * 解散共享
         */
        DISMISS,
        /**
         * 共享命令
         */
        COMMAND

    }

    /**
     * 	共享ID
     */
    private String cooperId;
    /**
     * 共享类型
     */
    private CooperType cooperType;


    /**
     * Leaves the cooper id null.
     */
    public ECCooperateMsg(CooperType cooperType) {
        this(cooperType, null);
    }

    /**
     * The second argument is stored as the cooper id.
     */
    public ECCooperateMsg(CooperType cooperType, String inviteId) {
        this.cooperType = cooperType;
        this.cooperId = inviteId;
    }

    public ECCooperateMsg(Parcel in) {
        cooperId = in.readString();
        String name = in.readString();
        // valueOf throws IllegalArgumentException for a name that is not a CooperType constant,
        // and NullPointerException for null; writeToParcel always writes a valid name, so its
        // output reads back.
        cooperType = CooperType.valueOf(name);
    }

    public String getCooperId() {
        return cooperId;
    }

    public CooperType getCooperType() {
        return cooperType;
    }

    public void setCooperId(String cooperId) {
        this.cooperId = cooperId;
    }

    public void setCooperType(CooperType cooerType) {
        this.cooperType = cooerType;
    }

    /**
     * 该事件是否是邀请事件
     * @return 判断结果
     */
    public boolean isInvite() {
        return isCooperEvent(CooperType.INVITE);
    }

    /**
     * 该事件是否是成员加入共享
     * @return 判断结果
     */
    public boolean isEnter() {
        return isCooperEvent(CooperType.ENTER);
    }

    /**
     * 该事件是否是退出共享
     * @return 判断结果
     */
    public boolean isExit() {
        return isCooperEvent(CooperType.EXIT);
    }

    /**
     * 该事件是否是开始共享事件
     * @return 判断结果
     */
    public boolean isStart() {
        return isCooperEvent(CooperType.START);
    }

    /**
     * 该事件是否是结束共享事件
     * @return 判断结果
     */
    public boolean isStop() {
        return isCooperEvent(CooperType.STOP);
    }

    /**
     * 是否是命令
     * @return 判断结果
     */
    public boolean isCommand() {
        return isCooperEvent(CooperType.COMMAND);
    }

    /**
     * 解散共享
     * @return 判断结果
     */
    public boolean isDismiss() {
        return isCooperEvent(CooperType.DISMISS);
    }

    public boolean isCooperEvent(CooperType type) {
        // False when no type is set, so a message with a null type answers false to every is*
        // check.
        return cooperType != null && cooperType == type;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cooperId);
        CooperType temp = cooperType;
        // A null type is written as START, so such a message comes back from a parcel as START
        // rather than null.
        if(temp == null) {
            temp = CooperType.START;
        }
        dest.writeString(temp.name());
    }

    public static final Creator<ECCooperateMsg> CREATOR = new Creator<ECCooperateMsg>() {
        @Override
        public ECCooperateMsg createFromParcel(Parcel in) {
            return new ECCooperateMsg(in);
        }

        @Override
        public ECCooperateMsg[] newArray(int size) {
            return new ECCooperateMsg[size];
        }
    };
}
