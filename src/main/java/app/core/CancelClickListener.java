/*
 * Cancel button of the add-topic dialog on a conference topic screen: closes the dialog and keeps
 * the topics as they are.
 */
package app.core;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    final ConfIssueFragment fragment;
    final CustomDialog dialog;

    public CancelClickListener(ConfIssueFragment fragment, CustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
