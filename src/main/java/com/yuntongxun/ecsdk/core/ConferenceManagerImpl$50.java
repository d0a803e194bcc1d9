/*
 * Packages a reject-invitation result into a Runnable that, when run, hands the stored error to
 * the listener's onRejectResult.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$50 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnRejectInvitationListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$50(ConferenceManagerImpl impl, ECConferenceManager.OnRejectInvitationListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // No null check is made on val$listener, so a null listener causes NullPointerException at
        // this call rather than at construction.
        this.val$listener.onRejectResult(this.val$error);
    }
}
