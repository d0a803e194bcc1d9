/*
 * Click listener bound to a RongXinProxyUI that calls toggleSearchView(true) on every click,
 * whatever view was clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

public final class ProxyClickListener2 implements View.OnClickListener {

    final RongXinProxyUI ui;

    public ProxyClickListener2(RongXinProxyUI ui) {
        this.ui = ui;
    }

    @Override
    public void onClick(View v) {
        ui.toggleSearchView(true);
    }

}
