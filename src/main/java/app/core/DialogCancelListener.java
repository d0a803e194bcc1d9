/*
 * On click, dismisses the bottom dialog. If an end-conference callback was supplied, it also ends
 * the conference through ConferenceService.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class DialogCancelListener implements View.OnClickListener {
    final DialogCallBack callBack;
    final Dialog dialog;

    public DialogCancelListener(BottomFullDialog bottomFullDialog, ConferenceDialogs.EndConferenceCallback endConferenceCallback) {
        this.dialog = bottomFullDialog;
        this.callBack = endConferenceCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Dismissal happens first and always, even when no callback was given.
        this.dialog.dismiss();
        DialogCallBack currentCallBack = this.callBack;
        if (currentCallBack != null) {
            ((ConferenceDialogs.EndConferenceCallback) currentCallBack).getClass();
            ConferenceService.getInstance().endConference(true, null);
        }
    }
}
