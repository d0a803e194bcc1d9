/*
 * Retry of the face screen's attendance password after a wrong entry: opens the password popup
 * again.
 */
package app.core;

import com.yuntongxun.plugin.login.face.FaceAuthActivity;

public final class SecretErrorDialog {
    final FaceAuthActivity activity;

    public SecretErrorDialog(FaceAuthActivity activity) {
        this.activity = activity;
    }

    public void retry() {
        if (!activity.isFinishing()) {
            FaceAuthActivity.showSecretDialog(activity);
        }
    }
}
