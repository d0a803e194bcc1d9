/*
 * Defers a delete-conference result: the constructor captures listener and code, and run reports
 * the error built from the code.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$2
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnDeleteConferenceListener listener;
    final int code;

    public UICallBackHandler$2(UICallBackHandler handler, ECConferenceManager.OnDeleteConferenceListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * No conference object accompanies this callback, only the error value.
     */
    public void run() {
        this.listener.onDeleteConference(ECSDKUtils.buildError(this.code));
    }
}
