/*
 * One-second tick of the grid conference screen: the top bar's title shows the meeting name and
 * the meeting's elapsed time (m:ss, or h:mm:ss from one hour on), read from ConferenceService on
 * every tick.
 */
package app.core;

import android.widget.TextView;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

import java.util.Locale;

public final class TimerUpdateCallback implements UpdateNotifier.OnTimerExpiredListener {
    final GridConferenceActivity activity;

    public TimerUpdateCallback(GridConferenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimerExpired() {
        TextView title = GridConferenceActivity.getMainNickView(activity);
        if (title == null || activity.isFinishing()) {
            return;
        }
        long elapsed = ConferenceService.getElapsedSeconds(0L);
        String time = elapsed >= 3600
                ? String.format(Locale.US, "%d:%02d:%02d", elapsed / 3600, (elapsed % 3600) / 60, elapsed % 60)
                : String.format(Locale.US, "%d:%02d", elapsed / 60, elapsed % 60);
        String name = ConferenceService.getInstance().confName;
        title.setText(StringUtils2.isEmpty(name) ? time : name + "  " + time);
    }
}
