/*
 * Delivers a public-group search result to its listener as a Runnable. No group list is stored:
 * run always passes null as the list, together with the stored error, so the listener must cope
 * with a null list on this path.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;

class GroupController$4 implements Runnable {
    final GroupController this$0;
    final ECGroupManager.OnSearchPublicGroupsListener val$listener;
    final ECError val$error;
    
    public GroupController$4(GroupController controller, ECGroupManager.OnSearchPublicGroupsListener onSearchPublicGroupsListener, ECError eCError) {
        this.this$0 = controller;
        this.val$listener = onSearchPublicGroupsListener;
        this.val$error = eCError;
    }
    
    @Override
    public void run() {
        this.val$listener.onSearchPublicGroupsComplete(this.val$error, null);
    }
}
