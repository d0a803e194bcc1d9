/*
 * Dialog button handler whose onClick body is empty; it keeps a reference to the
 * ChattingListClickListener it was created with.
 */
package app.core;

import android.content.DialogInterface;

public final class NoOpDialogClickListener2 implements DialogInterface.OnClickListener {

    final ChattingListClickListener outer;

    public NoOpDialogClickListener2(ChattingListClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
