/*
 * Keeps serialNum, code and jsonString and forwards them to onSearchConferenceRoomPlace whenever
 * call is invoked.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class SearchConferenceRoomPlaceCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public SearchConferenceRoomPlaceCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }

    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Arguments follow constructor order, and any RemoteException from the callback goes to
        // the caller.
        callback.onSearchConferenceRoomPlace(serialNum,code,jsonString);
    }
}
