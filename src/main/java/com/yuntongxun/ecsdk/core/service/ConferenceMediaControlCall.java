/*
 * Stores three result values and replays them to onConferenceMediaControl whenever call receives a
 * callback.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceMediaControlCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    /**
     * serialNum, code and jsonString are package-visible and mutable, so call reads their current
     * values, not necessarily the constructor's.
     */
    int serialNum;
    int code;
    String jsonString;

    public ConferenceMediaControlCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        callback.onConferenceMediaControl(serialNum,code,jsonString);
    }
}
