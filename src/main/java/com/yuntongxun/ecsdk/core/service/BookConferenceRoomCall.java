/*
 * Captures serialNum, code and jsonString and passes them unchanged to onBookConferenceRoom on the
 * callback supplied to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class BookConferenceRoomCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public BookConferenceRoomCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }

    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // A RemoteException raised by the callback is declared here and left unhandled.
        callback.onBookConferenceRoom(serialNum,code,jsonString);
    }
}
