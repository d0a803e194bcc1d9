/*
 * Click listener that dismisses the dialog held by the given AlertDialogBuilder.
 */
package app.core;

import android.view.View;

public final class DismissOnClickListener3 implements View.OnClickListener {
    final AlertDialogBuilder builder;

    public DismissOnClickListener3(AlertDialogBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void onClick(View view) {
        AlertDialogBuilder.getDialog(builder).dismiss();
    }
}
