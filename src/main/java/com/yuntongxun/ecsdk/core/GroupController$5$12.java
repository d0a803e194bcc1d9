/*
 * Reports the outcome of querying a member's card as a Runnable for later delivery. When run
 * executes, it turns the stored status code into an error with ECSDKUtils.buildError. It then
 * calls onQueryMemberCardComplete with that error and the stored ECGroupMember, exactly as it was
 * given to the constructor.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.im.ECGroupMember;

class GroupController$5$12 implements Runnable {
    final GroupController$5 this$1;
    final ECGroupMember val$member;
    final ECGroupManager.OnQueryMemberCardListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$12(GroupController$5 this$1, ECGroupManager.OnQueryMemberCardListener onQueryMemberCardListener, int i, ECGroupMember eCGroupMember) {
        this.this$1 = this$1;
        this.val$listener = onQueryMemberCardListener;
        this.val$statusCode = i;
        this.val$member = eCGroupMember;
    }
    
    @Override
    public void run() {
        this.val$listener.onQueryMemberCardComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$member);
    }
}
