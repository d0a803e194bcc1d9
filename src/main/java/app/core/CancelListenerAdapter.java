/*
 * Lets a dialog cancel, such as a back press, run the same code as its negative button by calling
 * the stored click listener with which set to 0. A null listener makes cancel a no-op.
 */
package app.core;

import android.content.DialogInterface;

/**
 * Forwards a dialog cancel to the negative button listener.
 */
public final class CancelListenerAdapter implements DialogInterface.OnCancelListener {
    final DialogInterface.OnClickListener onNegativeClickListener;

    public CancelListenerAdapter(DialogInterface.OnClickListener onNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (this.onNegativeClickListener != null) {
            this.onNegativeClickListener.onClick(dialog, 0);
        }

    }
}
