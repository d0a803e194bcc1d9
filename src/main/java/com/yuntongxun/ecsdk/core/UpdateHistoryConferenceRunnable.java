/*
 * Reports the return code of a history conference update to its listener; the code is captured at
 * construction and turned into an error object only when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UpdateHistoryConferenceRunnable implements Runnable {
    public UpdateHistoryConferenceRunnable(UICallBackHandler owner, ECConferenceManager.OnUpdateiHistoryConferenceListener cob, int rc) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnUpdateiHistoryConferenceListener callback;
    final int code;

    public void run() {

        callback.onUpdateiHistoryConference(ECSDKUtils.buildError(code));
    }
}
