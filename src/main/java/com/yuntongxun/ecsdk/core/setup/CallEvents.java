/*
 * One state change of a call (direction, parties, type, state and reason) as the VoIP service
 * hands it to its callback; event() gives the app's ECVoIPCallManager.VoIPCall view of it.
 */
package com.yuntongxun.ecsdk.core.setup;

import android.os.Parcel;
import android.os.Parcelable;

import com.yuntongxun.ecsdk.ECVoIPCallManager;

public class CallEvents implements Parcelable {

    private String callId;
    private String caller;
    private String called;
    private ECVoIPCallManager.CallType callType;
    private ECVoIPCallManager.ECCallDirect direct;
    private ECVoIPCallManager.ECCallState callState;
    private int reason;

    public CallEvents() {
    }

    protected CallEvents(Parcel in) {
        callId = in.readString();
        caller = in.readString();
        called = in.readString();
        int type = in.readInt();
        callType = type < 0 ? null : ECVoIPCallManager.CallType.values()[type];
        int dir = in.readInt();
        direct = dir < 0 ? null : ECVoIPCallManager.ECCallDirect.values()[dir];
        int state = in.readInt();
        callState = state < 0 ? null : ECVoIPCallManager.ECCallState.values()[state];
        reason = in.readInt();
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public String getCaller() {
        return caller;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public String getCalled() {
        return called;
    }

    public void setCalled(String called) {
        this.called = called;
    }

    public ECVoIPCallManager.CallType getCallType() {
        return callType;
    }

    public void setCallType(ECVoIPCallManager.CallType callType) {
        this.callType = callType;
    }

    public ECVoIPCallManager.ECCallDirect getDirect() {
        return direct;
    }

    public void setDirect(ECVoIPCallManager.ECCallDirect direct) {
        this.direct = direct;
    }

    public ECVoIPCallManager.ECCallState getCallState() {
        return callState;
    }

    public void setCallState(ECVoIPCallManager.ECCallState callState) {
        this.callState = callState;
    }

    public int getReason() {
        return reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    /** The app's view of this event. */
    public ECVoIPCallManager.VoIPCall event() {
        ECVoIPCallManager.VoIPCall call = new ECVoIPCallManager.VoIPCall();
        call.callId = callId;
        call.caller = caller;
        call.callee = called;
        call.callType = callType;
        call.direct = direct;
        call.callState = callState;
        call.reason = reason;
        return call;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(callId);
        dest.writeString(caller);
        dest.writeString(called);
        dest.writeInt(callType == null ? -1 : callType.ordinal());
        dest.writeInt(direct == null ? -1 : direct.ordinal());
        dest.writeInt(callState == null ? -1 : callState.ordinal());
        dest.writeInt(reason);
    }

    public static final Creator<CallEvents> CREATOR = new Creator<CallEvents>() {
        @Override
        public CallEvents createFromParcel(Parcel in) {
            return new CallEvents(in);
        }

        @Override
        public CallEvents[] newArray(int size) {
            return new CallEvents[size];
        }
    };
}
