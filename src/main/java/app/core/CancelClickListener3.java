/*
 * Cancel button of the edit-topic dialog of a conference topic list: closes the dialog and keeps
 * the topic as it was.
 */
package app.core;

import android.view.View;

public final class CancelClickListener3 implements View.OnClickListener {
    final IssueListAdapter adapter;
    final CustomDialog dialog;

    public CancelClickListener3(IssueListAdapter adapter, CustomDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
