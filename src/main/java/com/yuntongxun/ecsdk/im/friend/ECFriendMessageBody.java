/*
 * Body of a friend notice (ECMessage.Type.FRIEND): someone asked to be a friend, is a friend now,
 * agreed, refused, or deleted the friendship; the details are in its FriendInner.
 */
package com.yuntongxun.ecsdk.im.friend;

import android.os.Parcel;

import com.yuntongxun.ecsdk.ECMessageBody;

public class ECFriendMessageBody extends ECMessageBody {

    public enum FriendNoticeType {
        NONE, ADD_FRIEND, IS_FRIENDLY, AGREE_ADD_FRIEND, REFUSE_ADD_FRIEND, DELETE_FRIEND
    }

    private FriendInner inner;

    public ECFriendMessageBody() {
    }

    protected ECFriendMessageBody(Parcel in) {
        super(in);
        inner = in.readParcelable(FriendInner.class.getClassLoader());
    }

    public FriendInner getInner() {
        return inner;
    }

    public void setInner(FriendInner inner) {
        this.inner = inner;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(inner, flags);
    }

    public static final Creator<ECFriendMessageBody> CREATOR = new Creator<ECFriendMessageBody>() {
        @Override
        public ECFriendMessageBody createFromParcel(Parcel in) {
            return new ECFriendMessageBody(in);
        }

        @Override
        public ECFriendMessageBody[] newArray(int size) {
            return new ECFriendMessageBody[size];
        }
    };
}
