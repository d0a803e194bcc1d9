/*
 * Dialog button handler for SharePreviewDialog that ignores which button was pressed. When a
 * modify-operate listener is set, it hides the soft keyboard of that listener's ShareUrlActivity
 * and submits the share. The listener must be a ShareUrlCallback, or the cast throws.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.linkshare.activity.ShareUrlActivity;

public final class ShareUrlClickListener implements DialogInterface.OnClickListener {
    final SharePreviewDialog dialog;

    public ShareUrlClickListener(SharePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (SharePreviewDialog.getOnModifyOperateListener(this.dialog) != null) {
            ShareUrlCallback callback = (ShareUrlCallback) SharePreviewDialog.getOnModifyOperateListener(this.dialog);
            callback.activity.hideSoftKeyboard();
            ShareUrlActivity.submitShare(callback.activity);
        }
    }
}
