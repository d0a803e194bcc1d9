/*
 * Holds three values and replays them to the callback's onDeleteMeeting method when call is
 * invoked.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class DeleteMeetingCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    /**
     * The fields are not final, so anything in the package can change them before call forwards
     * them.
     */
    int serialNum;
    int code;
    String jsonString;

    public DeleteMeetingCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        callback.onDeleteMeeting(serialNum,code,jsonString);
    }
}
