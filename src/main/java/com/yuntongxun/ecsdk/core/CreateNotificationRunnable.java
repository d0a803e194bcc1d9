/*
 * Passes a conference create notification to the owning UICallBackHandler's listener when run
 * executes.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.conference.ECConferenceCreateNotification;

class CreateNotificationRunnable implements Runnable {

    public CreateNotificationRunnable(UICallBackHandler owner, ECConferenceCreateNotification conferenceCreateNotification) {
        this.owner = owner;
        this.conferenceCreateNotification = conferenceCreateNotification;
    }

    final UICallBackHandler owner;
    final ECConferenceCreateNotification conferenceCreateNotification;

    @Override
    public void run() {
        // Nothing is done with the notification besides forwarding it; owner.listener must be
        // non-null here.
        owner.listener.onReceivedConferenceNotification(conferenceCreateNotification);
    }
}
