/*
 * Reloads the activity's web view when run, one second after a back step (from the back button
 * or the back key); it does nothing if the web view is null by then.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.webkit.WebView;

public final class ReloadRunnable implements Runnable {
    final BackClickListener listener;
    final WebViewKeyListener keyListener;

    public ReloadRunnable(BackClickListener onClickListener) {
        listener = onClickListener;
        keyListener = null;
    }

    public ReloadRunnable(WebViewKeyListener listener) {
        this.listener = null;
        this.keyListener = listener;
    }

    @Override
    public final void run() {
        RongXinWebViewUI ui = listener != null ? listener.ui : keyListener.webViewUi;
        WebView webView = ui.mWebView;
        if (webView == null) {
            return;
        }
        webView.reload();
    }
}
