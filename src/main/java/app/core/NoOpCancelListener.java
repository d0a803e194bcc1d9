/*
 * Dialog cancel listener whose onCancel does nothing when the dialog is cancelled.
 */
package app.core;

import android.content.DialogInterface;

public class NoOpCancelListener implements DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
    }
}
