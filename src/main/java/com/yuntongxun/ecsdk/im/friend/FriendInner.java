/*
 * What a friend notice says: the other account (friendAcc) with its nick name, remark name and
 * avatar, the kind of notice (subType), its message, where the request came from and how it was
 * dealt with.
 */
package com.yuntongxun.ecsdk.im.friend;

import android.os.Parcel;
import android.os.Parcelable;

public class FriendInner implements Parcelable {

    private String avatar;
    private String dealState;
    private String friendAcc;
    private String source;
    private String msg;
    private ECFriendMessageBody.FriendNoticeType subType = ECFriendMessageBody.FriendNoticeType.NONE;
    private String nickName;
    private String remarkName;

    public FriendInner() {
    }

    protected FriendInner(Parcel in) {
        avatar = in.readString();
        dealState = in.readString();
        friendAcc = in.readString();
        source = in.readString();
        msg = in.readString();
        subType = ECFriendMessageBody.FriendNoticeType.values()[in.readInt()];
        nickName = in.readString();
        remarkName = in.readString();
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDealState() {
        return dealState;
    }

    public void setDealState(String dealState) {
        this.dealState = dealState;
    }

    public String getFriendAcc() {
        return friendAcc;
    }

    public void setFriendAcc(String friendAcc) {
        this.friendAcc = friendAcc;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ECFriendMessageBody.FriendNoticeType getSubType() {
        return subType;
    }

    public void setSubType(ECFriendMessageBody.FriendNoticeType subType) {
        this.subType = subType == null ? ECFriendMessageBody.FriendNoticeType.NONE : subType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(dealState);
        dest.writeString(friendAcc);
        dest.writeString(source);
        dest.writeString(msg);
        dest.writeInt(subType.ordinal());
        dest.writeString(nickName);
        dest.writeString(remarkName);
    }

    public static final Creator<FriendInner> CREATOR = new Creator<FriendInner>() {
        @Override
        public FriendInner createFromParcel(Parcel in) {
            return new FriendInner(in);
        }

        @Override
        public FriendInner[] newArray(int size) {
            return new FriendInner[size];
        }
    };
}
