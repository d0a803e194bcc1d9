/*
 * Handles a tap on an overflow menu item by asking the given web view screen to set up its
 * overflow sub-menu actions.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;

public final class OverflowMenuItemListener implements MenuItem.OnMenuItemClickListener {
    final RongXinWebViewUI webViewUi;
    public OverflowMenuItemListener(RongXinWebViewUI ui) {
        this.webViewUi = ui;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        this.webViewUi.initOverflowSubMenuAction();
        // Returning true marks the click as consumed, so it is not handled any further.
        return true;
    }
}
