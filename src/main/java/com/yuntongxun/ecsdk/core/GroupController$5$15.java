/*
 * Reports the result of a forbid-speak request that covers several members, choosing which
 * callback to call from the listener's runtime type. The listener comes from the stored
 * CallBackMgr.ServiceCallbackEntry. The error is built from the status code with
 * ECSDKUtils.buildError only when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$15 implements Runnable {
    final GroupController$5 this$1;
    final CallBackMgr.ServiceCallbackEntry val$callback;
    final String val$groupId;
    final String[] val$members;
    final int val$statusCode;
    
    public GroupController$5$15(GroupController$5 this$1, CallBackMgr.ServiceCallbackEntry serviceCallbackEntry, int i, String str, String[] strArr) {
        this.this$1 = this$1;
        this.val$callback = serviceCallbackEntry;
        this.val$statusCode = i;
        this.val$groupId = str;
        this.val$members = strArr;
    }
    
    @Override
    public void run() {
        IListener listener = this.val$callback.listener;
        // The batch interface is tested first, so a listener that implements both interfaces
        // receives only onForbidMembersSpeakStatusComplete, and a listener of neither type
        // receives no call at all. The single-member branch relies on members holding at least one
        // entry.
        if (listener instanceof ECGroupManager.OnForbidMembersSpeakStatusListener) {
            ((ECGroupManager.OnForbidMembersSpeakStatusListener) listener).onForbidMembersSpeakStatusComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId, this.val$members);
        } else if (listener instanceof ECGroupManager.OnForbidMemberSpeakStatusListener) {
            // a single-member listener only gets the first member
            ((ECGroupManager.OnForbidMemberSpeakStatusListener) listener).onForbidMemberSpeakStatusComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId, this.val$members[0]);
        }
    }
}
