/*
 * Runnable that shows an alert telling the user the password was changed and they must log in
 * again. Its only button logs out through PwdChangedOkListener.
 */
package com.yuntongxun.plugin.login.account;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.login.R;

public final class PwdChangedDialogTask implements Runnable {
    final LoginActivity activity;

    public PwdChangedDialogTask(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(activity);
        builder.setTitle2(activity.getString(R.string.str_modify_pwd));
        builder.setMessage(activity.getString(R.string.login_password_has_been_changed_please_log_in_again));
        builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new PwdChangedOkListener(this));
        // Because the dialog cannot be cancelled, back or an outside tap will not close it, and OK
        // is the only way out.
        builder.setCancelable2(false);
        builder.create().show();
    }
}
