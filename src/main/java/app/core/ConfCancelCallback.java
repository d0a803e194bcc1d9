/*
 * Reports the outcome of cancelling or dismissing a conference from ConferenceListFragment: a menu
 * item id of 2 selects the dismiss wording, any other id the cancel wording.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetConference;

public final class ConfCancelCallback implements ActionResultCallback {
   final ConferenceListFragment fragment;
   final MenuItem menu;
   final NetConference netConference;

   public ConfCancelCallback(ConferenceListFragment fragment, MenuItem menu, NetConference netConference) {
      this.fragment = fragment;
      this.menu = menu;
      this.netConference = netConference;
   }

   @Override
   public final void onActionResult(int code) {
      if (code == 200) {
         // Toasts appear only while the fragment is attached, yet on 200 the conference is removed
         // from the list even when it is not.
         if (fragment.isAdded()) {
            ToastUtil.showSuccess(menu.getItemId() == 2 ? AppContextHolder.getLocalizedContext().getString(R.string.string_success_dis_conf) : AppContextHolder.getLocalizedContext().getString(R.string.string_success_cancel_conf));
         }

         fragment.removeConference(netConference.getConferenceId());
      } else if (fragment.isAdded()) {
         ToastUtil.showError(menu.getItemId() == 2 ? AppContextHolder.getLocalizedContext().getString(R.string.string_fail_dis_conf) : AppContextHolder.getLocalizedContext().getString(R.string.string_fail_cancel_conf), 0);
      }

   }
}
