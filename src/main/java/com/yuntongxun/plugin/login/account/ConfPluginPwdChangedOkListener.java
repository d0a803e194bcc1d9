/*
 * OK handler for the conference-plugin password-changed dialog. It always calls AppMgr.logout; the
 * held task is not needed for that.
 */
package com.yuntongxun.plugin.login.account;

import android.content.DialogInterface;

import com.yuntongxun.plugin.common.AppMgr;

public final class ConfPluginPwdChangedOkListener implements DialogInterface.OnClickListener {
    final ConfPluginPwdChangedDialogTask task;

    public ConfPluginPwdChangedOkListener(ConfPluginPwdChangedDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppMgr.logout();
    }
}
