/*
 * Wraps a conference abstract deletion result as a Runnable that, when executed, calls
 * onDeleteConferenceAbstract with the error it captured.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$47 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnDeleteConferenceAbstractListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$47(ConferenceManagerImpl impl, ECConferenceManager.OnDeleteConferenceAbstractListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // Runs exactly one callback and has no other side effect. A null val$listener would throw
        // NullPointerException when this executes.
        this.val$listener.onDeleteConferenceAbstract(this.val$error);
    }
}
