/*
 * Defers a share-phone reply: when executed, the stored error goes to onConferenceSharePhone and
 * the second argument is always null.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$56 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.onConferenceSharePhoneListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$56(ConferenceManagerImpl impl, ECConferenceManager.onConferenceSharePhoneListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // A null val$listener throws NullPointerException here. The null second argument means
        // listeners on this path get only the error.
        this.val$listener.onConferenceSharePhone(this.val$error, null);
    }
}
