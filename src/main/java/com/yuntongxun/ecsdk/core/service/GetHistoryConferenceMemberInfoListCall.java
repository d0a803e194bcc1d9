/*
 * Stores serialNum, code and jsonString and hands them, in that order, to
 * onGetHistoryConferenceMemberInfoList on the supplied callback.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetHistoryConferenceMemberInfoListCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public GetHistoryConferenceMemberInfoListCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Nothing is checked or parsed here; a null jsonString is passed through as is, and
        // RemoteException propagates.
        callback.onGetHistoryConferenceMemberInfoList(serialNum,code,jsonString);
    }
}
