/*
 * Dialog button handler that always calls AppMgr.logout, whatever button value it receives.
 */
package com.yuntongxun.plugin.login.account;

import android.content.DialogInterface;

import com.yuntongxun.plugin.common.AppMgr;

public final class PwdChangedOkListener implements DialogInterface.OnClickListener {

    final PwdChangedDialogTask task;

    public PwdChangedOkListener(PwdChangedDialogTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppMgr.logout();
    }
}
