/*
 * A click handler that forwards every click to RongXinProxyUI.onSendClick for the proxy given at
 * construction.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

public final class RongXinProxyClickListener implements View.OnClickListener {
    final RongXinProxyUI proxy;

    public RongXinProxyClickListener(RongXinProxyUI rongXinProxyUI) {
        this.proxy = rongXinProxyUI;
    }

    @Override
    public void onClick(View view) {
        RongXinProxyUI.onSendClick(this.proxy);
    }
}
