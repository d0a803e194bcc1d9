/*
 * Passes a remind-before conference notification, stored as info, to the owning handler's listener
 * when run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.conference.ECConferenceRemindBeforeNotification;

class RemindBeforeNotificationRunnable implements Runnable {

        public RemindBeforeNotificationRunnable(UICallBackHandler owner, ECConferenceRemindBeforeNotification inviteNotification) {
            this.owner = owner;
            this.info = inviteNotification;
        }

        final UICallBackHandler owner;
        final ECConferenceRemindBeforeNotification info;

        @Override
        public void run() {
            // owner and its listener must be non-null at this point.
            owner.listener.onReceivedConferenceNotification(info);
        }
    }
