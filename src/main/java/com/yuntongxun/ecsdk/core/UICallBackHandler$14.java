/*
 * Defers an invite-members result; run reports to the listener only the error built from the
 * stored code.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UICallBackHandler$14
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceManager.OnInviteMemberListener listener;
    final int code;

    public UICallBackHandler$14(UICallBackHandler handler, ECConferenceManager.OnInviteMemberListener listener, int code) {
        this.handler = handler;
        this.listener = listener;
        this.code = code;
    }

    /**
     * No member details travel with this callback, only the result code.
     */
    public void run() {
        this.listener.onInviteMembers(ECSDKUtils.buildError(this.code));
    }
}
