/*
 * Delivers a public-group search result with its group list as a Runnable. Unlike
 * GroupController$4, which always reports a null list, it forwards the list it was given. It pairs
 * that list with an error that ECSDKUtils.buildError builds from the status code when run
 * executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import java.util.List;

class GroupController$5$6 implements Runnable {
    final GroupController$5 this$1;
    final List val$groups;
    final ECGroupManager.OnSearchPublicGroupsListener val$listener;
    final int val$statusCode;
    
    public GroupController$5$6(GroupController$5 this$1, ECGroupManager.OnSearchPublicGroupsListener onSearchPublicGroupsListener, int i, List list) {
        this.this$1 = this$1;
        this.val$listener = onSearchPublicGroupsListener;
        this.val$statusCode = i;
        this.val$groups = list;
    }
    
    @Override
    public void run() {
        this.val$listener.onSearchPublicGroupsComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groups);
    }
}
