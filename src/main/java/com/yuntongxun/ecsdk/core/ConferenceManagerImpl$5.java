/*
 * Captures an update-conference listener and an error so that onUpdateConference can be called
 * later from whatever thread runs it.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$5 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnUpdateConferenceListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$5(ConferenceManagerImpl impl, ECConferenceManager.OnUpdateConferenceListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // Only val$error is passed on. this$0 plays no part in producing the result, so run
        // behaves the same for any impl.
        this.val$listener.onUpdateConference(this.val$error);
    }
}
