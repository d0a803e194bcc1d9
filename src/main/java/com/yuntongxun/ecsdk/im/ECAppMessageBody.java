/*
 * Body of an app message (ECMessage.Type.APP_MESSAGE): a message of the app's own kind, carried as
 * text that only the app reads.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import com.yuntongxun.ecsdk.ECMessageBody;

public class ECAppMessageBody extends ECMessageBody {

    private String message;

    public ECAppMessageBody() {
    }

    protected ECAppMessageBody(Parcel in) {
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

    public static final Creator<ECAppMessageBody> CREATOR = new Creator<ECAppMessageBody>() {
        @Override
        public ECAppMessageBody createFromParcel(Parcel in) {
            return new ECAppMessageBody(in);
        }

        @Override
        public ECAppMessageBody[] newArray(int size) {
            return new ECAppMessageBody[size];
        }
    };
}
