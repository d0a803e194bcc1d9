/*
 * Passes an ECConferenceRecomContactNotification to the owning UICallBackHandler's listener when
 * run executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.conference.ECConferenceRecomContactNotification;

class RecomContactNotificationRunnable implements Runnable {
        public RecomContactNotificationRunnable(UICallBackHandler owner, ECConferenceRecomContactNotification notification) {
            this.owner = owner;
            this.notification = notification;
        }
        final UICallBackHandler owner;
        final ECConferenceRecomContactNotification notification;

        @Override
        public void run() {
            // The listener is looked up through owner at run time, so it must be set by then.
            owner.listener.onReceivedConferenceNotification(notification);
        }
    }
