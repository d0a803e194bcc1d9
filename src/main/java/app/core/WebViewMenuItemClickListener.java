/*
 * A menu-item listener that minimizes the held web view UI to its floating form on any click.
 * Returning true tells Android the click was handled.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class WebViewMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final RongXinWebViewUI webViewUI;

    public WebViewMenuItemClickListener(RongXinWebViewUI ui) {
        webViewUI = ui;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        webViewUI.minimizeToFloating();
        return true;
    }
}
