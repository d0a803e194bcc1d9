/*
 * Reports the outcome of quitting a group as a Runnable. The status code stays a plain int until
 * run, where ECSDKUtils.buildError turns it into the error handed to onQuitGroupComplete. The
 * stored group id goes with it unchanged.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$10 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnQuitGroupListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$10(GroupController$5 this$1, ECGroupManager.OnQuitGroupListener onQuitGroupListener, int i, String str) {
        this.this$1 = this$1;
        this.val$listener = onQuitGroupListener;
        this.val$statusCode = i;
        this.val$groupId = str;
    }
    
    @Override
    public void run() {
        this.val$listener.onQuitGroupComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId);
    }
}
