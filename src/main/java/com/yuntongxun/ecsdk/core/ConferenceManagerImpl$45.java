/*
 * Holds a history-conference update listener and an error, and when run, reports that error
 * through onUpdateiHistoryConference on the executing thread.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$45 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnUpdateiHistoryConferenceListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$45(ConferenceManagerImpl impl, ECConferenceManager.OnUpdateiHistoryConferenceListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // Forwards val$error and nothing else. Whether it signals success or failure depends
        // entirely on what the constructor caller supplied.
        this.val$listener.onUpdateiHistoryConference(this.val$error);
    }
}
