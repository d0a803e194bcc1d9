/*
 * Wraps a create-group result as a Runnable that reports to its listener later. Unlike
 * GroupController$1, it keeps the raw int status code and turns it into an ECError only when run
 * executes, through ECSDKUtils.buildError. It then passes that error with the stored group to
 * onCreateGroupComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.im.ECGroup;

class GroupController$5$1 implements Runnable {
    final GroupController$5 this$1;
    final ECGroup val$group;
    final ECGroupManager.OnCreateGroupListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$1(GroupController$5 this$1, ECGroupManager.OnCreateGroupListener onCreateGroupListener, int i, ECGroup eCGroup) {
        this.this$1 = this$1;
        this.val$listener = onCreateGroupListener;
        this.val$statusCode = i;
        this.val$group = eCGroup;
    }
    
    @Override
    public void run() {
        this.val$listener.onCreateGroupComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$group);
    }
}
