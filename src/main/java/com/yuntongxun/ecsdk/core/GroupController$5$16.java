/*
 * Reports the outcome of answering a request to join a group, as a Runnable for the stored
 * listener. When run executes, it builds the error from the status code with
 * ECSDKUtils.buildError. It then passes that error, the group id and the member to
 * onAckJoinGroupRequestComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$16 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnAckJoinGroupRequestListener val$listener;
    final String val$member;
    final int val$statusCode;
    
    /**
     * The argument order is group id first and member second, and run keeps that order in the
     * callback.
     */
    public GroupController$5$16(GroupController$5 this$1, ECGroupManager.OnAckJoinGroupRequestListener onAckJoinGroupRequestListener, int i, String str, String str2) {
        this.this$1 = this$1;
        this.val$listener = onAckJoinGroupRequestListener;
        this.val$statusCode = i;
        this.val$groupId = str;
        this.val$member = str2;
    }
    
    @Override
    public void run() {
        this.val$listener.onAckJoinGroupRequestComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId, this.val$member);
    }
}
