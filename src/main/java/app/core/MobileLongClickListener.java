/*
 * A long press on the mobile number row of the profile screen copies the number.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class MobileLongClickListener implements View.OnLongClickListener {
    final EnterpriseContactProfileDetailActivity activity;

    public MobileLongClickListener(EnterpriseContactProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {
        String number = EnterpriseContactProfileDetailActivity.getMobileView(activity).getCheckTextView().getText().toString();
        EnterpriseContactProfileDetailActivity.copyToClipboard(activity, number);
        return true;
    }
}
