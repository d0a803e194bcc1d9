/*
 * Reports a conference update result to its listener, combining the numeric code and a status
 * message into one error object when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class UpdateConferenceRunnable implements Runnable {
    public UpdateConferenceRunnable(UICallBackHandler owner, ECConferenceManager.OnUpdateConferenceListener cob, int code, String finalStatusMsg) {
        this.owner = owner;
        this.callback = cob;
        this.code = code;
        this.finalStatusMsg = finalStatusMsg;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnUpdateConferenceListener callback;
    final int code;
    final String finalStatusMsg;

    public void run() {

        // The status message goes to buildError together with the code rather than to the listener
        // directly.
        callback.onUpdateConference(ECSDKUtils.buildError(code, finalStatusMsg));
    }
}
