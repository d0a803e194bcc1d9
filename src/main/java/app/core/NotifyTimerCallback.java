/*
 * Five-second tick of the conference small window: posts the meeting notification again with the
 * elapsed conference time as its ticker and text, under the window's icon and name.
 */
package app.core;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class NotifyTimerCallback implements UpdateNotifier.OnTimerExpiredListener {

    final VoipSmallWindow2 window;

    public NotifyTimerCallback(VoipSmallWindow2 window) {
        this.window = window;
    }

    @Override
    public final void onTimerExpired() {
        String time = VoipSmallWindow2.formatTime(ConferenceService.getElapsedSeconds(0L));
        window.showNotifyWithMeetingNo(VoipSmallWindow2.getLargeIcon(window), time, VoipSmallWindow2.getUserName(window), time);
    }
}
