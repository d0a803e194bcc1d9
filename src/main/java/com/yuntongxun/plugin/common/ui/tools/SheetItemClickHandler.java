/*
 * Handles a click on one action-sheet row: it reports the row's 1-based position to that row's
 * listener, then dismisses the dialog that owns the row.
 */
package com.yuntongxun.plugin.common.ui.tools;

import android.view.View;

public final class SheetItemClickHandler implements android.view.View.OnClickListener {

    public SheetItemClickHandler(ActionSheetDialog dialog, ActionSheetDialog.OnItemClickListener onitemclicklistener, int i) {
        itemClickListener = onitemclicklistener;
        this.dialog = dialog;
        index = i;
    }

    public void onClick(View view) {
        // The callback runs first, while the dialog is still showing.
        itemClickListener.onItemClick(index);
        ActionSheetDialog.getDialog(dialog).dismiss();
    }

    final ActionSheetDialog dialog;
    final ActionSheetDialog.OnItemClickListener itemClickListener;
    final int index;
}
