/*
 * Handles the result of saving issue text from the issues editor view. Loading is always turned
 * off. Code 200 resets the editor's edit state, and any other code shows a save-failed toast that
 * includes the code. The optional caller callback receives the code in both cases.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.ui.YHCIssuesEditorView;

public final class IssuesSaveListener implements ConferenceInfoCallback {
    final YHCIssuesEditorView view;
    final ActionResultCallback callBack;

    public IssuesSaveListener(YHCIssuesEditorView view, ActionResultCallback callBack) {
        this.view = view;
        this.callBack = callBack;
    }

    @Override
    public final void onConferenceInfo(int code, ECConferenceInfo info) {
        YHCIssuesEditorView editorView = this.view;
        int mode = YHCIssuesEditorView.MODE_NONE;
        editorView.notifyLoadingChanged(false);
        if (code == 200) {
            YHCIssuesEditorView.resetEditState(this.view);
        } else {
            ToastUtil.showError(this.view.getResString(R.string.ytx_save_file_failed) + " " + code, 0);
        }
        ActionResultCallback callback = this.callBack;
        // The callback may be null, in which case it is skipped.
        if (callback != null) {
            callback.onActionResult(code);
        }
    }
}
