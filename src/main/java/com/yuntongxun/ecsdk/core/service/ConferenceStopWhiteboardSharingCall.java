/*
 * Holds serialNum, code and jsonString for delivery to onConferenceStopWhiteboardSharing via call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ConferenceStopWhiteboardSharingCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public ConferenceStopWhiteboardSharingCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Arguments keep constructor order, a null jsonString is passed through, and a
        // RemoteException from the callback propagates to the caller.
        callback.onConferenceStopWhiteboardSharing(serialNum,code,jsonString);
    }
}
