/*
 * What a member enters a live chat room with, or changes its own info to: nickname and the
 * extended info string.
 */
package com.yuntongxun.ecsdk;

import android.os.Parcel;
import android.os.Parcelable;

public class ECLiveChatRoomMemberInfoBuilder extends Aserialize {

    public String nickName;
    public String infoExt;

    public static final Parcelable.Creator<ECLiveChatRoomMemberInfoBuilder> CREATOR = new Parcelable.Creator<ECLiveChatRoomMemberInfoBuilder>() {
        public ECLiveChatRoomMemberInfoBuilder createFromParcel(Parcel p) {
            return new ECLiveChatRoomMemberInfoBuilder(p);
        }

        public ECLiveChatRoomMemberInfoBuilder[] newArray(int size) {
            return new ECLiveChatRoomMemberInfoBuilder[size];
        }
    };

    public ECLiveChatRoomMemberInfoBuilder() {
    }

    public ECLiveChatRoomMemberInfoBuilder(String nickName, String infoExt) {
        this.nickName = nickName;
        this.infoExt = infoExt;
    }

    public ECLiveChatRoomMemberInfoBuilder(Parcel p) {
        this.nickName = p.readString();
        this.infoExt = p.readString();
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getInfoExt() {
        return infoExt;
    }

    public void setInfoExt(String infoExt) {
        this.infoExt = infoExt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(nickName);
        dest.writeString(infoExt);
    }
}
