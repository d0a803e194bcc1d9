/*
 * The "show" box of the registration's repeated password: shows or hides it.
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.login.account.RegisterActivity;

public final class PasswordConfirmShowListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity activity;

    public PasswordConfirmShowListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        RegisterActivity.setPasswordVisible(activity, RegisterActivity.getPwdConfirmEt(activity), isChecked);
    }
}
