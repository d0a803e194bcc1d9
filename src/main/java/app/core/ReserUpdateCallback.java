/*
 * Result of updating an existing reservation from YHCReserConfActivity, handled as
 * UpdateConfResultListener does for YHCUpdateConfActivity: the confirm button is enabled again; on
 * 200 a success toast, the refresh action for the conference list and the screen closes; 814015
 * moves the time to the earliest allowed one; 814028 reports a time conflict; any other code is
 * shown after the failure text.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

public final class ReserUpdateCallback implements ConferenceInfoCallback {
    final YHCReserConfActivity activity;

    public ReserUpdateCallback(YHCReserConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConferenceInfo(int code, ECConferenceInfo info) {
        YHCReserConfActivity.getConfirmButton(activity).setEnabled(true);
        if (code == 200) {
            ToastUtil.showSuccess(activity.getString(R.string.yhc_str_update_meeting_success));
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
            activity.finish();
        } else if (code == 814015) {
            YHCReserConfActivity.resetToEarliestTime(activity);
        } else if (code == 814028) {
            ToastUtil.showError(activity.getString(R.string.yhc_str_conflict_modify_meeting_time), 0);
        } else {
            ToastUtil.showError(activity.getString(R.string.yhc_str_update_meeting_fail) + code, 0);
        }
    }
}
