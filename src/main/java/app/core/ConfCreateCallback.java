/*
 * Result of reserving a new conference in an entity room from YHCReserEntityConfActivity, the
 * create counterpart of the update handling in CallbackDispatcher: on 200 a success toast, the
 * refresh action for the conference list, RESULT_OK and the screen closes; every code then goes to
 * showReserveError with command type 1 (create), which toasts the failures.
 */
package app.core;

import android.app.Activity;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.YHCReserEntityConfActivity;

public final class ConfCreateCallback implements ConferenceInfoCallback {
    final YHCReserEntityConfActivity activity;

    public ConfCreateCallback(YHCReserEntityConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConferenceInfo(int code, ECConferenceInfo info) {
        if (code == 200) {
            ToastUtil.showSuccess(activity.getString(R.string.yhc_str_create_meeting_success));
            AppContextHolder.sendBroadcastAction("com.yuntongxun.action.intent.refresh_conf_now_list");
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        activity.showReserveError(code, 1);
    }
}
