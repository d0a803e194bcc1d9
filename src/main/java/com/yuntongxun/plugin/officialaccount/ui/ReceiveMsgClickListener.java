/*
 * Flips the receive-messages switch on the info screen and sends the matching request: checked
 * sends type 3 and unchecked sends type 4.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.view.View;

public final class ReceiveMsgClickListener implements View.OnClickListener {
    final OfficialAccountInfoActivity activity;

    public ReceiveMsgClickListener(OfficialAccountInfoActivity infoActivity) {
        this.activity = infoActivity;
    }

    @Override
    public void onClick(View view) {
        // The toggle runs first, so isChecked already shows the new state. The switch changes
        // before the server answers, and the activity, as RequestListener, handles the reply.
        OfficialAccountInfoActivity.getReceiveMessages(activity).toggleChecked();
        OfficialAccountHelper.getInstance().requestPnAction(activity,
                OfficialAccountInfoActivity.getOfficialAccount(activity).getPnId(),
                OfficialAccountInfoActivity.getReceiveMessages(activity).isAccessoryChecked() ?
                        OfficialAccountHelper.RECEIVE_OFFICIAL_ACCOUNT_MSG_REQUEST :
                        OfficialAccountHelper.NO_RECEIVE_OFFICIAL_ACCOUNT_MSG_REQUEST,
                activity);
    }
}
