/*
 * When the positive button of ShowDialogRunnable's dialog is clicked, answers the page's pending
 * JavaScript dialog by calling confirm on the stored JsResult.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ShowDialogRunnable runnable;

    public ConfirmClickListener(ShowDialogRunnable showDialogRunnable) {
        this.runnable = showDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.runnable.result.confirm();
    }
}
