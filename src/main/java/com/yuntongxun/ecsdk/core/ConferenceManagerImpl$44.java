/*
 * Packages a whiteboard start or stop outcome as a Runnable, so onStartOrStop can fire later on
 * whichever thread executes it.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;

class ConferenceManagerImpl$44 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnStartOrStopWhiteboardListener val$listener;
    final ECError val$error;

    public ConferenceManagerImpl$44(ConferenceManagerImpl impl, ECConferenceManager.OnStartOrStopWhiteboardListener listener, ECError error) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$error = error;
    }

    public void run() {
        // The only work done is forwarding the captured val$error. The fields are final, so
        // repeated runs deliver the same error each time.
        this.val$listener.onStartOrStop(this.val$error);
    }
}
