/*
 * Defers a member-update result: the constructor captures the listener and code, and run reports
 * them later.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$11
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnUpdateMemberListener listener;
    final int code;

    public UICallBackHandler$11(UICallBackHandler handler, ECConferenceManager.OnUpdateMemberListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The listener receives only what ECSDKUtils.buildError returns for the stored code.
     */
    public void run() {
        this.listener.onUpdateMember(ECSDKUtils.buildError(this.code));
    }
}
