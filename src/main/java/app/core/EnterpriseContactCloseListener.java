/*
 * Closes an EnterpriseContactDetailUI screen when the attached view is clicked, by calling finish
 * on the activity captured at construction.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class EnterpriseContactCloseListener implements View.OnClickListener {
    final EnterpriseContactDetailUI activity;

    public EnterpriseContactCloseListener(EnterpriseContactDetailUI enterpriseContactDetailUI) {
        this.activity = enterpriseContactDetailUI;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
