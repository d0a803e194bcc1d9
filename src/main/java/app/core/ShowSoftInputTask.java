/*
 * Opens the keyboard for the field that has the focus in the given screen (posted once the input
 * dialog is shown).
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class ShowSoftInputTask implements Runnable {

    private final Context context;

    public ShowSoftInputTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = context instanceof Activity ? ((Activity) context).getCurrentFocus() : null;
        if (imm != null && focus != null) {
            imm.showSoftInput(focus, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
