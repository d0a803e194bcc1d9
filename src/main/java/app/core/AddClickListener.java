/*
 * Click on a conference topic screen's add button or empty area: opens the add-topic dialog of
 * the fragment (which itself does nothing outside a running conference).
 */
package app.core;

import android.view.View;

public final class AddClickListener implements View.OnClickListener {
    final ConfIssueFragment fragment;

    public AddClickListener(ConfIssueFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        ConfIssueFragment.showChangeIssueDialog(this.fragment);
    }
}
