/*
 * Passes the issue editor's states to the conference detail activity: posting shows or dismisses a
 * dialog, and keyboard visibility opens or hides the soft keyboard.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;
import com.yuntongxun.plugin.conference.view.ui.YHCIssuesEditorView;

/**
 * 发布议题编辑器的事件回调
 *
 */
public final class IssuesEditorListener implements YHCIssuesEditorView.EditIssueListener {

    final YHCConfDetailActivity activity;

    public IssuesEditorListener(YHCConfDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * 正在提交状态回调
     */
    @Override
    public void onPostingStateChanged(boolean posting) {
        if (posting) {
            activity.showPostingDialog();
        } else {
            activity.dismissDialog();
        }
    }

    @Override
    public void onKeyboardStateChanged(boolean visible) {
        // The soft input is toggled only when the keyboard is not already shown, since toggling an
        // open keyboard would close it.
        if (visible && !YHCConfDetailActivity.isKeyboardShown(activity)) {
            activity.toggleSoftInput();
        } else if (!visible) {
            activity.hideSoftKeyboard();
        }
    }
}
