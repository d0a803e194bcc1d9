/*
 * Body of a call record message (ECMessage.Type.CALL): the text the engine sent about a call
 * (missed, ended, rejected ...) and whether the call was a voice or a video call.
 */
package com.yuntongxun.ecsdk.im;

import android.os.Parcel;

import com.yuntongxun.ecsdk.ECMessageBody;

public class ECCallMessageBody extends ECMessageBody {

    public enum CallType {
        VOICE, VIDEO
    }

    private String callText;
    private CallType callType = CallType.VOICE;

    public ECCallMessageBody(String callText) {
        this.callText = callText;
    }

    protected ECCallMessageBody(Parcel in) {
        super(in);
        callText = in.readString();
        callType = CallType.values()[in.readInt()];
    }

    public String getCallText() {
        return callText;
    }

    public void setCallText(String callText) {
        this.callText = callText;
    }

    public CallType getCallType() {
        return callType;
    }

    public void setCallType(CallType callType) {
        this.callType = callType == null ? CallType.VOICE : callType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(callText);
        dest.writeInt(callType.ordinal());
    }

    public static final Creator<ECCallMessageBody> CREATOR = new Creator<ECCallMessageBody>() {
        @Override
        public ECCallMessageBody createFromParcel(Parcel in) {
            return new ECCallMessageBody(in);
        }

        @Override
        public ECCallMessageBody[] newArray(int size) {
            return new ECCallMessageBody[size];
        }
    };
}
