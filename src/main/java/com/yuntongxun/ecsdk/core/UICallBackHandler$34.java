/*
 * Same flow as the other whiteboard callback: it captures the listener and code and later reports
 * the error value through onStartOrStop.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$34
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnStartOrStopWhiteboardListener listener;
    final int code;

    public UICallBackHandler$34(UICallBackHandler handler, ECConferenceManager.OnStartOrStopWhiteboardListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * As in the other whiteboard callback, nothing passed here distinguishes a start from a stop.
     */
    public void run() {
        this.listener.onStartOrStop(ECSDKUtils.buildError(this.code));
    }
}
