/*
 * Stores three values and replays them to onDeleteConferenceRoomBook each time call receives a
 * callback.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class DeleteConferenceRoomBookCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    /**
     * The fields are package-visible and mutable, so code in this package can alter them before
     * call forwards them.
     */
    int serialNum;
    int code;
    String jsonString;

    public DeleteConferenceRoomBookCall(int serialNum, int code, String jsonString) {
        this.serialNum = serialNum;
        this.code = code;
        this.jsonString = jsonString;
    }

    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        callback.onDeleteConferenceRoomBook(serialNum,code,jsonString);
    }

}
