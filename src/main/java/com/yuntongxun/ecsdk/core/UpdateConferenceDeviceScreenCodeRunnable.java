/*
 * Reports the result of a device screen code update to its listener, wrapping the return code in
 * an error object and forwarding the JSON string unchanged when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UpdateConferenceDeviceScreenCodeRunnable implements Runnable {
    public UpdateConferenceDeviceScreenCodeRunnable(UICallBackHandler owner, ECConferenceManager.onUpdateConferenceDeviceScreenCodeListener cob, int rc, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.onUpdateConferenceDeviceScreenCodeListener callback;
    final int code;
    final String jsonString;

    @Override
    public void run() {
        // The listener must be non-null; it is called without a check.
        callback.onUpdateConferenceDeviceScreenCode(ECSDKUtils.buildError(code), jsonString);
    }
}
