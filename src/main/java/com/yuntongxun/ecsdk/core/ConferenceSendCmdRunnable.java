/*
 * Delivers the return code of a conference command send to its listener, as the error object that
 * ECSDKUtils.buildError builds from it.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceSendCmdRunnable implements Runnable {
    public ConferenceSendCmdRunnable(UICallBackHandler owner, ECConferenceManager.OnConferenceSendCmdListener cob, int rc) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnConferenceSendCmdListener callback;
    final int code;

    public void run() {

        // The listener must be set, since it is called without a check.
        callback.onConferenceSendCmd(ECSDKUtils.buildError(code));
    }
}
