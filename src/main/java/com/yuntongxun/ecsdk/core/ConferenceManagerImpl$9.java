/*
 * Holds an extend-duration listener and an error, and when executed, reports the error via
 * onExtendDurationInConference with a null second argument.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$9 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnExtendDurationInConferenceListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$9(ConferenceManagerImpl impl, ECConferenceManager.OnExtendDurationInConferenceListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // Only val$error carries information, since the second argument is always null, and the
        // callback may run on any thread that executes this Runnable.
        this.val$listener.onExtendDurationInConference(this.val$error, null);
    }
}
