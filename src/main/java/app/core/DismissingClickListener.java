/*
 * Wraps a click listener so that a click runs the wrapped handler and then closes the dialog held
 * by the given builder.
 */
package app.core;

import android.view.View;

public final class DismissingClickListener implements View.OnClickListener {

    final AlertDialogBuilder builder;
    final View.OnClickListener listener;

    public DismissingClickListener(AlertDialogBuilder builder, View.OnClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The handler runs first, so if it throws, the dismiss below never happens and the dialog
        // stays open.
        listener.onClick(v);
        AlertDialogBuilder.getDialog(builder).dismiss();
    }
}
