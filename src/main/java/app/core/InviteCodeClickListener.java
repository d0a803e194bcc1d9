/*
 * Reads the invite code from the activity's input when clicked and trims surrounding whitespace.
 * An empty result shows a toast; otherwise the code goes to submitInviteCode.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.BindInviteCodeActivity;

public final class InviteCodeClickListener implements View.OnClickListener {
    final BindInviteCodeActivity activity;

    public InviteCodeClickListener(BindInviteCodeActivity bindInviteCodeActivity) {
        this.activity = bindInviteCodeActivity;
    }

    @Override
    // android.view.View.OnClickListener
    public void onClick(View view) {
        String inviteCode = BindInviteCodeActivity.getInviteCodeEditText(this.activity).getText().toString().trim();
        // Because of the trim, input made only of spaces counts as empty and is never submitted.
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtil2.showToastRes(R.string.str_bind_invite_empty, 0);
        } else {
            BindInviteCodeActivity.bindInviteCode(this.activity, inviteCode);
        }
    }
}
