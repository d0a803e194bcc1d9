/*
 * Reports the outcome of changing a member's card as a Runnable for its listener. run builds the
 * error from the stored status code with ECSDKUtils.buildError and passes it, with the stored
 * ECGroupMember, to onModifyMemberCardComplete. The member object is passed on as given, even if
 * it is null.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.im.ECGroupMember;

class GroupController$5$11 implements Runnable {
    final GroupController$5 this$1;
    final ECGroupMember val$member;
    final ECGroupManager.OnModifyMemberCardListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$11(GroupController$5 this$1, ECGroupManager.OnModifyMemberCardListener onModifyMemberCardListener, int i, ECGroupMember eCGroupMember) {
        this.this$1 = this$1;
        this.val$listener = onModifyMemberCardListener;
        this.val$statusCode = i;
        this.val$member = eCGroupMember;
    }
    
    @Override
    public void run() {
        this.val$listener.onModifyMemberCardComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$member);
    }
}
