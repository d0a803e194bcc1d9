/*
 * Click handler that dismisses the dialog returned by NumberSelectorDialog.getSeletorDialog for
 * its owner, whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.ui.NumberSelectorDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    final NumberSelectorDialog owner;

    public DialogDismissClickListener(NumberSelectorDialog numberSelectorDialog) {
        this.owner = numberSelectorDialog;
    }

    @Override
    public void onClick(View view) {
        NumberSelectorDialog.getSeletorDialog(this.owner).dismiss();
    }
}
