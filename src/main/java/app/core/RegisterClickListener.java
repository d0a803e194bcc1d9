/*
 * Forwards every click on the view it is attached to into the registration activity given at
 * construction, whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.account.RegisterActivity;

public final class RegisterClickListener implements View.OnClickListener {
    final RegisterActivity activity;

    public RegisterClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.refreshVerifyCode();
    }
}
