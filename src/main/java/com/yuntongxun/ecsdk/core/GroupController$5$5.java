/*
 * Delivers the result of querying the user's own groups as a Runnable. The group list is a raw
 * List held by reference. When run executes, it builds the error from the status code with
 * ECSDKUtils.buildError and passes it, with the list, to onQueryOwnGroupsComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.List;

class GroupController$5$5 implements Runnable {
    final GroupController$5 this$1;
    final List val$groups;
    final ECGroupManager.OnQueryOwnGroupsListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$5(GroupController$5 this$1, ECGroupManager.OnQueryOwnGroupsListener onQueryOwnGroupsListener, int i, List list) {
        this.this$1 = this$1;
        this.val$listener = onQueryOwnGroupsListener;
        this.val$statusCode = i;
        this.val$groups = list;
    }
    
    @Override
    public void run() {
        this.val$listener.onQueryOwnGroupsComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groups);
    }
}
