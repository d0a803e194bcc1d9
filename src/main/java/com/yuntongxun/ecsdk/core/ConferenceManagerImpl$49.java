/*
 * Holds a send-command listener and an error, and when executed, delivers the error through
 * onConferenceSendCmd on the running thread.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$49 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnConferenceSendCmdListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$49(ConferenceManagerImpl impl, ECConferenceManager.OnConferenceSendCmdListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // Callback timing depends on when the code holding this Runnable chooses to execute it.
        // The captured error itself is fixed at construction.
        this.val$listener.onConferenceSendCmd(this.val$error);
    }
}
