/*
 * Holds three values captured at construction and replays them to onConferenceStartPublishVideo
 * each time call is invoked.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceStartPublishVideoCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public ConferenceStartPublishVideoCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // The values go out exactly as stored: a null jsonString is not replaced, and a
        // RemoteException is not caught.
        callback.onConferenceStartPublishVideo(serialNum,code,jsonString);
    }
}
