/*
 * Captures serialNum, code and jsonString and later hands them unchanged to
 * onConferenceStartPublishVoice through call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceStartPublishVoiceCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    /**
     * The fields are package-private and not final, so call forwards whatever values they hold
     * when it runs.
     */
    int serialNum;
    int code;
    String jsonString;

    public ConferenceStartPublishVoiceCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        callback.onConferenceStartPublishVoice(serialNum,code,jsonString);
    }
}
