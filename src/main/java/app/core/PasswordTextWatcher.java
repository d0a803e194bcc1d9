/*
 * Watches the password field of a YtxLoginPasswordView and pushes the full text into the view's
 * mPasswordViewLiveData after each edit, so the log-in screen can enable its button.
 */
package app.core;

import android.text.Editable;

import com.yuntongxun.plugin.login.baseview.YtxLoginPasswordView;

public final class PasswordTextWatcher extends SimpleTextWatcher {
    final YtxLoginPasswordView passwordView;

    public PasswordTextWatcher(YtxLoginPasswordView passwordView) {
        this.passwordView = passwordView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        passwordView.mPasswordViewLiveData.setOrPostValue(editable.toString());
    }
}
