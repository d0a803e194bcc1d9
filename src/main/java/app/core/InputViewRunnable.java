/*
 * Runs once the server-address dialog of the log-in screen is laid out: opens the soft keyboard
 * for the view that has the focus, the dialog's address field.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.yuntongxun.plugin.login.account.LoginActivity;

public final class InputViewRunnable implements Runnable {
    final LoginActivity activity;

    public InputViewRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
