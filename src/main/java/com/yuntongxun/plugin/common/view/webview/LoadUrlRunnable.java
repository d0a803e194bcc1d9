/*
 * Deferred page load: when run, it first shows or hides the right text button through the client's
 * ui, then loads the stored URL into the stored web view, in that order.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.webkit.WebView;

public final class LoadUrlRunnable implements Runnable {
    final BaseWebViewUI.ShareWebViewClient client;
    final boolean isShowRightBtn;
    final WebView view;
    final String url;

    public LoadUrlRunnable(BaseWebViewUI.ShareWebViewClient webViewClient,
                           boolean isShowRightBtn,
                           WebView webView, String str) {
        this.client = webViewClient;
        this.isShowRightBtn = isShowRightBtn;
        view = webView;
        url = str;
    }

    @Override
    public final void run() {
        client.ui.onControlRightText(isShowRightBtn);
        view.loadUrl(url);
    }
}
