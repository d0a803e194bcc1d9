/*
 * Click handler that clears the UI's first-start-location flag and, when a current location is
 * known, moves the map camera to that location.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

public final class ProxyClickListener3 implements View.OnClickListener {

	final RongXinProxyUI ui;

	public ProxyClickListener3(RongXinProxyUI ui) {
		this.ui = ui;
	}

	@Override
	public void onClick(View v) {
		RongXinProxyUI.clearStartLocationFirstFlag(ui);
		if (RongXinProxyUI.getCurrentTencentLocation(ui) != null) {
			ui.moveCameraToFirstLocation(RongXinProxyUI.getCurrentTencentLocation(ui));
		}

	}
}
