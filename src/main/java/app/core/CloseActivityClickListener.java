/*
 * Closes the enterprise contact profile screen by finishing the activity this listener was built
 * with, whenever the view is clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class CloseActivityClickListener implements View.OnClickListener {
    final EnterpriseContactProfileDetailActivity activity;

    public CloseActivityClickListener(EnterpriseContactProfileDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
