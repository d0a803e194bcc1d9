/*
 * An entry of a bottom menu dialog: closes the dialog, then hands the click on to the entry's own
 * listener (the log-out entry of the common settings passes its log-out listener). type tells the
 * entries apart.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

public final class DialogClickHandler implements View.OnClickListener {
    public final int type;
    final Dialog dialog;
    final View.OnClickListener listener;

    public DialogClickHandler(int type, Dialog dialog, View.OnClickListener listener) {
        this.type = type;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
