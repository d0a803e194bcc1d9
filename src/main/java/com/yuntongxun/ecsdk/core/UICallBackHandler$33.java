/*
 * Defers a whiteboard start-or-stop result; run reports only the error built from the stored code.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$33
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnStartOrStopWhiteboardListener listener;
    final int code;

    public UICallBackHandler$33(UICallBackHandler handler, ECConferenceManager.OnStartOrStopWhiteboardListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The same callback method serves both start and stop, so the listener cannot tell from this
     * call which action completed.
     */
    public void run() {
        this.listener.onStartOrStop(ECSDKUtils.buildError(this.code));
    }
}
