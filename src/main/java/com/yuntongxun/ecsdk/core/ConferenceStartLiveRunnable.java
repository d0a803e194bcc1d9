/*
 * Delivers a start-live result to its listener: the reason code becomes an error object, while the
 * conf and data strings pass through unchanged.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceStartLiveRunnable implements Runnable {
    public ConferenceStartLiveRunnable(UICallBackHandler owner, ECConferenceManager.OnConferebceStartLiveListener cob, int reason, String conf, String data) {
        this.owner = owner;
        this.callback = cob;
        this.reason = reason;
        this.conf = conf;
        this.data = data;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnConferebceStartLiveListener callback;
    final int reason;
    final String conf;
    final String data;

    public void run() {

        // conf and data are forwarded exactly as given to the constructor, with no parsing or null
        // check.
        callback.onResult(ECSDKUtils.buildError(reason), conf, data);
    }
}
