/*
 * Holds a room-place search result as raw JSON and passes it, with the error built from the code,
 * to the search listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$28
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnSearchConferenceRoomPlaceListener listener;
    final int code;
    final String jsonString;

    public UICallBackHandler$28(UICallBackHandler handler, ECConferenceManager.OnSearchConferenceRoomPlaceListener listener, int code, String jsonString) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.jsonString = jsonString;
    }

    /**
     * The JSON string goes through untouched, so a null or malformed value reaches the listener as
     * is.
     */
    public void run() {
        this.listener.onSearchConferenceRoomPlace(ECSDKUtils.buildError(this.code), this.jsonString);
    }
}
