/*
 * Captures a get-conference listener and an error, and when run, delivers the error to
 * onGetConference with a null conference.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$6 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnGetConferenceListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$6(ConferenceManagerImpl impl, ECConferenceManager.OnGetConferenceListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The conference argument is always null here, so listeners must check val$error before
        // using the conference object.
        this.val$listener.onGetConference(this.val$error, null);
    }
}
