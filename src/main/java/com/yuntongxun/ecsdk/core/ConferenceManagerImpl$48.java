/*
 * Defers an update reply for a conference abstract: when run, it reports the stored error to
 * onUpdateConferenceAbstract with a null result.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$48 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnUpdateConferenceAbstractListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$48(ConferenceManagerImpl impl, ECConferenceManager.OnUpdateConferenceAbstractListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The second argument is always null here, so listeners receive only the error from this
        // Runnable and never an updated abstract.
        this.val$listener.onUpdateConferenceAbstract(this.val$error, null);
    }
}
