/*
 * Reloads the activity's web view when run, one second after a back step; it does nothing if the
 * web view is null by then.
 */
package com.yuntongxun.plugin.common.view.webview;

public final class ReloadRunnable implements Runnable {
    final WebViewKeyListener listener;

    public ReloadRunnable(WebViewKeyListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener.webViewUi.mWebView != null) {
            this.listener.webViewUi.mWebView.reload();
        }
    }
}
