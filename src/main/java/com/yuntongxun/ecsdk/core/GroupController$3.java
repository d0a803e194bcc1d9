/*
 * Carries a finished delete-group result to its listener as a Runnable. The group is named only by
 * its id string, and run passes the stored error and that id unchanged to onDeleteGroupComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;

class GroupController$3 implements Runnable {
    final GroupController this$0;
    final ECGroupManager.OnDeleteGroupListener val$listener;
    final ECError val$error;
    final String val$groupId;
    
    public GroupController$3(GroupController controller, ECGroupManager.OnDeleteGroupListener onDeleteGroupListener, ECError eCError, String str) {
        this.this$0 = controller;
        this.val$listener = onDeleteGroupListener;
        this.val$error = eCError;
        this.val$groupId = str;
    }
    
    @Override
    public void run() {
        this.val$listener.onDeleteGroupComplete(this.val$error, this.val$groupId);
    }
}
