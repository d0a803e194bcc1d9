/*
 * Delivers a member role change result to its listener: the return code is converted by buildError
 * and the JSON string is passed on unparsed.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class SetMemberRoleRunnable implements Runnable {
    public SetMemberRoleRunnable(UICallBackHandler owner, ECConferenceManager.OnSetMemberRoleListener cob, int rc, String jsonString) {
        this.owner = owner;
        this.callback = cob;
        this.code = rc;
        this.jsonString = jsonString;
    }

    final UICallBackHandler owner;
    final ECConferenceManager.OnSetMemberRoleListener callback;
    final int code;
    final String jsonString;

    public void run() {

        // No ConferenceParser call is made, so the JSON reaches the listener as received.
        callback.onSetMemberRoleResult(ECSDKUtils.buildError(code), jsonString);
    }
}
