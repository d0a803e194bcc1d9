/*
 * Answer to extending the running conference from the hardware control screen's delay dialog:
 * code 200 shows the delay-success text, any other code the delay-failure text.
 */
package app.core;

import android.app.Activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.common.R;

public final class ExtendDurationCallback implements ECConferenceManager.OnExtendDurationInConferenceListener {
    private final Activity activity;

    /** source is the screen's code for the request (2 for the delay dialog). */
    public ExtendDurationCallback(Activity activity, int source) {
        this.activity = activity;
    }

    @Override
    public void onExtendDurationInConference(ECError error, ECConferenceInfo conferenceInfo) {
        if (activity.isFinishing()) {
            return;
        }
        ToastUtil.showSuccess(activity.getString(error != null && error.errorCode == 200
                ? R.string.yhc_str_delay_success : R.string.yhc_str_delay_failure));
    }
}
