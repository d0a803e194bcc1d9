/*
 * Holds a single JSON string and forwards it to onReceiveSpeakingMembers on the callback passed to
 * call.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class ReceiveSpeakingMembersCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    String jsonString;

    public ReceiveSpeakingMembersCall(String jsonString) {
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // A RemoteException from the callback is left to the caller.
        callback.onReceiveSpeakingMembers(jsonString);
    }
}
