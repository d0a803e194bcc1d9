/*
 * Routes clicks on the child views of an issue-list row by view id: checking, confirming,
 * deleting, or reopening an issue for editing. The row's item is always read from the editor
 * view's own adapter at the clicked position.
 */
package app.core;

import android.view.View;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.IssueItem;
import com.yuntongxun.plugin.conference.view.ui.YHCIssuesEditorView;

public final class IssueItemChildClickListener implements com.chad.library.adapter.base.listener.OnItemChildClickListener {
    final YHCIssuesEditorView editorView;

    public IssueItemChildClickListener(YHCIssuesEditorView editorView) {
        this.editorView = editorView;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        IssueItem issueItem = (IssueItem) YHCIssuesEditorView.getAdapter(this.editorView).getData().get(position);
        // A null row ends the click for every button.
        if (issueItem == null) {
            return;
        }
        if (viewId == R.id.issuer_ischeck) {
            YHCIssuesEditorView.toggleIssueStatus(this.editorView, issueItem);
        } else if (viewId == R.id.confirmIssueIcon) {
            YHCIssuesEditorView.confirmIssueItem(this.editorView, position, issueItem);
        } else if (viewId == R.id.deleteIssueIcon) {
            // The removal needs a network save; focus is cleared and typed text kept before the row
            // leaves the adapter; if no issues remain afterwards, the add button becomes visible
            // (0 is View.VISIBLE).
            YHCIssuesEditorView.markNeedNetSave(this.editorView);
            YHCIssuesEditorView.clearEditFocus(this.editorView);
            YHCIssuesEditorView.syncItemTexts(this.editorView);
            YHCIssuesEditorView.getAdapter(this.editorView).remove(position);
            if (YHCIssuesEditorView.getAdapter(this.editorView).getData().isEmpty()) {
                YHCIssuesEditorView.getAddMoreIssueIcon(this.editorView).setVisibility(View.VISIBLE);
            }
        } else if (viewId == R.id.confIssueEt
                && YHCIssuesEditorView.getAdapter(this.editorView).isEdit()
                && issueItem.getComplete()) {
            // Reached only in edit mode and only for a completed item: empty rows are removed,
            // focus returns 100 ms later on the UI thread, and the item is marked incomplete
            // before the list redraws.
            YHCIssuesEditorView.clearEditFocus(this.editorView);
            this.editorView.removeEmptyItems();
            ECHandlerHelper.postDelayedRunnOnUI(new IssueEditDelayTask(this.editorView), 100L);
            issueItem.setComplete(false);
            adapter.notifyDataSetChanged();
        }
    }
}
