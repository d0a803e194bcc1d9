/*
 * Handles a button click in an edit dialog. The trimmed input text goes to an optional listener,
 * and its boolean result decides whether the dialog closes. After closing, a RongXinCompatActivity
 * context gets its soft keyboard shown through a runnable posted to the UI thread.
 */
package app.core;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;

public final class EditDialogClickListener implements DialogInterface.OnClickListener {

    final DialogFactory.OnEditClickListener editListener;
    final EditText inputEdit;
    final Context context;

    public EditDialogClickListener(DialogFactory.OnEditClickListener editListener, EditText inputEdit, Context context) {
        this.editListener = editListener;
        this.inputEdit = inputEdit;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // With no listener the dialog always dismisses. A listener returning false keeps it open
        // and also skips the keyboard step.
        boolean isDismiss = true;
        if (editListener != null) {
            isDismiss = editListener.onEditClick(inputEdit.getText().toString().trim());
        }
        if (isDismiss) {
            dialog.dismiss();
            if ((context instanceof RongXinCompatActivity)) {
                ECHandlerHelper.postRunnOnUI(new Runnable() {
                    @Override
                    public final void run() {
                        ((RongXinCompatActivity) context).showSoftKeyboard();
                    }
                });
            }
        }
    }
}
