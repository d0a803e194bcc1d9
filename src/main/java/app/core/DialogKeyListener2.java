/*
 * Closes the action dialog on the back key and consumes that key; every other key returns false
 * and is left for other handlers.
 */
package app.core;

import android.view.KeyEvent;
import android.view.View;

public final class DialogKeyListener2  implements View.OnKeyListener {
    final ActionDialog dialog;

    public DialogKeyListener2(ActionDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            ActionDialog.getDialog(dialog).dismiss();
            return true;
        }
        return false;
    }

}
