/*
 * Defers a device user-id lookup reply: when run, it passes the captured error and a null result
 * to onGetConferenceDeviceUserId.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$53 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.onGetConferenceDeviceUserIdListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$53(ConferenceManagerImpl impl, ECConferenceManager.onGetConferenceDeviceUserIdListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The result argument is always null, so a listener must treat the error as the only
        // meaningful value delivered from this Runnable.
        this.val$listener.onGetConferenceDeviceUserId(this.val$error, null);
    }
}
