/*
 * Defers a start-live reply for one conference: it captures a listener, an error and a conference
 * id, then reports them together when run.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$59 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnConferebceStartLiveListener val$listener;
    final ECError val$error;
    /**
     * Kept so the listener can tell which conference the result belongs to, since the third
     * callback argument carries nothing from here.
     */
    final String val$confId;

    public ConferenceManagerImpl$59(ConferenceManagerImpl impl, ECConferenceManager.OnConferebceStartLiveListener listener, ECError error, String confId) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
        this.val$confId = confId;
    }

    public void run() {
        // Arguments are passed in the order error, confId, result, and the result is always null,
        // so only the id and error carry information.
        this.val$listener.onResult(this.val$error, this.val$confId, null);
    }
}
