/*
 * Stores three values and hands them unchanged to onGetConferenceRoomList on the callback given to
 * call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceRoomListCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public GetConferenceRoomListCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }

    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // jsonString is passed as stored, null included, and a RemoteException from the callback
        // is not caught.
        callback.onGetConferenceRoomList(serialNum,code,jsonString);
    }
}
