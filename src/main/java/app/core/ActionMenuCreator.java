/*
 * Fills an action menu for an IssueListAdapter row with two entries: id 1 for the modify text and
 * id 2 for the delete text, both read from the adapter's context.
 */
package app.core;

import com.yuntongxun.plugin.R;

public final class ActionMenuCreator implements ActionMenu.ActionMenuListener {
    final IssueListAdapter adapter;

    public ActionMenuCreator(IssueListAdapter issueListAdapter) {
        this.adapter = issueListAdapter;
    }

    @Override
    public final void OnCreateActionMenu(ActionMenu actionMenu) {
        actionMenu.add(1, ((CommonAdapter) this.adapter).mContext.getResources().getString(R.string.yhc_modify_text));
        actionMenu.add(2, ((CommonAdapter) this.adapter).mContext.getResources().getString(R.string.yhc_delete_text));
    }
}
