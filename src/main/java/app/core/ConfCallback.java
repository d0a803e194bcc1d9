/*
 * Serves as both the action-sheet item listener and the action-result callback for the
 * device-control activity, and forwards each event to that activity. The fixed mode decides which
 * confirmation dialog an item click opens.
 */
package app.core;

import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;

public final class ConfCallback implements ActionResultCallback, ActionSheetDialog.OnItemClickListener {
	public final int mode;

	public final YHCControlDeviceActivity activity;

	@Override
	public void onItemClick(final int n) {
		// The clicked index n is ignored: mode 0 always opens confirm dialog 1, and any other mode
		// opens dialog 2.
		switch (mode) {
			case 0: {
				String confId = YHCControlDeviceActivity.CONF_ID;
				activity.showConfirmDialog(1);
				break;
			}

			default: {
				String confId = YHCControlDeviceActivity.CONF_ID;
				activity.showConfirmDialog(2);
				break;
			}
		}
	}

	@Override
	public void onActionResult(final int n) {
		String confId = YHCControlDeviceActivity.CONF_ID;
		// The result value n is passed through unchanged as the switch mode to highlight.
		activity.highlightSwitchMode(n);
	}

	public ConfCallback(final YHCControlDeviceActivity activity, final int mode) {
		this.mode = mode;
		this.activity = activity;
	}
}
