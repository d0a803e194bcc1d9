/*
 * Holds serialNum, code and jsonString for delivery to onConferenceStopScreenSharing through call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceStopScreenSharingCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public ConferenceStopScreenSharingCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Each call forwards the same stored values, so invoking it on several callbacks delivers
        // identical data to each, and RemoteException propagates.
        callback.onConferenceStopScreenSharing(serialNum,code,jsonString);
    }
}
