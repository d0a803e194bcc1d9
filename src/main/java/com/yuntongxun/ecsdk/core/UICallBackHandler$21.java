/*
 * Stores a stop-screen-share result code and delivers it to the matching listener when run is
 * executed.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$21
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnStopShareScreenInConferenceListener listener;
    final int code;

    public UICallBackHandler$21(UICallBackHandler handler, ECConferenceManager.OnStopShareScreenInConferenceListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * Only the error built from the code reaches the listener, with no other state about the
     * share.
     */
    public void run() {
        this.listener.onStopShareScreenInConference(ECSDKUtils.buildError(this.code));
    }
}
