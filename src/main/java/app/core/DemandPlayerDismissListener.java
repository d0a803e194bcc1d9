/*
 * Dismiss listener for a DemandPlayerUI dialog that keeps a reference to the UI but takes no
 * action when the dialog is dismissed.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.live.ui.activity.DemandPlayerUI;

public final class DemandPlayerDismissListener implements DialogInterface.OnDismissListener {
    final DemandPlayerUI ui;

    public DemandPlayerDismissListener(final DemandPlayerUI ui) {
        this.ui = ui;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
    }
}
