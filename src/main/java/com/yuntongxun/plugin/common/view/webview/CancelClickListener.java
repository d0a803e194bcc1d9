package com.yuntongxun.plugin.common.view.webview;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
    final ShowJsDialogRunnable runnable;

    public CancelClickListener(ShowJsDialogRunnable cancelClickListener) {
        runnable = cancelClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int optionId) {
        runnable.result.cancel();
    }
}
