/*
 * Reports the outcome of a conference menu action in ConferenceListFragment. Code 200 shows a
 * success toast and removes the conference from the list; any other code shows a failure toast.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetConference;

public final class ConfDisableCallback implements ActionResultCallback {
    final ConferenceListFragment this$0;
    final MenuItem val$menu;
    final NetConference val$netConference;

    public ConfDisableCallback(ConferenceListFragment conferenceListFragment, MenuItem menuItem, NetConference netConference) {
        this.this$0 = conferenceListFragment;
        this.val$menu = menuItem;
        this.val$netConference = netConference;
    }

    @Override // app.core.ActionResultCallback
    public final void onActionResult(int i) {
        // Menu item id 2 picks the dis_conf strings, and any other id picks the cancel_conf
        // strings.
        if (i == 200) {
            if (this.this$0.isAdded()) {
                ToastUtil.showSuccess(AppContextHolder.getLocalizedContext().getString(this.val$menu.getItemId() == 2 ? R.string.string_success_dis_conf : R.string.string_success_cancel_conf));
            }
            // Removal runs even when the fragment is no longer added, while toasts are shown only
            // for an added fragment.
            this.this$0.removeConference(this.val$netConference.getConferenceId());
        } else if (this.this$0.isAdded()) {
            ToastUtil.showError(this.this$0.getString(this.val$menu.getItemId() == 2 ? R.string.string_fail_dis_conf : R.string.string_fail_cancel_conf), 0);
        }
    }
}
