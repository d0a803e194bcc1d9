/*
 * Holds a user's id, name, avatar and sort key, carries them over Parcel, and also serves as a
 * Comparator that orders users by sortLetters with "#" placed last.
 */
package com.ralnebex.redpacketsdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Comparator;

import app.core.LogUtil;

public class RPUserBean implements Parcelable, Comparator {

    public String userId;
    public String userName;
    public String userAvatar;

    public String sortLetters;  //显示数据拼音的首字母

    public RPUserBean() {
    }

    public RPUserBean(int ignored) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userName);
        dest.writeString(userAvatar);
        dest.writeString(sortLetters);
    }

    public static final Parcelable.Creator<RPUserBean> CREATOR = new Parcelable.Creator<RPUserBean>() {
        @Override
        public RPUserBean createFromParcel(Parcel in) {
            RPUserBean user = new RPUserBean(0);
            user.userId = in.readString();
            user.userName = in.readString();
            user.userAvatar = in.readString();
            user.sortLetters = in.readString();
            return user;
        }

        @Override
        public RPUserBean[] newArray(int size) {
            return new RPUserBean[size];
        }
    };

    @Override
    public final int compare(Object lhs, Object rhs) {
        RPUserBean l = (RPUserBean) lhs;
        RPUserBean r = (RPUserBean) rhs;
        if (r.sortLetters.equals("#")) {
            return l.sortLetters.equals("#") ? 0 : -1;
        } else if (l.sortLetters.equals("#")) {
            return 1;
        } else {
            return l.sortLetters.compareTo(r.sortLetters);
        }
    }

    @Override
    public final String toString() {
        return LogUtil.appendTwoStrings(new StringBuilder("RPUserBean{" + "userId='" + userId + '\'' + ", userName='" + userName + '\'' + ", userAvatar='" + userAvatar + '\'' + ", sortLetters='"), sortLetters, "'}");
    }
}
