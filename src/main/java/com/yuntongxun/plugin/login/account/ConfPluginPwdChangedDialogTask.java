/*
 * Same flow for LoginActivityOfConfPlugin: a non-cancellable "password changed" alert whose OK
 * button logs out through ConfPluginPwdChangedOkListener. It is run as a Runnable.
 */
package com.yuntongxun.plugin.login.account;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.login.R;

public final class ConfPluginPwdChangedDialogTask implements Runnable {
    final LoginActivityOfConfPlugin activity;

    public ConfPluginPwdChangedDialogTask(LoginActivityOfConfPlugin activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(activity);

        builder.setTitle2(activity.getString(R.string.str_modify_pwd));

        builder.setMessage(activity.getString(R.string.login_password_has_been_changed_please_log_in_again));

        builder.setPositiveButtonRes(com.yuntongxun.plugin.common.R.string.app_ok, new ConfPluginPwdChangedOkListener(this));

        // Back and outside taps cannot dismiss the dialog, so the user must press OK and be logged
        // out.
        builder.setCancelable2(false);

        builder.create().show();
    }
}
