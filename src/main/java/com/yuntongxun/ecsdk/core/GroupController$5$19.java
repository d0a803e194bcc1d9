/*
 * Reports the outcome of setting a member's role as a Runnable, using only the status code. run
 * builds the error with ECSDKUtils.buildError and passes it, with the group id, to
 * onSetGroupMemberRoleComplete. GroupController$5$21 reports to the same listener type but also
 * carries a status message.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$19 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnSetGroupMemberRoleListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$19(GroupController$5 this$1, ECGroupManager.OnSetGroupMemberRoleListener onSetGroupMemberRoleListener, int i, String str) {
        this.this$1 = this$1;
        this.val$listener = onSetGroupMemberRoleListener;
        this.val$statusCode = i;
        this.val$groupId = str;
    }
    
    @Override
    public void run() {
        this.val$listener.onSetGroupMemberRoleComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId);
    }
}
