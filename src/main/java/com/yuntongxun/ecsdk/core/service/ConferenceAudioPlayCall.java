/*
 * Keeps serialNum, code and jsonString and forwards them unchanged to onConferenceAudioPlay on
 * whichever callback call receives.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceAudioPlayCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public ConferenceAudioPlayCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // A RemoteException from the callback propagates to the caller of call.
        callback.onConferenceAudioPlay(serialNum,code,jsonString);
    }
}
