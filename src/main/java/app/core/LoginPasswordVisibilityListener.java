/*
 * Shows or hides the log-in password as its check box changes, then puts the caret back at the end
 * of the text.
 */
package app.core;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.yuntongxun.plugin.login.baseview.YtxLoginPasswordView;

public final class LoginPasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final YtxLoginPasswordView passwordView;

    public LoginPasswordVisibilityListener(YtxLoginPasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        EditText passwordEt = YtxLoginPasswordView.passwordEtOf(passwordView);
        if (isChecked) {
            passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            passwordEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        passwordEt.setSelection(passwordEt.getText() == null ? 0 : passwordEt.getText().length());
    }
}
