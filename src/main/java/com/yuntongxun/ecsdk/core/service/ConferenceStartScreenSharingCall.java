/*
 * Captures serialNum, code and jsonString and replays them unchanged to
 * onConferenceStartScreenSharing whenever call receives a callback.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceStartScreenSharingCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    /**
     * The fields are package-private and non-final, so call reads their values at the time it
     * runs.
     */
    int serialNum;
    int code;
    String jsonString;

    public ConferenceStartScreenSharingCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        callback.onConferenceStartScreenSharing(serialNum,code,jsonString);
    }
}
