/*
 * Runs when the confirm dialog is clicked. It shows a progress dialog, then sends the type-6
 * request for the displayed account, with the activity as listener.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.content.DialogInterface;

public final class NoConcernDialogListener implements DialogInterface.OnClickListener {
    final OfficialAccountInfoActivity activity;

    public NoConcernDialogListener(OfficialAccountInfoActivity infoActivity) {
        this.activity = infoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Shown before the request starts, so it is up for the whole wait.
        activity.showPostingDialog();
        OfficialAccountHelper.getInstance().requestPnAction(
                activity,
                OfficialAccountInfoActivity.getOfficialAccount(activity).getPnId(),
                OfficialAccountHelper.NO_CONCERN_OFFICIAL_ACCOUNT_REQUEST,
                activity);
    }
}
