/*
 * Delivers a group-member query result to its listener as a Runnable. The member list is a raw
 * List and is held by reference, not copied. run builds the error from the status code with
 * ECSDKUtils.buildError and passes it, with the list, to onQueryGroupMembersComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.List;

class GroupController$5$13 implements Runnable {
    final GroupController$5 this$1;
    final ECGroupManager.OnQueryGroupMembersListener val$listener;
    final List val$members;
    final int val$statusCode;
    
    public GroupController$5$13(GroupController$5 this$1, ECGroupManager.OnQueryGroupMembersListener onQueryGroupMembersListener, int i, List list) {
        this.this$1 = this$1;
        this.val$listener = onQueryGroupMembersListener;
        this.val$statusCode = i;
        this.val$members = list;
    }
    
    @Override
    public void run() {
        this.val$listener.onQueryGroupMembersComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$members);
    }
}
