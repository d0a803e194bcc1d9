/*
 * Wraps a device screen-code update reply as a Runnable. When executed, it calls
 * onUpdateConferenceDeviceScreenCode with the stored error and a null result.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$54 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.onUpdateConferenceDeviceScreenCodeListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$54(ConferenceManagerImpl impl, ECConferenceManager.onUpdateConferenceDeviceScreenCodeListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // Only the error carries information here; the second argument is fixed at null, and the
        // listener must not dereference it without checking.
        this.val$listener.onUpdateConferenceDeviceScreenCode(this.val$error, null);
    }
}
