/*
 * When the positive button of a page's JavaScript dialog (shown by ShowJsDialogRunnable or
 * ShowDialogRunnable) is clicked, answers the page's pending dialog by calling confirm on the
 * stored JsResult.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ShowJsDialogRunnable runnable;
    final ShowDialogRunnable dialogRunnable;

    public ConfirmClickListener(ShowJsDialogRunnable okClickListener) {
        runnable = okClickListener;
        dialogRunnable = null;
    }

    public ConfirmClickListener(ShowDialogRunnable showDialogRunnable) {
        this.runnable = null;
        this.dialogRunnable = showDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface dialog, int optionId) {
        JsResult result = runnable != null ? runnable.result : dialogRunnable.result;
        result.confirm();
    }
}
