/*
 * Reports the outcome of removing members from a group as a Runnable. Here the members value is a
 * single String, not an array, and reaches onDeleteGroupMembersComplete unchanged. The group id
 * and an error built from the status code with ECSDKUtils.buildError go with it.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$9 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnDeleteGroupMembersListener val$listener;
    final String val$members;
    final int val$statusCode;
    
    public GroupController$5$9(GroupController$5 this$1, ECGroupManager.OnDeleteGroupMembersListener onDeleteGroupMembersListener, int i, String str, String str2) {
        this.this$1 = this$1;
        this.val$listener = onDeleteGroupMembersListener;
        this.val$statusCode = i;
        this.val$groupId = str;
        this.val$members = str2;
    }
    
    @Override
    public void run() {
        this.val$listener.onDeleteGroupMembersComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId, this.val$members);
    }
}
