/*
 * Defers a delete-room-booking result, passing the raw JSON response and the error built from the
 * code to the listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$30
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnDeleteConferenceRoomBookListener listener;
    final int code;
    final String jsonString;

    public UICallBackHandler$30(UICallBackHandler handler, ECConferenceManager.OnDeleteConferenceRoomBookListener listener, int code, String jsonString) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.jsonString = jsonString;
    }

    /**
     * The JSON text is forwarded exactly as stored; this callback does no parsing and no check for
     * null or empty content.
     */
    public void run() {
        this.listener.onDeleteConferenceRoomBook(ECSDKUtils.buildError(this.code), this.jsonString);
    }
}
