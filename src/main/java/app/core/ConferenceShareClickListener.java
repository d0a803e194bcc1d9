/*
 * Handles the share action from a conference list popup. It updates the ConferenceInfo from the
 * NetConference, then asks ConferenceUtils to share it with the RONGZIN type and closes the popup.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.manager.inter.SHARE_CONF_TYPE;

public final class ConferenceShareClickListener
    implements android.view.View.OnClickListener {
  final NetConference netConference;
  final ConferenceInfo info;
  final PopupWindow popWindow;
  final ConferenceListFragment fragment;

  public ConferenceShareClickListener(
      ConferenceListFragment fragment, NetConference networkConference, ConferenceInfo info1,
      PopupWindow popupWindow) {
    this.fragment = fragment;
    this.netConference = networkConference;
    this.info = info1;
    this.popWindow = popupWindow;
  }

  @Override
  public void onClick(View v) {
    // Detail type 1 sets status 1 and type 2 sets status 0; any other type leaves the status as it
    // was.
    if (netConference.getDetailType() == 1) {
      this.info.setStatus(1);
    }
    if (netConference.getDetailType() == 2) {
      this.info.setStatus(0);
    }

    // The host account is filled in before the share call, so the share gets the conference
    // creator's id.
    this.info.setHostAccount(this.netConference.getCreatorId());

    ConferenceUtils.notifyConfShare(this.fragment.getActivity(), this.info, SHARE_CONF_TYPE.RONGZIN);

    this.popWindow.dismiss();
  }
}
