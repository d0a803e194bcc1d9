/*
 * Reports the outcome of setting a member's role, carrying both a status code and a status
 * message. When run executes, it passes both to the two-argument ECSDKUtils.buildError, then hands
 * that error and the group id to onSetGroupMemberRoleComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$21 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnSetGroupMemberRoleListener val$listener;
    final int val$statusCode;
    final String val$statusMsg;
    
    /**
     * The first String argument is the status message and the second is the group id, the reverse
     * of the usual group-id-first order in the sibling runnables.
     */
    public GroupController$5$21(GroupController$5 this$1, ECGroupManager.OnSetGroupMemberRoleListener onSetGroupMemberRoleListener, int i, String str, String str2) {
        this.this$1 = this$1;
        this.val$listener = onSetGroupMemberRoleListener;
        this.val$statusCode = i;
        this.val$statusMsg = str;
        this.val$groupId = str2;
    }
    
    @Override
    public void run() {
        this.val$listener.onSetGroupMemberRoleComplete(ECSDKUtils.buildError(this.val$statusCode, this.val$statusMsg), this.val$groupId);
    }
}
