package com.yuntongxun.plugin.common.view.webview;

import android.webkit.WebView;

public final class ReloadRunnable implements Runnable {
    final BackClickListener listener;

    public ReloadRunnable(BackClickListener onClickListener) {
        listener = onClickListener;
    }

    @Override
    public final void run() {
        WebView webView = listener.ui.mWebView;
        if (webView == null) {
            return;
        }
        webView.reload();
    }
}
