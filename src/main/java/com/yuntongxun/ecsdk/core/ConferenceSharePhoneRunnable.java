/*
 * Reports a conference phone sharing result to its listener, pairing the error object built from
 * the return code with the raw JSON string when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceSharePhoneRunnable implements Runnable {
    public ConferenceSharePhoneRunnable(UICallBackHandler owner, ECConferenceManager.onConferenceSharePhoneListener cob, int rc, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.onConferenceSharePhoneListener callback;
    final int code;
    final String jsonString;

    @Override
    public void run() {
        // The JSON arrives at the listener unparsed.
        callback.onConferenceSharePhone(ECSDKUtils.buildError(code), jsonString);
    }
}
