/*
 * Holds a screen-share result code until run executes, then reports it to the share-screen
 * listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$20
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnShareScreenInConferenceListener listener;
    final int code;

    public UICallBackHandler$20(UICallBackHandler handler, ECConferenceManager.OnShareScreenInConferenceListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The listener receives only the error produced from the stored code; nothing else about the
     * share is kept.
     */
    public void run() {
        this.listener.onShareScreenInConference(ECSDKUtils.buildError(this.code));
    }
}
