/*
 * Switches the new-password field's input type whenever the toggle changes, then puts the caret at
 * the end of the text.
 */
package app.core;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.yuntongxun.plugin.login.baseview.YtxLoginSetNewPasswordView;

import java.util.Objects;

/**
 * 密码显示不显示的监听
 */
public final class PasswordVisibilityListener implements CompoundButton.OnCheckedChangeListener {
    final YtxLoginSetNewPasswordView passwordView;

    public PasswordVisibilityListener(YtxLoginSetNewPasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked applies TYPE_CLASS_TEXT with the password variation. Unchecked applies
        // TYPE_CLASS_TEXT with the visible-password variation.
        if (isChecked) {
            YtxLoginSetNewPasswordView.getPasswordEtOf(passwordView).setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            YtxLoginSetNewPasswordView.getPasswordEtOf(passwordView).setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
        //切换后将EditText光标置于末尾
        EditText passwordEt = YtxLoginSetNewPasswordView.getPasswordEtOf(passwordView);
        passwordEt.setSelection(
                Objects.requireNonNull(YtxLoginSetNewPasswordView.getPasswordEtOf(passwordView).getText()).length());
    }
}
