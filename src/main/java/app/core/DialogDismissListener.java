/*
 * When the page-number dialog of the whiteboard closes, however it closes, the soft keyboard it
 * opened goes away too.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.wbss.bottom.widget.PageIndexDialog;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    final PageIndexDialog dialog;

    public DialogDismissListener(PageIndexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        dialog.hideSoftInput();
    }
}
