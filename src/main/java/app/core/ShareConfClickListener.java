/*
 * Share button handler for the conference detail popup. It copies the status and host account from
 * the activity's network conference into the info object. It then shares the info through
 * ConferenceUtils with a fixed share type and closes the popup.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.conference.manager.inter.SHARE_CONF_TYPE;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ShareConfClickListener implements View.OnClickListener {
  final YHCConfDetailActivity activity;
  final ConferenceInfo info;
  final PopupWindow popWindow;

  public ShareConfClickListener(YHCConfDetailActivity activity,
                                ConferenceInfo conferenceInfo, PopupWindow popupWindow) {
    this.activity = activity;
    this.info = conferenceInfo;
    this.popWindow = popupWindow;
  }

  @Override
  public void onClick(View view) {
    // Conference state 1 (started) stays 1 and 2 (not started) becomes 0; any other value
    // leaves the info's status untouched.
    if (YHCConfDetailActivity.getNetConference(this.activity).getDetailType() == 1) {
      this.info.setStatus(1);
    }
    if (YHCConfDetailActivity.getNetConference(this.activity).getDetailType() == 2) {
      this.info.setStatus(0);
    }
    this.info.setHostAccount(
        YHCConfDetailActivity.getNetConference(this.activity).getCreatorId());
    ConferenceUtils.notifyConfShare(this.activity, this.info, SHARE_CONF_TYPE.RONGZIN);
    this.popWindow.dismiss();
  }
}
