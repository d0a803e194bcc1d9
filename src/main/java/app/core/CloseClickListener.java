/*
 * The close button of the waiting-to-deal dialog: closes the dialog activity by finishing it.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.housekeeper.ui.WaitingToDealDialogActivity;

public final class CloseClickListener implements View.OnClickListener {

    final WaitingToDealDialogActivity activity;

    public CloseClickListener(WaitingToDealDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
