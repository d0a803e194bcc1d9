/*
 * Passes the return code from deleting a conference abstract to its listener, wrapped by
 * ECSDKUtils.buildError, when the stored task is run.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class DeleteConferenceAbstractRunnable implements Runnable {
    public DeleteConferenceAbstractRunnable(UICallBackHandler owner, ECConferenceManager.OnDeleteConferenceAbstractListener cob, int rc) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnDeleteConferenceAbstractListener callback;
    final int code;

    public void run() {

        // Only the code is reported; no payload goes with this result.
        callback.onDeleteConferenceAbstract(ECSDKUtils.buildError(code));
    }
}
