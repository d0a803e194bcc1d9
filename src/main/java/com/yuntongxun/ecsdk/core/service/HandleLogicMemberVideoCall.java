/*
 * Unlike most wrappers here, this carries only a flag and JSON text, which it forwards to
 * onhandleLogicMemberVideo when call runs.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class HandleLogicMemberVideoCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    boolean isCancel;
    String jsonString;

    public HandleLogicMemberVideoCall(boolean isCancel, String jsonString) {
        this.isCancel = isCancel;
        this.jsonString = jsonString;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Passes isCancel before jsonString, and no serial number or code is involved.
        callback.onhandleLogicMemberVideo(isCancel,jsonString);
    }
}
