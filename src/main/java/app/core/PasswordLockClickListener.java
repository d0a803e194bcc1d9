/*
 * On each click, starts UnlockGesturePasswordActivity from the held PasswordLockActivity and
 * passes the integer extra password_lock_back with the value 2.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.passwordlock.PasswordLockActivity;
import com.yuntongxun.plugin.login.passwordlock.UnlockGesturePasswordActivity;

public final class PasswordLockClickListener implements View.OnClickListener {

    final PasswordLockActivity activity;

    public PasswordLockClickListener(PasswordLockActivity passwordLockActivity) {
        activity = passwordLockActivity;
    }

    @Override
    public void onClick(View v) {
        // The held activity is the Intent's context, so the unlock screen opens on top of it.
        Intent intent = new Intent(activity, UnlockGesturePasswordActivity.class);
        intent.putExtra("password_lock_back", 2);
        activity.startActivity(intent);
    }
}
