/*
 * Click listener bound to one RongXinWebViewUI that calls its forceQuit on every click, whichever
 * view was clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class ForceQuitClickListener implements View.OnClickListener {
    final RongXinWebViewUI webViewUI;

    public ForceQuitClickListener(RongXinWebViewUI webViewUI2) {
        this.webViewUI = webViewUI2;
    }

    @Override
    public void onClick(View view) {
        this.webViewUI.forceQuit();
    }
}
