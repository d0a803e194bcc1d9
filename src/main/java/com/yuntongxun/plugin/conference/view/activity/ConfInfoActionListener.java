/*
 * Finishes a conference creation once ConferenceService.transferFiles reports back, using the
 * conference info captured by ReStartConfCreateListener.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;

import app.core.ActionResultCallback;

public final class ConfInfoActionListener implements ActionResultCallback {
    final ReStartConfCreateListener this$1;
    final ECConferenceInfo val$conferenceInfo;

    public ConfInfoActionListener(ReStartConfCreateListener this$1, ECConferenceInfo conferenceInfo) {
        this.this$1 = this$1;
        this.val$conferenceInfo = conferenceInfo;
    }

    @Override // app.core.ActionResultCallback
    public final void onActionResult(int reason) {
        // The reason code is ignored, so startConfDetail runs whatever result the transfer reports.
        ReStartConfActivity.startConfDetail(this.this$1.this$0, this.val$conferenceInfo);
    }
}
