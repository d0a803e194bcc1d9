/*
 * A Runnable that, when run, opens the conference meeting page for the notification's conference
 * id and state, passing fixed values for the other arguments.
 */
package app.core;

import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;

public final class ConferenceInviteTask implements Runnable {
    final ConfRunningActivity activity;
    final ECConferenceInviteNotification notification;

    public ConferenceInviteTask(ConfRunningActivity activity, ECConferenceInviteNotification notification) {
        this.activity = activity;
        this.notification = notification;
    }

    public final void run() {
        ConferenceService.goToConfMeetingPage(this.notification.getState(), 0, this.notification.conferenceId, "", null, false, false);
    }
}
