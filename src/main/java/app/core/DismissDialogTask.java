/*
 * Dismisses the owner's dialog if it is showing, after first removing pending what-1 messages from
 * the owner's handler. Any exception is passed to Preconditions2.handleException instead of
 * escaping run.
 */
package app.core;

import android.app.Dialog;

public final class DismissDialogTask implements Runnable {

    public final DialogController owner;

    public DismissDialogTask(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        Dialog dialog = this.owner.dialog;
        if(dialog != null) {
            boolean showing = dialog.isShowing();
            if(showing) {
                try {
                    this.owner.handler.removeMessages(1);
                    this.owner.dialog.dismiss();
                } catch (Exception e) {
                    Preconditions2.handleException(e);
                }
            }
        }

    }
}
