/*
 * Forwards a dialog button click to ConfNewMembersActivity.onMuteAllConfirmed, together with the
 * activity and the RXAlertDialog captured at construction. The DialogInterface and button index
 * passed to onClick are ignored, so every button this listener is attached to triggers the same
 * call.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final RXAlertDialog dialog;

    public final ConfNewMembersActivity activity;

    public ConfirmDialogListener(
            ConfNewMembersActivity activity,
            RXAlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ConfNewMembersActivity.onMuteAllConfirmed(
                this.activity,
                this.dialog);
    }
}
