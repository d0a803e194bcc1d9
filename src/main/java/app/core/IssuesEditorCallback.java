/*
 * Keeps a reference to the issues editor view and is typed as IssueItemAdapter's issue listener.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.ui.YHCIssuesEditorView;

public final class IssuesEditorCallback implements IssueItemAdapter.IssueListener {
   final YHCIssuesEditorView editorView;

   public IssuesEditorCallback(YHCIssuesEditorView editorView) {
      this.editorView = editorView;
   }
}
