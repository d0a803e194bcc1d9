/*
 * Text watcher that asks the registration screen to refresh its register button on every text
 * change; the before-change and after-change callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.login.account.RegisterActivity;

public final class RegisterTextWatcher implements TextWatcher {
    final RegisterActivity registerActivity;

    public RegisterTextWatcher(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs on each edit, so the button state follows the current input at once.
        RegisterActivity.updateRegisterBtnState(this.registerActivity);
    }
}
