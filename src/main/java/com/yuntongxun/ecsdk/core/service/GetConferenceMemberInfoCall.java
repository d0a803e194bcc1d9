/*
 * Captures serialNum, code and jsonString once, then passes them unchanged to
 * onGetConferenceMemberInfo each time call runs.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class GetConferenceMemberInfoCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public GetConferenceMemberInfoCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Any RemoteException the callback throws is not caught and reaches the caller of call.
        callback.onGetConferenceMemberInfo(serialNum,code,jsonString);
    }
}
