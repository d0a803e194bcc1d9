/*
 * Reacts to an invite-code bind result by showing a toast and restoring the BindInviteCodeActivity
 * submit button so the user can submit again.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.BindInviteCodeActivity;

public final class BindInviteCallback implements InviteUserManager.InviteCallback {
    final BindInviteCodeActivity activity;

    public BindInviteCallback(BindInviteCodeActivity activity) {
        this.activity = activity;
    }

    public final void onBindResult(String message) {
        // Skips all UI work once the activity is finishing.
        if (this.activity.isFinishing()) return;
        // TextUtils.isEmpty is true for both null and empty text, so either one falls back to the
        // bind-failed string.
        String text = TextUtils.isEmpty((CharSequence) message)
                ? this.activity.getString(R.string.str_bind_invite_failed) : message;
        ToastUtil2.showToastMessage(text, 0);
        BindInviteCodeActivity.getSubmitButton(this.activity).setEnabled(true);
        BindInviteCodeActivity.getSubmitButton(this.activity).setText(R.string.str_bind_invite_code);
    }
}
