/*
 * Reports the outcome of modifying a group as a Runnable for its listener. Unlike
 * GroupController$2, it holds the raw status code and converts it with ECSDKUtils.buildError when
 * run executes. It then passes the result, with the stored group, to onModifyGroupComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.im.ECGroup;

class GroupController$5$2 implements Runnable {
    final GroupController$5 this$1;
    final ECGroup val$group;
    final ECGroupManager.OnModifyGroupListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$2(GroupController$5 this$1, ECGroupManager.OnModifyGroupListener onModifyGroupListener, int i, ECGroup eCGroup) {
        this.this$1 = this$1;
        this.val$listener = onModifyGroupListener;
        this.val$statusCode = i;
        this.val$group = eCGroup;
    }
    
    @Override
    public void run() {
        this.val$listener.onModifyGroupComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$group);
    }
}
