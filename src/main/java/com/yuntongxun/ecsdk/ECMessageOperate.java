/*
 * Describes an operation on a message by message ID, type code, group flag, group ID and a
 * cancelMsgs string, and carries it across processes as a Parcelable. The Parcel constructor goes
 * through readFromParcel, which reads the fields in the order writeToParcel writes them. The
 * string getters turn null into an empty string.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class ECMessageOperate implements Parcelable, Cloneable {
    private static final String TAG = ECLogger.getLogger(ECMessageOperate.class);
    private String cancelMsgs;
    private String groupId;
    private int isGroupMsg;
    private String msgId;
    private int type;
    
    public static final Creator<ECMessageOperate> CREATOR = new Creator<ECMessageOperate>() {
        public ECMessageOperate createFromParcel(Parcel p) {
            return new ECMessageOperate(p);
        }

        public ECMessageOperate[] newArray(int size) {
            return new ECMessageOperate[size];
        }
    };

    public ECMessageOperate() {
    }

    /**
     * Delegates to readFromParcel, so one method defines the read order.
     */
    public ECMessageOperate(Parcel p) {
        readFromParcel(p);
    }

    /**
     * Uses Object.clone, which copies fields shallowly; the fields are ints and immutable Strings,
     * so a setter on the copy does not change the original.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public int describeContents() {
        return 0;
    }

    public String getCancelMsgs() {
        // Returns an empty string rather than null when unset, for example on a new instance
        // before setCancelMsgs runs.
        return this.cancelMsgs == null ? "" : this.cancelMsgs;
    }

    public String getGroupId() {
        return this.groupId == null ? "" : this.groupId;
    }

    public int getIsGroupMsg() {
        return this.isGroupMsg;
    }

    public String getMsgId() {
        return this.msgId == null ? "" : this.msgId;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Overwrites all five fields from the current parcel position: msgId, type, isGroupMsg,
     * groupId, cancelMsgs, so the parcel must hold exactly what writeToParcel wrote.
     */
    public void readFromParcel(Parcel in) {
        this.msgId = in.readString();
        this.type = in.readInt();
        this.isGroupMsg = in.readInt();
        this.groupId = in.readString();
        this.cancelMsgs = in.readString();
    }

    public void setCancelMsgs(String cancelMsgs) {
        this.cancelMsgs = cancelMsgs;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIsGroupMsg(int isGroupMsg) {
        this.isGroupMsg = isGroupMsg;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints the raw fields, so unset strings appear as null here even though the getters return
     * empty strings.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ECMessageOperate{");
        sb.append("msgId:'").append(this.msgId).append('\'');
        sb.append(", type:").append(this.type);
        sb.append(", isGroupMsg:").append(this.isGroupMsg);
        sb.append(", groupId:'").append(this.groupId).append('\'');
        sb.append(", cancelMsgs=:'").append(this.cancelMsgs).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgId);
        dest.writeInt(this.type);
        dest.writeInt(this.isGroupMsg);
        dest.writeString(this.groupId);
        dest.writeString(this.cancelMsgs);
    }
}
