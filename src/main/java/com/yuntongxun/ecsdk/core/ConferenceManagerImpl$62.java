/*
 * Holds only a switch-members listener. When run, it calls onResult with an error built from code
 * 170002 through ECSDKUtils.buildError.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class ConferenceManagerImpl$62 implements Runnable {
    final ConferenceManagerImpl this$0;
    final ECConferenceManager.OnConferenceSwitchMembersListener val$listener;

    public ConferenceManagerImpl$62(ConferenceManagerImpl impl, ECConferenceManager.OnConferenceSwitchMembersListener listener) {
        this.this$0 = impl;
        this.val$listener = listener;
    }

    public void run() {
        // This Runnable captures no error, so every run reports code 170002, whatever the
        // constructor caller passed.
        this.val$listener.onResult(ECSDKUtils.buildError(170002));
    }
}
