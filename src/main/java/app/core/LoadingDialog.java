/*
 * The live screens' loading dialog: a plain dialog on the screen's context; the screen gives it
 * its spinner layout, window feature and background before showing it, and dismisses it when the
 * load is over.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
