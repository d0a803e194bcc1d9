/*
 * Result handler for a conference update. When a result listener was given, it shows the error
 * dialog for the returned error and passes the error code, with null info, to the listener.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConferenceUpdateListener implements ECConferenceManager.OnUpdateConferenceListener {
  final ConferenceInfoCallback resultListener;
  final Context context;

  public ConferenceUpdateListener(ConferenceInfoCallback conferenceInfoCallback, Context context) {
    this.resultListener = conferenceInfoCallback;
    this.context = context;
  }

  @Override
  public final void onUpdateConference(ECError error) {
    // With a null listener the result is dropped entirely, including the dialog.
    if (this.resultListener != null) {
      ConferenceService.showErrorDialog(this.context, error);
      this.resultListener.onConferenceInfo(error.errorCode, null);
    }
  }
}
