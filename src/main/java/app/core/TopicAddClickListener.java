/*
 * Confirms the add-topic dialog on a conference issue screen. It checks that text was entered and
 * refuses a fourth topic. Otherwise it sends the edited topics for the current meeting through
 * ConferenceService, with MeetingEditCallback reporting failures.
 */
package app.core;

import android.view.View;
import android.widget.Toast;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class TopicAddClickListener implements View.OnClickListener {
    final ConfIssueFragment fragment;
    final CustomDialog dialog;

    public TopicAddClickListener(ConfIssueFragment fragment, CustomDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        // Empty input shows an error and leaves the dialog open so the text can be corrected.
        if (StringUtils2.isEmpty(ConfIssueFragment.getIssueEditText(fragment).getText())) {
                int stringId = R.string.yhc_str_issue_no_empty;
            ToastUtil.showError(fragment.getString(stringId), Toast.LENGTH_SHORT);
        } else if (ConfIssueFragment.getAdapter(fragment).getDatas().size() == 3) {
            // With exactly three topics already listed, the input is refused and the dialog is
            // closed.
            ToastUtil.showError(fragment.getString(R.string.yhc_str_only_three_topics_added), Toast.LENGTH_SHORT);
            dialog.dismiss();
        } else {
            String mMeetingNo = ConferenceService.getInstance().mMeetingNo;
            ConfIssueFragment issueFragment = fragment;
            ConferenceService.updateConferenceTopic(mMeetingNo, issueFragment.createTopics(ConfIssueFragment.getIssueEditText(issueFragment).getText().toString()), new MeetingEditCallback(this));
            dialog.dismiss();
        }
    }
}
