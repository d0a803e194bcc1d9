/*
 * Reports the outcome of changing a group's anonymity setting as a Runnable. When run executes, it
 * turns the stored status code into an error with ECSDKUtils.buildError. It then calls
 * onSetGroupIsAnonymity on the listener with that error and the group id.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$20 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnSetGroupIsAnonymityListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$20(GroupController$5 this$1, ECGroupManager.OnSetGroupIsAnonymityListener onSetGroupIsAnonymityListener, int i, String str) {
        this.this$1 = this$1;
        this.val$listener = onSetGroupIsAnonymityListener;
        this.val$statusCode = i;
        this.val$groupId = str;
    }
    
    @Override
    public void run() {
        this.val$listener.onSetGroupIsAnonymity(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId);
    }
}
