/*
 * Refreshes the conference clock in the title layout. Near the scheduled end it also shows a
 * countdown of the seconds left. Elapsed time and duration are read from ConferenceService on
 * every run.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.Locale;

public final class ConferenceTimerUpdate implements Runnable {
  final ConferenceTimerTask task;

  public ConferenceTimerUpdate(ConferenceTimerTask conferenceTimerTask) {
    this.task = conferenceTimerTask;
  }

  @Override
  public final void run() {
    long elapsedSeconds = ConferenceService.getElapsedSeconds(0L);
    int emptyIndex = ConferenceRunningFragment.EMPTY_INDEX;
    long hourRemainder = elapsedSeconds % 3600;
    long minutes = hourRemainder / 60;
    Locale locale = Locale.US;
    // Under an hour the clock shows m:ss, otherwise h:mm:ss. For example, 3725 seconds gives
    // 1:02:05 and 125 seconds gives 2:05.
    String bjNum = elapsedSeconds >= 3600
            ? String.format(
            locale,
            "%d:%02d:%02d",
            Long.valueOf(elapsedSeconds / 3600),
            Long.valueOf(minutes),
            Long.valueOf(elapsedSeconds % 60))
            : String.format(
                    locale,
            "%d:%02d",
            Long.valueOf(elapsedSeconds / 60),
            Long.valueOf(elapsedSeconds % 60));
    if (ConferenceRunningFragment.getTitleLayout(this.task.fragment) != null) {
      ConferenceRunningFragment.getTitleLayout(this.task.fragment).setVidyoTime(bjNum);
      long confDuration = ConferenceService.getConfDuration();
      // Duration is multiplied by 60 so it can be compared in seconds. The warning appears only
      // from 180 seconds left down to 0; for example, a 30-minute conference with 1700 seconds
      // elapsed shows 100.
      long remainingSeconds = (confDuration * 60) - ConferenceService.getElapsedSeconds(0L);
      if (remainingSeconds <= 180 && remainingSeconds >= 0) {
        ConferenceRunningFragment.getMeetingEndTimeTv(this.task.fragment)
            .setVisibility(View.VISIBLE);
        ConferenceRunningFragment.getMeetingEndTimeTv(this.task.fragment)
            .setText(
                String.format(
                        this.task.fragment.getResources().getString(R.string.yhc_conf_countdown),
                    Long.valueOf(remainingSeconds)));
      }
    }
  }
}
