/*
 * Click listener that dismisses the given BuildDialog whenever the view it is set on is clicked.
 */
package app.core;

import android.view.View;

public final class DialogDismissListener2 implements View.OnClickListener {
    final BuildDialog dialog;

    public DialogDismissListener2(BuildDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
