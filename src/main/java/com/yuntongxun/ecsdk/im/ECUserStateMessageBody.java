/*
 * Body of a state message (ECMessage.Type.STATE): a short state text such as "typing" that the
 * sender's client sends to the other side of the conversation.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import com.yuntongxun.ecsdk.ECMessageBody;

public class ECUserStateMessageBody extends ECMessageBody {

    private String message;

    public ECUserStateMessageBody(String message) {
        this.message = message;
    }

    protected ECUserStateMessageBody(Parcel in) {
        super(in);
        message = in.readString();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(message);
    }

    public static final Creator<ECUserStateMessageBody> CREATOR = new Creator<ECUserStateMessageBody>() {
        @Override
        public ECUserStateMessageBody createFromParcel(Parcel in) {
            return new ECUserStateMessageBody(in);
        }

        @Override
        public ECUserStateMessageBody[] newArray(int size) {
            return new ECUserStateMessageBody[size];
        }
    };
}
