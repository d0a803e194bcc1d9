/*
 * Delivers a group-detail lookup result to its listener as a Runnable. When run executes, it
 * converts the stored status code into an error with ECSDKUtils.buildError. It then calls
 * onGetGroupDetailComplete with that error and the stored ECGroup, passed on as given.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.im.ECGroup;

class GroupController$5$3 implements Runnable {
    final GroupController$5 this$1;
    final ECGroup val$group;
    final ECGroupManager.OnGetGroupDetailListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$3(GroupController$5 this$1, ECGroupManager.OnGetGroupDetailListener onGetGroupDetailListener, int i, ECGroup eCGroup) {
        this.this$1 = this$1;
        this.val$listener = onGetGroupDetailListener;
        this.val$statusCode = i;
        this.val$group = eCGroup;
    }
    
    @Override
    public void run() {
        this.val$listener.onGetGroupDetailComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$group);
    }
}
