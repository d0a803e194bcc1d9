/*
 * When a dialog reports dismissal, calls dismiss on that same dialog again.
 */
package app.core;

import android.content.DialogInterface;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final void onDismiss(DialogInterface dialog) {
        dialog.dismiss();
    }
}
