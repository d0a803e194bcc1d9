/*
 * Captures serialNum, code and jsonString for later delivery to onConferenceInviteMember through
 * call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceInviteMemberCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public ConferenceInviteMemberCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    /**
     * call can run any number of times, and each run forwards the same stored values to the given
     * callback.
     */
    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        callback.onConferenceInviteMember(serialNum,code,jsonString);
    }
}
