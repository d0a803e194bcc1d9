/*
 * Holds serialNum, code and jsonString and passes them to the callback's
 * extendDurationInConference method when call runs.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ExtendDurationInConferenceCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    int serialNum;
    int code;
    String jsonString;

    public ExtendDurationInConferenceCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Arguments keep constructor order, and any RemoteException from the callback propagates.
        callback.extendDurationInConference(serialNum,code,jsonString);
    }
}
