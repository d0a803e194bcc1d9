/*
 * Stores jsonString with callType and eventType and passes all three, in that order, to
 * onHandleThreeNotification when call is invoked.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class HandleThreeNotificationCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper{
    String jsonString;
    int callType;
    int eventType;

    public HandleThreeNotificationCall(String jsonString, int callType, int eventType) {
        this.jsonString = jsonString;
        this.callType = callType;
        this.eventType = eventType;
    }

    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // The two ints are forwarded untouched, and a RemoteException from the callback
        // propagates.
        callback.onHandleThreeNotification(jsonString,callType,eventType);
    }
}
