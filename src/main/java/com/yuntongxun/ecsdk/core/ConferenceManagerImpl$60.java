/*
 * Reports a stop-live result for a given conference: when run, it builds an error from code 170002
 * and passes it with the captured id.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceManagerImpl$60 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnConferenceStopLiveListener val$listener;
    final String val$confId;

    public ConferenceManagerImpl$60(ConferenceManagerImpl impl, ECConferenceManager.OnConferenceStopLiveListener listener, String confId) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$confId = confId;
    }

    public void run() {
        // buildError is called every time run executes, not in the constructor, so the error
        // object is produced when the callback fires.
        this.val$listener.onResult(ECSDKUtils.buildError(170002), this.val$confId);
    }
}
