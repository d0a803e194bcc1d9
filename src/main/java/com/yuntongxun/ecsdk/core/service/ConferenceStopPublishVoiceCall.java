/*
 * Stores three values and forwards them unchanged to onConferenceStopPublishVoice each time call
 * is given a callback.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceStopPublishVoiceCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper{
    int serialNum;
    int code;
    String jsonString;

    public ConferenceStopPublishVoiceCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // No value is validated here, and a RemoteException from the callback reaches the caller
        // of call.
        callback.onConferenceStopPublishVoice(serialNum,code,jsonString);
    }
}
