/*
 * Holds serialNum, code and jsonString and forwards them unchanged to onConferenceKickoutMember
 * when call is invoked with a callback.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceKickoutMemberCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public ConferenceKickoutMemberCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // The exception is declared, not handled, so a RemoteException from the callback goes to
        // the caller.
        callback.onConferenceKickoutMember(serialNum,code,jsonString);
    }
}
