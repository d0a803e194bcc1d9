/*
 * Defers a reject-invitation outcome: the constructor stores a listener and an error, and run
 * passes that error to onRejectResult.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$51 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnRejectInvitationListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$51(ConferenceManagerImpl impl, ECConferenceManager.OnRejectInvitationListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // Each call to run repeats the same callback with the same final val$error. Nothing
        // prevents the callback from firing more than once.
        this.val$listener.onRejectResult(this.val$error);
    }
}
