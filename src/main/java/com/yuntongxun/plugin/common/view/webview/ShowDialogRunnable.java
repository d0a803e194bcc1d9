/*
 * Shows a dialog for a pending JavaScript result on behalf of YuntxHTML5WebView's chrome client.
 * The dialog is built by DialogFactory.showHtmlDialog with the host context of that client's web
 * view, the app_tip title, and the message. Its confirm and cancel listeners read result from this
 * object to answer the page.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.webkit.JsResult;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;

import app.core.DialogFactory;

public final class ShowDialogRunnable implements Runnable {
    final YuntxHTML5WebView.CustomWebChromeClient chromeClient;
    final String message;
    final JsResult result;

    public ShowDialogRunnable(YuntxHTML5WebView.CustomWebChromeClient customWebChromeClient, String str, JsResult jsResult) {
        this.chromeClient = customWebChromeClient;
        this.message = str;
        this.result = jsResult;
    }

    @Override
    public final void run() {
        RXAlertDialog showHtmlDialog = DialogFactory.showHtmlDialog(YuntxHTML5WebView.getHostContext(
                this.chromeClient.webView), YuntxHTML5WebView.getHostContext(this.chromeClient.webView).getString(
                R.string.app_tip), this.message, new ConfirmClickListener(this),
                new CancelClickListener(this));
        // showHtmlDialog may return null, in which case nothing is shown and the result is left
        // unanswered.
        if (showHtmlDialog != null) {
            showHtmlDialog.show();
        }
    }
}
