/*
 * Click listener that runs the wrapped listener first and then dismisses the dialog held by the
 * given AlertDialogBuilder, so every click closes that dialog.
 */
package app.core;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {

    final AlertDialogBuilder builder;

    final View.OnClickListener listener;

    public DismissClickListener2(AlertDialogBuilder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Runs before the dismissal. If it throws, the dialog stays open.
        this.listener.onClick(v);
        AlertDialogBuilder.getDialog(builder).dismiss();
    }

}
