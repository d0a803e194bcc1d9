/*
 * OK button of the input dialog: hands the field's text to the caller's OnEditClickListener;
 * only when that accepts it (true) do the keyboard and the dialog close, else the dialog stays
 * for a correction.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class InputConfirmListener implements DialogInterface.OnClickListener {

    private final DialogFactory.OnEditClickListener listener;
    private final EditText editText;
    private final Context context;

    public InputConfirmListener(DialogFactory.OnEditClickListener listener, EditText editText, Context context) {
        this.listener = listener;
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean accepted = listener == null || listener.onEditClick(editText.getText());
        if (accepted) {
            hideKeyboard(context);
            dialog.dismiss();
        }
    }

    static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
