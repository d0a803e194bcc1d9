/*
 * Click handler that closes the invite-group dialog activity by finishing it.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.ui.InviteGroupDialogActivity;

public final class InviteDialogCloseListener implements View.OnClickListener {

	final InviteGroupDialogActivity activity;

	public InviteDialogCloseListener(InviteGroupDialogActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
