/*
 * Defers a filtered conference-list reply: when run, it passes the stored error and a null list to
 * the listener's OnGetConferenceListWithCondition.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$8 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnGetConferenceListWithCondition val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$8(ConferenceManagerImpl impl, ECConferenceManager.OnGetConferenceListWithCondition listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The list argument is always null on this path, so listeners must check val$error before
        // iterating any list they receive.
        this.val$listener.OnGetConferenceListWithCondition(this.val$error, null);
    }
}
