/*
 * Holds a set-member-role listener, and when run, reports an error built from code 170002 along
 * with a null second argument.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceManagerImpl$63 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnSetMemberRoleListener val$listener;

    public ConferenceManagerImpl$63(ConferenceManagerImpl impl, ECConferenceManager.OnSetMemberRoleListener listener) {
        this.this$0 = impl;
        this.val$listener = listener;
    }

    public void run() {
        // The second argument is always null, so only the built error reaches the listener from
        // this path, each time run executes.
        this.val$listener.onSetMemberRoleResult(ECSDKUtils.buildError(170002), null);
    }
}
