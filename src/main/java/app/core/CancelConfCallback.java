/*
 * Handles the result of cancelling a conference. On success it shows a toast, sends the
 * refresh-list action and closes the detail screen; otherwise it shows a failure toast.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class CancelConfCallback implements ActionResultCallback {
    final YHCConfDetailActivity activity;

    public CancelConfCallback(YHCConfDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActionResult(int i) {
        // 200 is the only code treated as success. The return stops the failure toast from also
        // showing.
        if (i == 200) {
            ToastUtil.showMessage(this.activity.getString(R.string.string_success_cancel_conf));
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
            this.activity.finish();
            return;
        }
        ToastUtil.showMessage(this.activity.getString(R.string.string_fail_cancel_conf), 0);
    }
}
