/*
 * Keeps serialNum, code and jsonString and passes them unchanged to onUpdateConferenceRoomBook
 * through call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class UpdateConferenceRoomBookCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public UpdateConferenceRoomBookCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }

    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Nothing is parsed or checked: the values pass straight through to the callback, and any
        // RemoteException passes to the caller.
        callback.onUpdateConferenceRoomBook(serialNum,code,jsonString);
    }
}
