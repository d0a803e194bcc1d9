/*
 * Carries an update-room-booking result as raw JSON and hands it, with the error value, to the
 * update listener when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$31
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnUpdateConferenceRoomBookListener listener;
    final int code;
    final String jsonString;

    public UICallBackHandler$31(UICallBackHandler handler, ECConferenceManager.OnUpdateConferenceRoomBookListener listener, int code, String jsonString) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.jsonString = jsonString;
    }

    /**
     * The string goes out unparsed, so the listener is responsible for reading the JSON, just as
     * with the other room-booking callbacks.
     */
    public void run() {
        this.listener.onUpdateConferenceRoomBook(ECSDKUtils.buildError(this.code), this.jsonString);
    }
}
