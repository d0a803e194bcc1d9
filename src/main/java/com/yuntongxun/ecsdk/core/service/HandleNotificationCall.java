/*
 * Keeps JSON text and an int state and forwards both to onHandleNotification when call runs.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class HandleNotificationCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    String jsonString;

    int state;

    public HandleNotificationCall(String jsonString , int state) {
        this.jsonString = jsonString;
        this.state = state;
    }


    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // Argument order is jsonString then state, the same as the constructor.
        callback.onHandleNotification(jsonString, state);
    }
}
