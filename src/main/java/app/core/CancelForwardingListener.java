/*
 * Treats cancelling a dialog (back key) like its negative button: the button's listener gets the
 * click.
 */
package app.core;

import android.content.DialogInterface;

public final class CancelForwardingListener implements DialogInterface.OnCancelListener {

    private final DialogInterface.OnClickListener negativeListener;

    public CancelForwardingListener(DialogInterface.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (negativeListener != null) {
            negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        }
    }
}
