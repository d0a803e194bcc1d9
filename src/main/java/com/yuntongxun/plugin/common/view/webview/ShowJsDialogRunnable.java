/*
 * Shows a page's JavaScript dialog as an HTML dialog titled with app_tip and holding the page
 * message, using the web view's context. Its buttons answer the stored JsResult through
 * ConfirmClickListener and CancelClickListener, which read the result field of this runnable.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.webkit.JsResult;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

import app.core.DialogHelper;

public final class ShowJsDialogRunnable implements Runnable {
    final String message;
    final JsResult result;
    final CommonWebView.CustomChromeClient chromeClient;

    public ShowJsDialogRunnable(CommonWebView.CustomChromeClient customChromeClient,
                                String messageStr,
                                JsResult resultJ) {
        this.chromeClient = customChromeClient;
        this.message = messageStr;
        this.result = resultJ;
    }

    @Override
    public final void run() {
        RXAlertDialog dialog = DialogHelper.showHtmlDialog(chromeClient.webView.getContext(),
                chromeClient.webView.getContext().getString(R.string.app_tip), message, new ConfirmClickListener(this), new CancelClickListener(this));
        // When showHtmlDialog returns null, nothing is shown.
        if (dialog != null) {
            dialog.show();
        }
    }
}
