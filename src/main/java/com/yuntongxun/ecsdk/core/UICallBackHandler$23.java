/*
 * Defers a reject-invitation result; run reports the error built from the stored code to the
 * reject listener.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$23
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnRejectInvitationListener listener;
    final int code;

    public UICallBackHandler$23(UICallBackHandler handler, ECConferenceManager.OnRejectInvitationListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * The listener receives only the error value, with nothing identifying the invitation.
     */
    public void run() {
        this.listener.onRejectResult(ECSDKUtils.buildError(this.code));
    }
}
