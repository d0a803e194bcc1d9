/*
 * Handles key events on the web view screen. For key code 4, it closes a full-screen custom
 * view if one shows; otherwise it either quits the activity or steps back through web history.
 * After a history step, it schedules a ReloadRunnable one second later unless the activity reports
 * that it is leaving.
 */
package com.yuntongxun.plugin.common.view.webview;

import android.view.KeyEvent;
import android.view.View;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

public final class WebViewKeyListener implements View.OnKeyListener {
    final RongXinWebViewUI webViewUi;

    public WebViewKeyListener(RongXinWebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        // Only the first, non-repeated event with key code 4 and action 0 is handled; anything
        // else returns false, so default handling continues.
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getRepeatCount() == 0 && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            if (this.webViewUi.mWebView != null && this.webViewUi.mWebView.isCustomViewShowing()) {
                this.webViewUi.mWebView.hideCustomView();
                return true;
            }
            if (this.webViewUi.isLoadFail) {
                this.webViewUi.forceQuit();
                return true;
            } else if (this.webViewUi.mWebView == null || !this.webViewUi.mWebView.canGoBack()) {
                this.webViewUi.requestForceQuit();
                return true;
            } else {
                this.webViewUi.mWebView.goBack();
                if (RongXinWebViewUI.isLeavingView(this.webViewUi)) {
                    return true;
                }
                try {
                    // If posting fails, the exception is only printed and the key still counts as
                    // consumed.
                    ECHandlerHelper.postDelayedRunnOnUI(new ReloadRunnable(this), 1000L);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
            }
        }
        return false;
    }
}
