/*
 * Defers a play-URL reply for one conference: run builds an error from code 170002 and passes it,
 * the stored id and a null URL.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceManagerImpl$61 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnConferenceGetPlayUrlListener val$listener;
    final String val$confId;

    public ConferenceManagerImpl$61(ConferenceManagerImpl impl, ECConferenceManager.OnConferenceGetPlayUrlListener listener, String confId) {
        this.this$0 = impl;
        this.val$listener = listener;
        this.val$confId = confId;
    }

    public void run() {
        // The URL argument is always null. Callers identify the conference by val$confId, since
        // this Runnable carries no stored error field.
        this.val$listener.onResult(ECSDKUtils.buildError(170002), this.val$confId, null);
    }
}
