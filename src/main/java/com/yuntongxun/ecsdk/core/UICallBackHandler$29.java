/*
 * Defers a room-booking result: the constructor keeps the code and JSON text, and run passes both
 * on to the booking listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$29
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnBookConferenceRoomListener listener;
    final int code;
    final String jsonString;

    public UICallBackHandler$29(UICallBackHandler handler, ECConferenceManager.OnBookConferenceRoomListener listener, int code, String jsonString) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.jsonString = jsonString;
    }

    /**
     * The booking JSON is not parsed here; the listener receives the stored string unchanged
     * alongside the error value.
     */
    public void run() {
        this.listener.onBookConferenceRoom(ECSDKUtils.buildError(this.code), this.jsonString);
    }
}
