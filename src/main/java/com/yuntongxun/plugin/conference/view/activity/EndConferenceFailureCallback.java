/*
 * Handles the reply to the quitConference2 call from EndConferenceClickListener in the same way
 * EndConferenceSuccessCallback handles endMeeting. A 200 code posts a ConferenceInviteTask to the
 * UI thread one second later, and any other code shows the ending-failure toast.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;

import app.core.ActionResultCallback;
import app.core.ConferenceInviteTask;
import app.core.ToastUtil;

public final class EndConferenceFailureCallback implements ActionResultCallback {
    final EndConferenceClickListener listener;

    public EndConferenceFailureCallback(EndConferenceClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void onActionResult(int i) {
        // The activity and notification come from the listener that started the request.
        ConfRunningActivity activity = listener.activity;
        ECConferenceInviteNotification notification = listener.info;
        if (i == 200) {
            ECHandlerHelper.postDelayedRunnOnUI(new ConferenceInviteTask(activity, notification), 1000L);
        } else {
            ToastUtil.showError(activity.getString(R.string.yhc_str_ending_failure), 0);
        }
    }
}
