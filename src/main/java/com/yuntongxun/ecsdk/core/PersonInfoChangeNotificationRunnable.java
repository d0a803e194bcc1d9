/*
 * Passes a person info change notification to the owning UICallBackHandler's listener when run
 * executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.conference.ECConferencePersonInfoChangeNotification;

class PersonInfoChangeNotificationRunnable implements Runnable {
        public PersonInfoChangeNotificationRunnable(UICallBackHandler owner, ECConferencePersonInfoChangeNotification notification) {
            this.owner = owner;
            this.notification = notification;
        }
        final UICallBackHandler owner;
        final ECConferencePersonInfoChangeNotification notification;

        @Override
        public void run() {
            // The same onReceivedConferenceNotification entry point serves this and the other
            // notification runnables.
            owner.listener.onReceivedConferenceNotification(notification);
        }
    }
