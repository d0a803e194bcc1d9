/*
 * Reports the result of the extend-duration request started by ExtendDurationClickListener. Error
 * code 200 shows the delay-success string and any other code the delay-failure string, both
 * through ToastUtil.showSuccess.
 */
package com.yuntongxun.plugin.conference.view.activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.R;

import app.core.ToastUtil;

public final class ExtendDurationCallback implements ECConferenceManager.OnExtendDurationInConferenceListener {
    final ExtendDurationClickListener listener;

    public ExtendDurationCallback(ExtendDurationClickListener clickListener) {
        listener = clickListener;
    }

    @Override
    public final void onExtendDurationInConference(ECError error, ECConferenceInfo conferenceInfo) {
        // The returned conference info is not read; only the error code chooses the message.
        if (error.errorCode == 200) {
            ToastUtil.showSuccess(listener.activity.getString(R.string.yhc_str_delay_success));
        } else {
            ToastUtil.showSuccess(listener.activity.getString(R.string.yhc_str_delay_failure));
        }
    }
}
