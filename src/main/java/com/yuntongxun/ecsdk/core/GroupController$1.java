/*
 * Carries a finished create-group result to its listener as a Runnable, so the callback can be
 * posted and run later. The constructor stores the listener, error and group, and run passes the
 * stored error and group to onCreateGroupComplete unchanged.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;

class GroupController$1 implements Runnable {
    final GroupController this$0;
    final ECGroupManager.OnCreateGroupListener val$listener;
    final ECError val$error;
    final ECGroup val$group;
    
    public GroupController$1(GroupController controller, ECGroupManager.OnCreateGroupListener onCreateGroupListener, ECError eCError, ECGroup eCGroup) {
        this.this$0 = controller;
        this.val$listener = onCreateGroupListener;
        this.val$error = eCError;
        this.val$group = eCGroup;
    }
    
    @Override
    public void run() {
        this.val$listener.onCreateGroupComplete(this.val$error, this.val$group);
    }
}
