/*
 * The back button of the location pick screen: closes an open search panel first, otherwise
 * leaves the screen without a result.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

public final class BackClickListener3 implements View.OnClickListener {
    final RongXinProxyUI proxyUI;

    public BackClickListener3(RongXinProxyUI proxyUI) {
        this.proxyUI = proxyUI;
    }

    @Override
    public void onClick(View v) {
        View searchPanel = proxyUI.findViewById(com.yuntongxun.plugin.location.R.id.ll_search_view);
        if (searchPanel != null && searchPanel.getVisibility() == View.VISIBLE) {
            proxyUI.toggleSearchView(true);
            return;
        }
        proxyUI.setResult(Activity.RESULT_CANCELED);
        proxyUI.finish();
    }
}
