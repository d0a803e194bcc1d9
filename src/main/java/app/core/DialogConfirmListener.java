/*
 * Handles the confirm button of a bottom dialog. It always closes the dialog, then ends the
 * current conference through ConferenceService only when a callback was supplied.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class DialogConfirmListener implements View.OnClickListener {

    final Dialog dialog;

    final DialogCallBack callBack;

    public DialogConfirmListener(BottomFullDialog dialog, ConferenceDialogs.EndConferenceCallback callback) {
        this.dialog = dialog;
        callBack = callback;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before anything else, so it closes even when no callback is set.
        dialog.dismiss();
        DialogCallBack confirmCallBack = this.callBack;
        if (confirmCallBack != null) {
            ((ConferenceDialogs.EndConferenceCallback) confirmCallBack).getClass();
            ConferenceService.getInstance().endConference(false, null);
        }
    }
}
