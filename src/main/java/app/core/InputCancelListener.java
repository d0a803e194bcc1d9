/*
 * Cancel button of the input dialog: closes the keyboard of the screen that showed it and the
 * dialog.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;

public final class InputCancelListener implements DialogInterface.OnClickListener {

    private final Context context;

    public InputCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        InputConfirmListener.hideKeyboard(context);
        dialog.dismiss();
    }
}
