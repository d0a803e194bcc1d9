/*
 * Close icon of the company-picking screen: leaves without a choice, so the log-in screen gets no
 * result and stays as it was.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.LoginPickCompanyActivity;

public final class PickCompanyCloseListener implements View.OnClickListener {
    private final LoginPickCompanyActivity activity;

    public PickCompanyCloseListener(LoginPickCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
