/*
 * Defers a whiteboard start or stop result: it holds a listener and an error, and when run, passes
 * that error to the listener's onStartOrStop.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$43 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnStartOrStopWhiteboardListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$43(ConferenceManagerImpl impl, ECConferenceManager.OnStartOrStopWhiteboardListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // val$error is forwarded exactly as given at construction; no null check guards
        // val$listener, so a null listener throws NullPointerException here.
        this.val$listener.onStartOrStop(this.val$error);
    }
}
