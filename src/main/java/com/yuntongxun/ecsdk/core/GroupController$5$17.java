/*
 * Reports the outcome of answering an invitation to join a group, as a Runnable. Only the group id
 * travels with the result. When run executes, it builds the error from the stored status code with
 * ECSDKUtils.buildError and passes both to onAckInviteJoinGroupRequestComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$17 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnAckInviteJoinGroupRequestListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$17(GroupController$5 this$1, ECGroupManager.OnAckInviteJoinGroupRequestListener onAckInviteJoinGroupRequestListener, int i, String str) {
        this.this$1 = this$1;
        this.val$listener = onAckInviteJoinGroupRequestListener;
        this.val$statusCode = i;
        this.val$groupId = str;
    }
    
    @Override
    public void run() {
        this.val$listener.onAckInviteJoinGroupRequestComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId);
    }
}
