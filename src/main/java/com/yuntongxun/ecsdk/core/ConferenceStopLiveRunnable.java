/*
 * Delivers a stop-live result to its listener, turning the reason code into an error object and
 * forwarding the conf string unchanged when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceStopLiveRunnable implements Runnable {
    public ConferenceStopLiveRunnable(UICallBackHandler owner, ECConferenceManager.OnConferenceStopLiveListener cob, int reason, String conf) {
        this.owner = owner;
        this.callback = cob;
        this.reason = reason;
        this.conf = conf;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnConferenceStopLiveListener callback;
    final int reason;
    final String conf;

    public void run() {

        // Unlike the start-live result, no data string goes with this callback.
        callback.onResult(ECSDKUtils.buildError(reason), conf);
    }
}
