/*
 * Holds a content string and a long dataTime and forwards both to callBackContent when call runs.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteException;

class CallBackContentCall implements ShareMeetingProxyImpl.ServiceCallbackWrapper {
    String content;
    long dataTime;

    public CallBackContentCall(String content, long dataTime) {
        this.content = content;
        this.dataTime = dataTime;
    }

    @Override
    public void call(IShareMeetingRPCCallback callback) throws RemoteException {
        // The order is content then dataTime, and a RemoteException propagates.
        callback.callBackContent(content,dataTime);
    }
}
