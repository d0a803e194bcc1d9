/*
 * Passes a conference subscribe notification to the owning handler's listener through the same
 * onReceivedConferenceNotification call used for invite notifications.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.conference.ECConferenceSubscribeNotification;

class SubscribeNotificationRunnable implements Runnable {

        public SubscribeNotificationRunnable(UICallBackHandler owner, ECConferenceSubscribeNotification inviteNotification) {
            this.owner = owner;
            this.inviteNotification = inviteNotification;
        }

        final UICallBackHandler owner;
        final ECConferenceSubscribeNotification inviteNotification;

        @Override
        public void run() {
            // The listener is taken from owner when run executes, not when the object is built.
            owner.listener.onReceivedConferenceNotification(inviteNotification);
        }
    }
