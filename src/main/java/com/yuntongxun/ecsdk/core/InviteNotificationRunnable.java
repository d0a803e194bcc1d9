/*
 * Passes a received conference invite notification to the owning UICallBackHandler's listener when
 * run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;

class InviteNotificationRunnable implements Runnable {

        public InviteNotificationRunnable(UICallBackHandler owner, ECConferenceInviteNotification inviteNotification) {
            this.owner = owner;
            this.inviteNotification = inviteNotification;
        }

        final UICallBackHandler owner;
        final ECConferenceInviteNotification inviteNotification;

        @Override
        public void run() {
            // The listener is read from owner at run time, so owner must hold one by then or run
            // throws.
            owner.listener.onReceivedConferenceNotification(inviteNotification);
        }
    }
