/*
 * Click listener that calls toggleSearchView(false) on the RongXinProxyUI it was given; the
 * clicked view is ignored.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

public final class ProxyClickListener implements View.OnClickListener {

    final RongXinProxyUI proxyUI;

    public ProxyClickListener(RongXinProxyUI proxyUI) {
        this.proxyUI = proxyUI;
    }

    @Override
    public void onClick(View v) {
        final String TAG = RongXinProxyUI.TAG;
        proxyUI.toggleSearchView(false);
    }
}
