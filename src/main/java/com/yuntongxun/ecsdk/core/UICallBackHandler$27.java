/*
 * Carries a conference-room-list result as a raw JSON string and hands it to the listener unparsed
 * when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$27
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnGetConferenceRoomListListener listener;
    final int code;
    final String jsonString;

    public UICallBackHandler$27(UICallBackHandler handler, ECConferenceManager.OnGetConferenceRoomListListener listener, int code, String jsonString) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.jsonString = jsonString;
    }

    /**
     * No parsing happens here, unlike the member callbacks, so the listener must interpret the
     * JSON string itself and receives it exactly as stored.
     */
    public void run() {
        this.listener.onGetConferenceRoomList(ECSDKUtils.buildError(this.code), this.jsonString);
    }
}
