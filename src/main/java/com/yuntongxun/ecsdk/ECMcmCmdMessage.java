/*
 * Holds a command message with an event code, sender, nick name, data payload, queue types and two
 * account strings, and moves it between processes as a Parcelable. writeToParcel and the Parcel
 * constructor walk the same sequence: event, msgSender, nickName, data, queueType, osUnityAccount,
 * userAccount. Outside parceling, an object is made by one of the two plain constructors and then
 * filled through setters.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECMcmCmdMessage implements Parcelable {
    private int event;
    private String msgSender;
    private String nickName;
    private String data;
    private String osUnityAccount;
    private String userAccount;
    public int queueType;
    public int serviceUpgradeQueueType;

    public static final Creator<ECMcmCmdMessage> CREATOR = new Creator<ECMcmCmdMessage>() {
        public ECMcmCmdMessage createFromParcel(Parcel p) {
            return new ECMcmCmdMessage(p);
        }

        public ECMcmCmdMessage[] newArray(int size) {
            return new ECMcmCmdMessage[size];
        }
    };

    /**
     * Leaves every string null and both queue ints at 0.
     */
    public ECMcmCmdMessage() {
    }

    /**
     * Sets only the event code; the rest stay null or 0 until the setters run.
     */
    public ECMcmCmdMessage(int event) {
        this.event = event;
    }

    /**
     * queueType sits between data and osUnityAccount in the stream, so it is read fifth, as
     * writeToParcel writes it; moving it would misalign the two strings that follow.
     */
    public ECMcmCmdMessage(Parcel p) {
        this.event = p.readInt();
        this.msgSender = p.readString();
        this.nickName = p.readString();
        this.data = p.readString();
        this.queueType = p.readInt();
        this.osUnityAccount = p.readString();
        this.userAccount = p.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getData() {
        return this.data;
    }

    public int getEvent() {
        return this.event;
    }

    public String getNickName() {
        return this.nickName;
    }

    public String getOsUnityAccount() {
        return this.osUnityAccount;
    }

    public int getQueueType() {
        return this.queueType;
    }

    /**
     * Reads msgSender; the accessor pair drops the msg prefix from the field name.
     */
    public String getSender() {
        return this.msgSender;
    }

    public int getServiceUpgradeQueueType() {
        return this.serviceUpgradeQueueType;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOsUnityAccount(String osUnityAccount) {
        this.osUnityAccount = osUnityAccount;
    }

    public void setQueueType(int queueType) {
        this.queueType = queueType;
    }

    public void setSender(String msgSender) {
        this.msgSender = msgSender;
    }

    public void setServiceUpgradeQueueType(int serviceUpgradeQueueType) {
        this.serviceUpgradeQueueType = serviceUpgradeQueueType;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    /**
     * The order here must match the Parcel constructor field for field.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.event);
        dest.writeString(this.msgSender);
        dest.writeString(this.nickName);
        dest.writeString(this.data);
        dest.writeInt(this.queueType);
        dest.writeString(this.osUnityAccount);
        dest.writeString(this.userAccount);
    }
}
