/*
 * Error side of the invitation dialog's delayed conference check (CallDialogAcceptor): the check
 * failing leaves the dialog as it is and only logs why.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfCallDialog;

import io.reactivex.functions.Consumer;

public final class CallDialogErrorHandler implements Consumer<Throwable> {
    private final ConfCallDialog dialog;

    public CallDialogErrorHandler(ConfCallDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Throwable error) {
        Logger6.logDebugTagged("ConfCallDialog", "check conference failed " + (error == null ? "" : error.getMessage())
                + (dialog.isFinishing() ? " (finishing)" : ""));
    }
}
