/*
 * Shows the result of a raise-hand request as a toast: codes 814047 and 200 show the success
 * message, and any other code shows the failure message.
 */
package app.core;

import com.yuntongxun.plugin.R;

public final class SpokesActionListener2 implements ActionResultCallback {
    final AlreadyJoinedFragment fragment;

    public SpokesActionListener2(AlreadyJoinedFragment alreadyJoinedFragment) {
        this.fragment = alreadyJoinedFragment;
    }

    @Override
    public final void onActionResult(int result) {
        // This debug line is logged for every result, success included.
        Logger3.logDebug("点击举手失败");
        if (result == 814047 || result == 200) {
            ToastUtil.showSuccess(this.fragment.getString(R.string.yhc_str_sucess_raise_hands));
        } else {
            ToastUtil.showError(this.fragment.getString(R.string.yhc_str_failed_raise_hands), 0);
        }
    }
}
