/*
 * Runs on the UI thread after the avatar clip was saved (or failed): closes the progress dialog
 * and the clip screen, whose result was set before.
 */
package app.core;

import com.yuntongxun.plugin.gallery.ui.ClipImageActivity;

public final class DialogDismissTask implements Runnable {
    final ClipImageActivity activity;

    public DialogDismissTask(ClipImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ClipImageActivity.dismissPostingDialog(activity);
        activity.finish();
    }
}
