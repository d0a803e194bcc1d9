/*
 * Stores serialNum, code and jsonString and passes them unchanged to onConferenceRecord on the
 * callback given to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceRecordCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public ConferenceRecordCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Any RemoteException thrown by onConferenceRecord is left to the caller.
        callback.onConferenceRecord(serialNum,code,jsonString);
    }
}
