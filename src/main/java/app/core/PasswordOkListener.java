/*
 * OK button of the face screen's "wrong password" popup: closes the popup and lets the user enter
 * the password again.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

public final class PasswordOkListener implements View.OnClickListener {
    final PopupWindow window;
    final SecretErrorDialog retry;

    public PasswordOkListener(PopupWindow window, SecretErrorDialog retry) {
        this.window = window;
        this.retry = retry;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
        retry.retry();
    }
}
