/*
 * Captures a get-conference listener and an error, and when executed, calls onGetConference with
 * that error and a null conference object.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$7 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnGetConferenceListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$7(ConferenceManagerImpl impl, ECConferenceManager.OnGetConferenceListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The result is fixed at null, and the error is the one supplied to the constructor. A
        // null listener fails here, not earlier.
        this.val$listener.onGetConference(this.val$error, null);
    }
}
