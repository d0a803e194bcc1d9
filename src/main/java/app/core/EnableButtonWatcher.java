/*
 * Watches the mail login fields and enables the login view once both the account text and the
 * password text are non-empty. On every change it reads both fields through MailLoginFragment's
 * findViewById.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.yuntongxun.plugin.mail.R;

public final class EnableButtonWatcher implements TextWatcher {
    private final MailLoginFragment fragment;

    public EnableButtonWatcher(MailLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        String acc = ((EditText) fragment.findViewById(R.id.username)).getText().toString();
        String pw = ((EditText) fragment.findViewById(R.id.password)).getText().toString();
        // Only the enabled state is set here; this watcher never disables the view.
        if (!StringUtils2.isEmpty(acc) && !StringUtils2.isEmpty(pw)) {
            fragment.findViewById(R.id.tv_mail_login).setEnabled(true);
        }
    }
}
