/*
 * Passes a cancel-invite conference notification to the owning UICallBackHandler's listener when
 * run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.conference.ECConferenceCancelInviteNotification;

class CancelInviteNotificationRunnable implements Runnable {
    public CancelInviteNotificationRunnable(UICallBackHandler owner, ECConferenceCancelInviteNotification notification) {
        this.owner = owner;
        this.notification = notification;
    }

    final UICallBackHandler owner;
    final ECConferenceCancelInviteNotification notification;

    @Override
    public void run() {
        // The notification object is forwarded as given to the constructor, with no checks.
        owner.listener.onReceivedConferenceNotification(notification);
    }
}
