/*
 * Wraps a join-or-quit conference result as a Runnable whose run reports only the result code to
 * the listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$10
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnJoinOrQuitConferenceListener listener;
    final int code;

    public UICallBackHandler$10(UICallBackHandler handler, ECConferenceManager.OnJoinOrQuitConferenceListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The second argument is always null here, so this path delivers only the error built from the
     * code.
     */
    public void run() {
        this.listener.onJoinOrQuitConference(ECSDKUtils.buildError(this.code), null);
    }
}
