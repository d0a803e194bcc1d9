/*
 * Handles the result of deleting a conference. When a ConferenceService instance exists and the
 * delete succeeded, it broadcasts a local action to refresh the conference history list. It then
 * always forwards the error code to the callback, if one was given.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConfDeleteCallback
    implements ECConferenceManager.OnDeleteConferenceListener {
  final ConferenceService service;
  final boolean alsoCreate;
  final ActionResultCallback callBack;

  public ConfDeleteCallback(ConferenceService conferenceService, ConfCancelCallback confCancelCallback) {
    this.service = conferenceService;
    // This constructor always sets alsoCreate to false, so the refresh depends only on the service
    // instance and the error code.
    this.alsoCreate = false;
    this.callBack = confCancelCallback;
  }

  @Override public final void onDeleteConference(ECError eCError) {
    Logger6.logDebugFormatted("ConferenceService", "onDeleteConference:%s", eCError);
    if (ConferenceService.peekInstance() != null && !this.alsoCreate) {
      // Code 814006 triggers the refresh the same way as 200.
      if (eCError.errorCode == 200 || eCError.errorCode == 814006) {
        AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_histroy_list");
      }
    }
    if (this.callBack != null) {
      this.callBack.onActionResult(eCError.errorCode);
    }
  }
}
