/*
 * Holds a room-type query result as raw JSON and delivers it unparsed to the room-type listener
 * when run is executed.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$32
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnGetConferenceRoomTypeListener listener;
    final int code;
    final String jsonString;

    public UICallBackHandler$32(UICallBackHandler handler, ECConferenceManager.OnGetConferenceRoomTypeListener listener, int code, String jsonString) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
        this.jsonString = jsonString;
    }

    /**
     * The listener receives the error built from the code together with the stored JSON string,
     * unchanged.
     */
    public void run() {
        this.listener.onGetConferenceRoomType(ECSDKUtils.buildError(this.code), this.jsonString);
    }
}
