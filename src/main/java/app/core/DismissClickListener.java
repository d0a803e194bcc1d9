/*
 * Dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package app.core;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    final WbssShowFragment this$0;

    public DismissClickListener(WbssShowFragment wbssShowFragment) {
        this.this$0 = wbssShowFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
