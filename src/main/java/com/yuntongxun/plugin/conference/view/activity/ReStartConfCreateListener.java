/*
 * Handles the result of creating a conference from ReStartConfActivity. The create button is
 * re-enabled on every outcome. On 200 a success toast is shown. When transfer files are set, they
 * are moved into the new conference first, and ConfInfoActionListener then calls onConfCreated.
 * Otherwise onConfCreated runs at once.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.common.R;

import app.core.ConferenceInfoCallback;
import app.core.ToastUtil;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ReStartConfCreateListener implements ConferenceInfoCallback {
    final ReStartConfActivity this$0;

    public ReStartConfCreateListener(ReStartConfActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // app.core.ConferenceInfoCallback
    public final void onConferenceInfo(int reason, ECConferenceInfo conferenceInfo) {
        ReStartConfActivity.getConfirm(this.this$0).setEnabled(true);
        if (reason == 200) {
            ToastUtil.showSuccess(this.this$0.getString(R.string.yhc_str_create_meeting_success));
            if (ReStartConfActivity.getFileIds(this.this$0) != null) {
                // The created conference info is captured so onConfCreated can run after the
                // transfer reports back.
                ConferenceService.transferConfFiles(ReStartConfActivity.getLastConfId(this.this$0), ReStartConfActivity.getFileIds(this.this$0), conferenceInfo.getConferenceId(), new ConfInfoActionListener(this, conferenceInfo));
                return;
            } else {
                ReStartConfActivity.startConfDetail(this.this$0, conferenceInfo);
                return;
            }
        }
        // Code 814015 has its own conflict handler. Any other failing code is appended to the
        // failure text of the error toast.
        if (reason == 814015) {
            ReStartConfActivity.resetAppointmentTime(this.this$0);
        } else {
            ToastUtil.showError(this.this$0.getString(com.yuntongxun.plugin.R.string.create_conf_fail) + reason, 0);
        }
    }
}
