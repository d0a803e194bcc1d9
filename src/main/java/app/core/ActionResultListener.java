/*
 * Turns a raise-hand result code into a toast: 200 shows the success message, and any other code
 * shows the failure message with duration argument 0.
 */
package app.core;

import com.yuntongxun.plugin.R;

public final class ActionResultListener implements ActionResultCallback {

    public final AlreadyJoinedFragment fragment;

    public ActionResultListener(AlreadyJoinedFragment alreadyJoinedFragment) {
        this.fragment = alreadyJoinedFragment;
    }

    @Override
    public final void onActionResult(int i) {
        if (i != 200) {
            ToastUtil.showError(this.fragment.getString(R.string.yhc_str_failed_lift_hands), 0);
        } else {
            ToastUtil.showSuccess(this.fragment.getString(R.string.yhc_str_success_lift_hands));
        }
    }
}
