/*
 * Reports the outcome of setting a group's message option as a Runnable for later delivery. run
 * turns the stored int status code into an error with ECSDKUtils.buildError. It then calls
 * onSetGroupMessageOptionComplete with that error and the stored group id.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$18 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnSetGroupMessageOptionListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$18(GroupController$5 this$1, ECGroupManager.OnSetGroupMessageOptionListener onSetGroupMessageOptionListener, int i, String str) {
        this.this$1 = this$1;
        this.val$listener = onSetGroupMessageOptionListener;
        this.val$statusCode = i;
        this.val$groupId = str;
    }
    
    @Override
    public void run() {
        this.val$listener.onSetGroupMessageOptionComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId);
    }
}
