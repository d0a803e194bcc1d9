/*
 * Button of a BuildDialog that hands the press to a result callback; the dialog closes itself.
 * No value comes with the press, so the callback receives null.
 */
package app.core;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final ResultCallback6 callback;

    public DialogClickListener(ResultCallback6 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.accept(null);
        }
    }
}
