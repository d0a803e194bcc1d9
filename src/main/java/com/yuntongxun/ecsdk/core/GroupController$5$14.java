/*
 * Reports the outcome of forbidding or allowing one member to speak, as a Runnable. run turns the
 * stored status code into an error with ECSDKUtils.buildError and passes it, with the group id and
 * member, to onForbidMemberSpeakStatusComplete.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

class GroupController$5$14 implements Runnable {
    final GroupController$5 this$1;
    final String val$groupId;
    final ECGroupManager.OnForbidMemberSpeakStatusListener val$listener;
    final String val$member;
    final int val$statusCode;
    
    /**
     * The first String argument is the group id and the second is the member; swapping them would
     * swap what the listener receives.
     */
    public GroupController$5$14(GroupController$5 this$1, ECGroupManager.OnForbidMemberSpeakStatusListener onForbidMemberSpeakStatusListener, int i, String str, String str2) {
        this.this$1 = this$1;
        this.val$listener = onForbidMemberSpeakStatusListener;
        this.val$statusCode = i;
        this.val$groupId = str;
        this.val$member = str2;
    }
    
    @Override
    public void run() {
        this.val$listener.onForbidMemberSpeakStatusComplete(ECSDKUtils.buildError(this.val$statusCode), this.val$groupId, this.val$member);
    }
}
