/*
 * Reports the outcome of inviting members to a group as a Runnable. The invited members are a
 * String array held by reference, not copied. When run executes, it builds the error from the
 * status code with ECSDKUtils.buildError and passes it, the group id and the array to
 * onInviteJoinGroupComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$8 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnInviteJoinGroupListener val$listener;
    final String[] val$members;
    final int val$statusCode;
    
    public GroupController$5$8(GroupController$5 this$1, ECGroupManager.OnInviteJoinGroupListener onInviteJoinGroupListener, int i, String str, String[] strArr) {
        this.this$1 = this$1;
        this.val$listener = onInviteJoinGroupListener;
        this.val$statusCode = i;
        this.val$groupId = str;
        this.val$members = strArr;
    }
    
    @Override
    public void run() {
        this.val$listener.onInviteJoinGroupComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId, this.val$members);
    }
}
