/*
 * Handles the web page's back button by trying, in order, to close a fullscreen custom view, to
 * quit after a failed load, or to step back in history. After a history step it schedules a
 * ReloadRunnable one second later, and with no history left it asks the activity to quit.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.view.View;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

public final class BackClickListener implements View.OnClickListener {
    final RongXinWebViewUI ui;

    public BackClickListener(RongXinWebViewUI rongXinWebViewUI) {
        ui = rongXinWebViewUI;
    }

    @Override
    public void onClick(View v) {
        if (ui.mWebView != null && ui.mWebView.isCustomViewShowing()) {
            ui.mWebView.hideCustomView();
            return;
        }
        if (ui.isLoadFail) {
            ui.forceQuit();
            return;
        }

        if (ui.mWebView != null && ui.mWebView.canGoBack()) {
            ui.mWebView.goBack();
            if (RongXinWebViewUI.isLeavingView(ui)) {
                return;
            }
            try {
                ECHandlerHelper.postDelayedRunnOnUI(new ReloadRunnable(this), 1000L);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        } else {
            ui.requestForceQuit();
        }
    }
}
