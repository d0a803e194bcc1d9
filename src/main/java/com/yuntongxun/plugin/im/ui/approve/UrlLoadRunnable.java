/*
 * Defers one WebView.loadUrl call. ApproveWebViewClient posts it to the view, so the page URL or
 * javascript: call loads from the view's message queue once the current callback has finished.
 */
package com.yuntongxun.plugin.im.ui.approve;

import android.webkit.WebView;

public final class UrlLoadRunnable implements Runnable {

    final String url;
    final WebView view;
    final ApproveWebUI.ApproveWebViewClient viewClient;

    public UrlLoadRunnable(ApproveWebUI.ApproveWebViewClient viewClient, WebView view, String url) {
        this.viewClient = viewClient;
        this.view = view;
        this.url = url;
    }

    @Override
    public final void run() {
        // Dereferences viewClient, so a null client throws before any URL is loaded.
        viewClient.getClass();
        view.loadUrl(url);
    }
}
