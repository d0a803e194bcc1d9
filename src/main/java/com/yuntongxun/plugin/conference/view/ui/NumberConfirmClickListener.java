/*
 * Reports the number string stored in the number dialog to its handler, then dismisses the dialog.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.view.View;

public final class NumberConfirmClickListener implements View.OnClickListener {

    final NumberSelectorDialog dialog;

    public NumberConfirmClickListener(NumberSelectorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        NumberSelectorDialog.getHandler(this.dialog).onNumberSelected(NumberSelectorDialog.getSelectNum(this.dialog));
        NumberSelectorDialog.getSeletorDialog(this.dialog).dismiss();
    }

}
