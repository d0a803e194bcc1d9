/*
 * Handles the result of a meeting-issues update for YHCIssuesEditorView. Loading is switched off
 * first, whatever the outcome. Code 200 refreshes the adapter, 814005 shows a no-permission toast,
 * and any other code shows the update-failed text followed by that code.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.ui.YHCIssuesEditorView;

public final class YHCIssuesUpdateCallback implements ConferenceInfoCallback {
    final YHCIssuesEditorView editorView;

    public YHCIssuesUpdateCallback(YHCIssuesEditorView view) {
        this.editorView = view;
    }

    @Override
    public final void onConferenceInfo(int resultCode, ECConferenceInfo conferenceInfo) {
        int mode = YHCIssuesEditorView.MODE_NONE;
        this.editorView.notifyLoadingChanged(false);
        if (resultCode == 200) {
            YHCIssuesEditorView.getAdapter(this.editorView).notifyDataSetChanged();
        } else if (resultCode == 814005) {
            ToastUtil.showError(this.editorView.getResString(R.string.yhc_not_permissions), 0);
        } else {
            // For example, code 500 produces the failure text, a space, then 500.
            StringBuilder message = new StringBuilder();
            message.append(this.editorView.getResString(R.string.yhc_str_update_meeting_issues_failed));
            message.append(" ");
            message.append(resultCode);
            ToastUtil.showError(message.toString(), 0);
        }
    }
}
