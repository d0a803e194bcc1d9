/*
 * When the negative button of ShowDialogRunnable's dialog is clicked, answers the page's pending
 * JavaScript dialog by calling cancel on the stored JsResult.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    final ShowDialogRunnable runnable;

    public CancelClickListener(ShowDialogRunnable showDialogRunnable) {
        this.runnable = showDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.runnable.result.cancel();
    }
}
