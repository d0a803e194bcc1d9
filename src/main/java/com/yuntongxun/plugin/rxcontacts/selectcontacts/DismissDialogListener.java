/*
 * Cancel action of the delete confirmation dialog: it only dismisses the dialog, so the selection
 * lists and the cache map stay as they were.
 */
package com.yuntongxun.plugin.rxcontacts.selectcontacts;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    final DepDeleteListener depDeleteListener;

    public DismissDialogListener(DepDeleteListener depDeleteListener) {
        this.depDeleteListener = depDeleteListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
