/*
 * Stores serialNum, code and jsonString for delivery to onConferenceStopPublishVideo on the
 * callback passed to call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceStopPublishVideoCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {

    int serialNum;
    int code;
    String jsonString;

    public ConferenceStopPublishVideoCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Forwards the stored fields in constructor order, and a RemoteException from the callback
        // passes to the caller.
        callback.onConferenceStopPublishVideo(serialNum,code,jsonString);
    }
}
