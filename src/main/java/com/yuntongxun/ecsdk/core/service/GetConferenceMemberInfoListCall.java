/*
 * Keeps a serial number, result code and JSON string so they can be delivered later to
 * onGetConferenceMemberInfoList.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceMemberInfoListCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public GetConferenceMemberInfoListCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Arguments keep the constructor's order, and a RemoteException from the callback
        // propagates out of call.
        callback.onGetConferenceMemberInfoList(serialNum,code,jsonString);
    }
}
