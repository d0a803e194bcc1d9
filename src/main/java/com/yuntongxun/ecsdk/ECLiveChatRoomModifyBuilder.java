/*
 * Carries the settings for changing a live chat room: its ID, name, description, extra attributes
 * and an all-mute mode held as a plain int. Values come in through the enum-taking constructor or
 * the setters, and cross process boundaries through writeToParcel and the Parcel constructor,
 * which the CREATOR calls. Both sides handle four strings and then one int in the same fixed
 * order, so a new field must be written and read at the same position.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECLiveChatRoomModifyBuilder extends Aserialize {
    public String roomId;// Live room ID
    public String roomName;// Live room name
    public String desc;// Live room description
    public String roomExt;// Live room extended attributes
    public int mode;// Entire mute mode, see ECLiveEnums.ECAllMuteMode

    /**
     * Lets the Android Parcel machinery rebuild instances; newArray only allocates an array whose
     * slots are null.
     */
    public static final Parcelable.Creator<ECLiveChatRoomModifyBuilder> CREATOR = new Parcelable.Creator<ECLiveChatRoomModifyBuilder>() {
        public ECLiveChatRoomModifyBuilder createFromParcel(Parcel p) {
            return new ECLiveChatRoomModifyBuilder(p);
        }

        public ECLiveChatRoomModifyBuilder[] newArray(int size) {
            return new ECLiveChatRoomModifyBuilder[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: roomId, roomName, desc, roomExt, then mode;
     * reading out of order would shift strings into the wrong fields.
     */
    public ECLiveChatRoomModifyBuilder(Parcel p) {
        this.roomId = p.readString();
        this.roomName = p.readString();
        this.desc = p.readString();
        this.roomExt = p.readString();
        this.mode = p.readInt();
    }

    public ECLiveChatRoomModifyBuilder(String roomId, String roomName, String desc, String roomExt, ECLiveEnums.ECAllMuteMode mode) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.desc = desc;
        this.roomExt = roomExt;
        // Stores the enum's numeric code, so ECAllMuteMode_ON becomes 2; a null mode throws
        // NullPointerException here.
        this.mode = mode.value();
    }

    public int describeContents() {
        return 0;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getMode() {
        return this.mode;
    }

    public String getRoomExt() {
        return this.roomExt;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Takes any int with no check; a value other than 1 or 2 is kept as is, and ECAllMuteMode.from
     * would read it as ON.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setRoomExt(String roomExt) {
        this.roomExt = roomExt;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ECLiveChatRoomModifyBuilder{");
        sb.append("roomId='").append(this.roomId).append('\'');
        sb.append(", roomName='").append(this.roomName).append('\'');
        sb.append(", desc='").append(this.desc).append('\'');
        sb.append(", roomExt='").append(this.roomExt).append('\'');
        sb.append(", mode=").append(this.mode);
        sb.append('}');
        return sb.toString();
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.roomId);
        dest.writeString(this.roomName);
        dest.writeString(this.desc);
        dest.writeString(this.roomExt);
        dest.writeInt(this.mode);
    }
}
