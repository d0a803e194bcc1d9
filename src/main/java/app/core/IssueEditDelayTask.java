/*
 * Run shortly after the topic editor added an empty row: tells the editor's listener that the
 * keyboard is wanted, so the new row can be typed into at once.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.ui.YHCIssuesEditorView;

public final class IssueEditDelayTask implements Runnable {
    private final YHCIssuesEditorView view;

    public IssueEditDelayTask(YHCIssuesEditorView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.notifyEditStatusChanged(true);
    }
}
