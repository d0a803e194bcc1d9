/*
 * Reports the result of locking a conference to its listener, as an error object built from the
 * stored code when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class LockConferenceRunnable implements Runnable {
    public LockConferenceRunnable(UICallBackHandler owner,  ECConferenceManager.OnLockConferenceListener cob, int code) {
        this.owner = owner;
        this.callback = cob;
        this.code = code;

    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnLockConferenceListener  callback;
    final int code;

    @Override
    public void run() {

        // Only the error object is delivered; there is no payload.
        callback.onLockConference(ECSDKUtils.buildError(code));
    }
}
