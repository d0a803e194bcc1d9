/*
 * Cancel button of the link-share preview (SharePreviewDialog): closes the preview and leaves the
 * share screen as it was, so the user can go on editing the title and description.
 */
package app.core;

import android.content.DialogInterface;

public final class SharePreviewNegativeListener implements DialogInterface.OnClickListener {
    final SharePreviewDialog dialog;

    public SharePreviewNegativeListener(SharePreviewDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
