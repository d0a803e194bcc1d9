/*
 * Stores serialNum, code and jsonString and forwards them to onGetConferenceRoomType on whichever
 * callback call is given.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceRoomTypeCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public GetConferenceRoomTypeCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }

    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // A RemoteException from the callback reaches the caller of call uncaught.
        callback.onGetConferenceRoomType(serialNum,code,jsonString);
    }
}
