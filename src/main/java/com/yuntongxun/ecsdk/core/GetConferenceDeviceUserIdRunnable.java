/*
 * Delivers the result of a device user id lookup to its listener, passing an error object built
 * from the return code and the JSON string as stored.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GetConferenceDeviceUserIdRunnable implements Runnable {
    public GetConferenceDeviceUserIdRunnable(UICallBackHandler owner, ECConferenceManager.onGetConferenceDeviceUserIdListener cob, int rc, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.onGetConferenceDeviceUserIdListener callback;
    final int code;
    final String jsonString;

    @Override
    public void run() {
        // The JSON is not parsed before the listener gets it.
        callback.onGetConferenceDeviceUserId(ECSDKUtils.buildError(code), jsonString);
    }
}
