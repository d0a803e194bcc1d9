/*
 * Toggles the mail login password field between hidden and shown. It switches the field's input
 * type and the eye icon, then flips the fragment's display flag and restores the cursor.
 */
package app.core;

import android.text.InputType;
import android.view.View;

import com.yuntongxun.plugin.mail.R;

public final class PasswordToggleListener implements View.OnClickListener {

    final MailLoginFragment fragment;

    public PasswordToggleListener(MailLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (MailLoginFragment.isDisplayPassword(this.fragment)) {
            // 129 is the text class combined with the password variation, which masks the
            // characters.
            MailLoginFragment.getEtEmailPwd(this.fragment).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            MailLoginFragment.getIvShowPwd(this.fragment).setImageResource(R.drawable.vd_eye);
        } else {
            // 145 is the text class combined with the visible-password variation, so the
            // characters are shown.
            MailLoginFragment.getEtEmailPwd(this.fragment).setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            MailLoginFragment.getIvShowPwd(this.fragment).setImageResource(R.drawable.vd_open_eye);
        }
        MailLoginFragment loginFragment = this.fragment;
        // The flag is flipped after the view changes, so the check above always reads the state
        // from before this tap.
        MailLoginFragment.setDisplayPassword(loginFragment, !MailLoginFragment.isDisplayPassword(loginFragment));
        // This re-applies the selection read from the field, so the cursor range is the same after
        // the input type switch.
        MailLoginFragment.getEtEmailPwd(this.fragment).setSelection(MailLoginFragment.getEtEmailPwd(this.fragment).getSelectionStart(), MailLoginFragment.getEtEmailPwd(this.fragment).getSelectionEnd());
    }
}
