/*
 * Closes the transfer screen on click, unless the activity's isPaying flag is set.
 */
package app.core;

import android.view.View;

import com.ralnebex.redpacketui.ui.activity.RPTransferActivity;

public final class RPTransferCloseListener implements View.OnClickListener {
    public final RPTransferActivity activity;

    public RPTransferCloseListener(RPTransferActivity activity2) {
        this.activity = activity2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (!this.activity.isPaying) {
            this.activity.finish();
        }
    }
}
