/*
 * Passes a dialog cancel on to the stored listener, and does nothing when that field is null.
 */
package app.core;

import android.content.DialogInterface;

/**
 * Cancel listener that forwards to a wrapped listener when one is present.
 */
public final class DelegatingCancelListener implements DialogInterface.OnCancelListener {

    private final DialogInterface.OnCancelListener listener = null;

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        if (null != this.listener) {
            this.listener.onCancel(dialogInterface);
        }
    }
}
