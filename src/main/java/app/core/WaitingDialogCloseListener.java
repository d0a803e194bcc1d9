/*
 * Click handler that closes the waiting-to-deal dialog activity by finishing it.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.ui.WaitingToDealDialogActivity;

public final class WaitingDialogCloseListener implements View.OnClickListener {

	final WaitingToDealDialogActivity activity;

	public WaitingDialogCloseListener(WaitingToDealDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
