/*
 * Dialog button handler that closes the dialog and then asks the running-conference fragment to
 * show its share menu, passing true.
 */
package app.core;

import android.content.DialogInterface;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final ConferenceRunningFragment fragment;

    public ConfirmClickListener(ConferenceRunningFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.fragment.showShareMenu(true);
    }
}
