/*
 * Defers a conference abstract list reply: run hands the captured error to
 * onGetConferenceAbstractList, and always passes a null list alongside it.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$46 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnGetConferenceAbstractListListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$46(ConferenceManagerImpl impl, ECConferenceManager.OnGetConferenceAbstractListListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The list argument is hard-coded to null, so a listener must check the error before
        // reading the list from this path.
        this.val$listener.onGetConferenceAbstractList(this.val$error, null);
    }
}
