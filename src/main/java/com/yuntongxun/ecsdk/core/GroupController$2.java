/*
 * Carries a finished modify-group result to its listener as a Runnable, so the callback can run
 * later. The error and group are fixed when the object is built, and run hands both unchanged to
 * onModifyGroupComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroup;

class GroupController$2 implements Runnable {
    final GroupController this$0;
    final ECGroupManager.OnModifyGroupListener val$listener;
    final ECError val$error;
    final ECGroup val$group;
    
    public GroupController$2(GroupController controller, ECGroupManager.OnModifyGroupListener onModifyGroupListener, ECError eCError, ECGroup eCGroup) {
        this.this$0 = controller;
        this.val$listener = onModifyGroupListener;
        this.val$error = eCError;
        this.val$group = eCGroup;
    }
    
    @Override
    public void run() {
        this.val$listener.onModifyGroupComplete(this.val$error, this.val$group);
    }
}
