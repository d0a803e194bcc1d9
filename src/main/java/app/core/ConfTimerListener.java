/*
 * A timer-expiry listener that refreshes the conference mini window's elapsed time. It formats
 * ConferenceService.getElapsedSeconds(0L) with VoipSmallWindow2.formatTime and pushes the text to
 * the VoiceMiniManager from VoipMiniManagerHolder. The held window is not used.
 */
package app.core;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.widget.VoiceMiniManager;

public final class ConfTimerListener implements UpdateNotifier.OnTimerExpiredListener {
    final VoipSmallWindow2 smallWindow;

    public ConfTimerListener(VoipSmallWindow2 window) {
        smallWindow = window;
    }

    @Override
    public final void onTimerExpired() {
        VoiceMiniManager manager = VoipMiniManagerHolder.getVoiceMiniManager();
        manager.updateTimerText(VoipSmallWindow2.formatTime(ConferenceService.getElapsedSeconds(0L)));
    }
}
