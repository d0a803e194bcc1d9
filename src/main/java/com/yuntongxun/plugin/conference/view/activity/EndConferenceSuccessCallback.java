/*
 * Handles the reply to the endMeeting call from EndConferenceClickListener. On 200 it posts a
 * ConferenceInviteTask for the listener's activity and invite notification to the UI thread; on
 * any other code it shows the ending-failure error toast.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;

import app.core.ActionResultCallback;
import app.core.ConferenceInviteTask;
import app.core.ToastUtil;

public final class EndConferenceSuccessCallback implements ActionResultCallback {
    final EndConferenceClickListener listener;

    public EndConferenceSuccessCallback(EndConferenceClickListener clickListener) {
        listener = clickListener;
    }


    @Override
    public final void onActionResult(int i) {
        ConfRunningActivity activity = listener.activity;
        ECConferenceInviteNotification notification = listener.info;
        if (i == 200) {
            // The task runs 1000 ms later on the UI thread, not inside this callback.
            ECHandlerHelper.postDelayedRunnOnUI(new ConferenceInviteTask(activity, notification), 1000L);
        } else {
            ToastUtil.showError(activity.getString(R.string.yhc_str_ending_failure), 0);
        }
    }
}
