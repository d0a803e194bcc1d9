/*
 * Holds a device-from-code lookup listener and an error, and when run, forwards the error to
 * onGetConferenceDeviceFromCode with no device result.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$55 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.onGetConferenceDeviceFromCodeListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$55(ConferenceManagerImpl impl, ECConferenceManager.onGetConferenceDeviceFromCodeListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // Passes null as the result, so a caller expecting a device object receives none from this
        // path and must check the error first.
        this.val$listener.onGetConferenceDeviceFromCode(this.val$error, null);
    }
}
