/*
 * Watches the log-in screen's scroll view: when it gets shorter (the soft keyboard opened) while the
 * password field has the focus, the form is scrolled so the field and the button stay in sight.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.account.LoginActivity;

public final class ScrollLayoutChangeListener implements View.OnLayoutChangeListener {
    final LoginActivity activity;

    public ScrollLayoutChangeListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom < oldBottom
                && LoginActivity.getPasswordView(activity).getPasswordEt().hasFocus()) {
            LoginActivity.scrollToFocus(activity);
        }
    }
}
