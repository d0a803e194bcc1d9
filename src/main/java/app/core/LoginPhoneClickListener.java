/*
 * Click handler that calls the login phone view's static helper to show the account type dialog
 * for the view it was built with.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.baseview.YtxLoginPhoneView;

public final class LoginPhoneClickListener implements View.OnClickListener {

    final YtxLoginPhoneView phoneView;

    public LoginPhoneClickListener(YtxLoginPhoneView ytxLoginPhoneView) {
        this.phoneView = ytxLoginPhoneView;
    }

    @Override
    public void onClick(View view) {
        YtxLoginPhoneView.showAccountTypeDialog(this.phoneView);
    }
}
