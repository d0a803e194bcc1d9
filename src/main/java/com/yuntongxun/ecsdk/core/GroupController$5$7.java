/*
 * Reports the outcome of joining a group as a Runnable for the stored listener. When run executes,
 * it builds the error from the status code with ECSDKUtils.buildError. It then calls
 * onJoinGroupComplete with that error and the group id.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$7 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnJoinGroupListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$7(GroupController$5 this$1, ECGroupManager.OnJoinGroupListener onJoinGroupListener, int i, String str) {
        this.this$1 = this$1;
        this.val$listener = onJoinGroupListener;
        this.val$statusCode = i;
        this.val$groupId = str;
    }
    
    @Override
    public void run() {
        this.val$listener.onJoinGroupComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId);
    }
}
