/*
 * Timer task that runs on the Timer's thread and posts a ConferenceTimerUpdate to the fragment's
 * title layout, so the update runs on the UI thread. A run is skipped when there is no title
 * layout.
 */
package app.core;

import android.view.View;

import java.util.TimerTask;

public final class ConferenceTimerTask extends TimerTask {
  final ConferenceRunningFragment fragment;

  public ConferenceTimerTask(ConferenceRunningFragment conferenceRunningFragment) {
    this.fragment = conferenceRunningFragment;
  }

  @Override
  public final void run() {
    View titleLayout = ConferenceRunningFragment.getTitleLayout(this.fragment);
    if (titleLayout == null) {
      return;
    }
    titleLayout.post(new ConferenceTimerUpdate(this));
  }
}
