/*
 * Reports the outcome of a play URL request to its listener: the reason code is wrapped by
 * buildError and the conf and data strings are forwarded as stored.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceGetPlayUrlRunnable implements Runnable {
    public ConferenceGetPlayUrlRunnable(UICallBackHandler owner, ECConferenceManager.OnConferenceGetPlayUrlListener cob, int reason, String conf, String data) {
        this.owner = owner;
        this.callback = cob;
        this.reason = reason;
        this.conf = conf;
        this.data = data;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnConferenceGetPlayUrlListener callback;
    final int reason;
    final String conf;
    final String data;

    public void run() {

        // No parsing happens here; data reaches the listener as the raw string.
        callback.onResult(ECSDKUtils.buildError(reason), conf, data);
    }
}
