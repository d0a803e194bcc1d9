/*
 * The "more" button of the profile screen: opens the page with the contact's further functions
 * (special focus, sharing the card, call records, sending a message).
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class TabModeClickListener implements View.OnClickListener {
    final EnterpriseContactProfileDetailActivity activity;

    public TabModeClickListener(EnterpriseContactProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EnterpriseContactProfileDetailActivity.openMoreFunction(activity);
    }
}
