/*
 * Click handler that saves an edited agenda issue. Empty text shows an error toast and nothing is
 * sent. Otherwise the topic at the clicked position is replaced with the new text, keeping its
 * done flag. The whole topic list is then serialised as JSON and sent through the conference
 * service for the current meeting number. The dialog is dismissed on both paths.
 */
package app.core;

import android.os.Parcel;
import android.view.View;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.IssueBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.ArrayList;

public final class IssueClickListener implements View.OnClickListener {
    final IssueListAdapter adapter;
    final CustomDialog dialog;
    final int position;

    public IssueClickListener(IssueListAdapter adapter, CustomDialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The text is read from the adapter's issue edit field. Empty text ends the click after a
        // toast and dismissing the dialog.
        if(StringUtils2.isEmpty(IssueListAdapter.getIssueEditText(
                this.adapter).getText())) {
            ToastUtil.showError(IssueListAdapter.getAdapterContext(
                    this.adapter).getString(R.string.yhc_str_issue_no_empty), 0);
            this.dialog.dismiss();
            return;
        }

        String mMeetingNo = ConferenceService.getInstance().mMeetingNo;
        IssueListAdapter issueListAdapter = this.adapter;
        int position = this.position;
        String mIssue = IssueListAdapter.getIssueEditText(issueListAdapter)
                .getText()
                .toString();
        Parcel parcel = Parcel.obtain();
        IssueBean issueBean = new IssueBean(parcel);
        parcel.recycle();
        IssueBean.Topic topic = new IssueBean.Topic();
        topic.setTopic(mIssue);
        // Copies the done flag from the topic being replaced, so editing the text does not reset
        // completion.
        topic.setHaveDone(((IssueBean.Topic) issueListAdapter.getDatas().get(position)).getHaveDone());
        // The adapter's own list is changed before the request is sent, so the local list keeps
        // the edit whatever the server replies.
        issueListAdapter.getDatas().set(position, topic);
        issueBean.setTopics(issueListAdapter.getDatas());
        ArrayList<String> list = new ArrayList<>();
        // All topics travel together as one JSON string in a single-element list.
        list.add(ConferenceUtils.toJson(issueBean));
        IssueResultCallback callback = new IssueResultCallback(this);
        ConferenceService.updateConferenceTopic(mMeetingNo, list, callback);
        this.dialog.dismiss();

    }

    /**
     * Receives the update result. The callback body is empty, so the result code and info are not
     * used.
     */
    public static final class IssueResultCallback implements ConferenceInfoCallback {
        final IssueClickListener clickListener;

        public IssueResultCallback(IssueClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public final void onConferenceInfo(
                int code,
                ECConferenceInfo info) {
        }
    }
}
