/*
 * Flips the pin switch on the info screen and sends the matching request: checked sends type 1 and
 * unchecked sends type 2.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import android.view.View;

public final class TopClickListener implements View.OnClickListener {
    final OfficialAccountInfoActivity activity;

    public TopClickListener(OfficialAccountInfoActivity infoActivity) {
        this.activity = infoActivity;
    }

    @Override
    public void onClick(View view) {
        // The toggle runs first, so isChecked shows the new state. The activity receives the reply
        // as RequestListener.
        OfficialAccountInfoActivity.getTopOfficialAccount(activity).toggleChecked();
        OfficialAccountHelper.getInstance().requestPnAction(activity,
                OfficialAccountInfoActivity.getOfficialAccount(activity).getPnId(),
                OfficialAccountInfoActivity.getTopOfficialAccount(activity).isAccessoryChecked() ?
                        OfficialAccountHelper.TOP_OFFICIAL_ACCOUNT_REQUEST :
                        OfficialAccountHelper.NO_TOP_OFFICIAL_ACCOUNT_REQUEST,
                activity);
    }
}
