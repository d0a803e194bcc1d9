/*
 * Holds a media-control result code until run is executed, then reports it to the conference
 * media-control listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$16
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnConferenceMediaControlListener listener;
    final int code;

    public UICallBackHandler$16(UICallBackHandler handler, ECConferenceManager.OnConferenceMediaControlListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The listener receives only the error value; no detail about the media state is carried.
     */
    public void run() {
        this.listener.onConferenceMediaControl(ECSDKUtils.buildError(this.code));
    }
}
