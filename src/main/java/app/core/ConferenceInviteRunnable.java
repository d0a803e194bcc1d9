/*
 * When run, looks up the conference named in an invite notification and passes the result to a
 * ConfInviteAction built from that same notification.
 */
package app.core;

import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConferenceInviteRunnable implements Runnable {
    final ECConferenceInviteNotification info;

    public ConferenceInviteRunnable(final ECConferenceInviteNotification info) {
        this.info = info;
    }

    @Override
    public final void run() {
        // The cast reads conferenceId from the notification's base type.
        ConferenceService.getConferenceInfo(((ECConferenceNotification) info).conferenceId, new ConfInviteAction(info, 1));
    }
}
