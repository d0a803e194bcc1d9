/*
 * Text watcher that acts only after an edit is complete: it calls AppMgr.refresh() and then
 * empties the password field that LoginActivityOfConfPlugin.getPasswordEt returns for the held
 * plugin. The other two callbacks do nothing.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.account.LoginActivityOfConfPlugin;

public final class ConfPasswordClearWatcher implements TextWatcher {
    final LoginActivityOfConfPlugin plugin;

    public ConfPasswordClearWatcher(LoginActivityOfConfPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        AppMgr.refresh();
        // This runs after every edit to whichever field the watcher is attached to, so each such
        // edit wipes the password field.
        LoginActivityOfConfPlugin.getPasswordEt(plugin).setText("");
    }
}
