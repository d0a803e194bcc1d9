/*
 * Hides the soft keyboard of FaceAuthActivity, using the window token of the activity's secret
 * text view. It is a Runnable, so it can be posted to run later.
 */
package app.core;

import android.view.inputmethod.InputMethodManager;

import com.yuntongxun.plugin.login.face.FaceAuthActivity;

public final class HideKeyboardRunnable implements Runnable {
    final FaceAuthActivity activity;

    public HideKeyboardRunnable(FaceAuthActivity faceAuthActivity) {
        this.activity = faceAuthActivity;
    }

    @Override
    public final void run() {
        ((InputMethodManager) this.activity.getSystemService("input_method")).hideSoftInputFromWindow(FaceAuthActivity.getSecretTv(this.activity).getWindowToken(), 0);
    }
}
