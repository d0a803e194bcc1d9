/*
 * Holds a common conference listener and an error, and when run, reports them through
 * onConferenceCommon together with a fixed string argument.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$52 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnConferenceCommonListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$52(ConferenceManagerImpl impl, ECConferenceManager.OnConferenceCommonListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The second argument is always an empty string, not null. Listener code comparing it
        // against null will therefore never see null from this path.
        this.val$listener.onConferenceCommon(this.val$error, "");
    }
}
