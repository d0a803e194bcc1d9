/*
 * Consumer that treats each value as a String and passes it to ConferenceService.checkConference
 * with a CallDialogCallback tied to this acceptor, but only while the dialog is not finishing. A
 * non-String value fails the cast.
 */
package app.core;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialog;

public final class CallDialogAcceptor implements io.reactivex.functions.Consumer {

    final ConfCallDialog dialog;

    public CallDialogAcceptor(ConfCallDialog confCallDialog) {
        this.dialog = confCallDialog;
    }

    @Override
    public final void accept(Object value) throws Exception {
        String str = (String) value;
        ConfCallDialog confCallDialog = this.dialog;
        if (!confCallDialog.isFinishing()) {
            ConferenceService.getConferenceInfo(str, new CallDialogCallback(this));
        }
    }
}
