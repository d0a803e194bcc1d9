/*
 * Text watcher that holds a set-new-password view; its onTextChanged is empty, so changes have no
 * effect here.
 */
package app.core;

import com.yuntongxun.plugin.login.baseview.YtxLoginSetNewPasswordView;

public final class SetNewPasswordTextWatcher extends SimpleTextWatcher {
    final YtxLoginSetNewPasswordView view;

    public SetNewPasswordTextWatcher(YtxLoginSetNewPasswordView view) {
        this.view = view;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
