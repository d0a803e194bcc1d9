/*
 * Forwards a speaking-members notification to the listener held by the handler, not to one
 * captured at construction.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.conference.ECConferenceSpeakingMembersNotification;

class UICallBackHandler$22
        implements Runnable {
    final UICallBackHandler handler;
    final ECConferenceSpeakingMembersNotification speakMembers;

    public UICallBackHandler$22(UICallBackHandler handler, ECConferenceSpeakingMembersNotification speakMembers) {
        this.handler = handler;
        this.speakMembers = speakMembers;
    }

    /**
     * The handler's listener field is read only when run executes, so whichever listener it holds
     * at that moment receives the notification.
     */
    public void run() {
        this.handler.listener.onReceivedConferenceNotification(this.speakMembers);
    }
}
