/*
 * Handles the result of a conference lock request: any error code other than 200 shows a failure
 * toast and reverts the lock switch.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.view.ConfSettingItem;

public final class ConfLockCallback
    implements ECConferenceManager.OnLockConferenceListener {
  final ConferenceRunningFragment fragment;
  final ConfSettingItem lockItem;

  public ConfLockCallback(ConferenceRunningFragment conferenceRunningFragment, ConfSettingItem confSettingItem) {
    this.fragment = conferenceRunningFragment;
    this.lockItem = confSettingItem;
  }

  @Override public final void onLockConference(ECError eCError) {
    if (eCError.errorCode != 200) {
      ToastUtil.showError(fragment.getString(R.string.yhc_str_lock_fail), 0);
      if (lockItem != null) {
        // The switch is flipped back to the opposite of its current state because the lock did not
        // take effect. setToggleState is also called on the fragment with 1.
        ConferenceRunningFragment.setToggleState(fragment,1);
        this.lockItem.setCheck(!this.lockItem.isSwitchChecked());
      }
    }
  }
}
