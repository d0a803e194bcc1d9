/*
 * Click listener that closes the enterprise contact profile screen by calling finish on the
 * activity it was built with.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class FinishClickListener2 implements View.OnClickListener {
    /**
     * Strong reference kept for as long as the listener lives.
     */
    final EnterpriseContactProfileDetailActivity activity;

    public FinishClickListener2(EnterpriseContactProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
