/*
 * Reports the outcome of deleting a group as a Runnable. Unlike GroupController$3, it keeps the
 * raw status code and builds the error with ECSDKUtils.buildError only when run executes. It then
 * passes that error and the group id to onDeleteGroupComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$4 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnDeleteGroupListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$4(GroupController$5 this$1, ECGroupManager.OnDeleteGroupListener onDeleteGroupListener, int i, String str) {
        this.this$1 = this$1;
        this.val$listener = onDeleteGroupListener;
        this.val$statusCode = i;
        this.val$groupId = str;
    }
    
    @Override
    public void run() {
        this.val$listener.onDeleteGroupComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId);
    }
}
