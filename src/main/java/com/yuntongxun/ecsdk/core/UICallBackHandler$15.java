/*
 * Defers a kick-members result: the constructor captures the listener and code, and run reports
 * the error built from that code.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$15
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnKickMemberListener listener;
    final int code;

    public UICallBackHandler$15(UICallBackHandler handler, ECConferenceManager.OnKickMemberListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The listener gets no list of affected members, only the error value.
     */
    public void run() {
        this.listener.onKickMembers(ECSDKUtils.buildError(this.code));
    }
}
