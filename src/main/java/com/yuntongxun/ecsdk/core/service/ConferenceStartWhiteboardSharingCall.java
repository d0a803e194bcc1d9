/*
 * Captures three values and replays them unchanged to onConferenceStartWhiteboardSharing each time
 * call receives a callback.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceStartWhiteboardSharingCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    /**
     * The fields are package-private and non-final, so call sends whatever they hold when it runs,
     * not necessarily the constructor's arguments.
     */
    int serialNum;
    int code;
    String jsonString;

    public ConferenceStartWhiteboardSharingCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        callback.onConferenceStartWhiteboardSharing(serialNum,code,jsonString);
    }
}
