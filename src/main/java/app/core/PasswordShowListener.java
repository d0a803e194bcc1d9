/*
 * The "show" box of the registration password: shows or hides the typed password.
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.login.account.RegisterActivity;

public final class PasswordShowListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity activity;

    public PasswordShowListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RegisterActivity.setPasswordVisible(activity, RegisterActivity.getPwdEt(activity), isChecked);
    }
}
