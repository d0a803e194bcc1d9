/*
 * Delivers a generic conference result to its listener, pairing the error object that buildError
 * makes from the reason code with the unparsed JSON string.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceCommonRunnable implements Runnable {
    public ConferenceCommonRunnable(UICallBackHandler owner, ECConferenceManager.OnConferenceCommonListener cob, int reason, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.reason = reason;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnConferenceCommonListener callback;
    final int reason;
    final String jsonString;

    public void run() {

        // The JSON is forwarded as stored, including when it is null.
        callback.onConferenceCommon(ECSDKUtils.buildError(reason), jsonString);
    }
}
