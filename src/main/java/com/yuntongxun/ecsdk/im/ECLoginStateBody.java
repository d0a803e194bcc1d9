/*
 * Body of a login-state message (ECMessage.Type.LOGIN_STATE): another device of the same account
 * (member) logged in or out; loginType says how.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import com.yuntongxun.ecsdk.ECMessageBody;

public class ECLoginStateBody extends ECMessageBody {

    private String member;
    private int loginType;

    public ECLoginStateBody() {
    }

    protected ECLoginStateBody(Parcel in) {
        super(in);
        member = in.readString();
        loginType = in.readInt();
    }

    public String getMember() {
        return member;
    }

    public void setMember(String member) {
        this.member = member;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(member);
        dest.writeInt(loginType);
    }

    public static final Creator<ECLoginStateBody> CREATOR = new Creator<ECLoginStateBody>() {
        @Override
        public ECLoginStateBody createFromParcel(Parcel in) {
            return new ECLoginStateBody(in);
        }

        @Override
        public ECLoginStateBody[] newArray(int size) {
            return new ECLoginStateBody[size];
        }
    };
}
