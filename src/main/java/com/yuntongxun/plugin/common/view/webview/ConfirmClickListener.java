package com.yuntongxun.plugin.common.view.webview;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ShowJsDialogRunnable runnable;

    public ConfirmClickListener(ShowJsDialogRunnable okClickListener) {
        runnable = okClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int optionId) {
        runnable.result.confirm();
    }
}
