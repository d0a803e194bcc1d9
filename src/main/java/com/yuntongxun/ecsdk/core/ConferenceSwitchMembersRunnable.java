/*
 * Reports the reason code of a member switch to its listener, as an error object built by
 * ECSDKUtils.buildError when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceSwitchMembersRunnable implements Runnable {
    public ConferenceSwitchMembersRunnable(UICallBackHandler owner, ECConferenceManager.OnConferenceSwitchMembersListener cob, int reason) {
        this.owner = owner;
        this.callback = cob;
        this.reason = reason;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnConferenceSwitchMembersListener callback;
    final int reason;

    public void run() {

        // The listener receives no data besides this error object.
        callback.onResult(ECSDKUtils.buildError(reason));
    }
}
