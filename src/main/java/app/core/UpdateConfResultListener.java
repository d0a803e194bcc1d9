/*
 * Reacts to the result of a conference update request for YHCUpdateConfActivity, choosing a toast,
 * a dialog or closing the screen by status code.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class UpdateConfResultListener implements ConferenceInfoCallback {
    final YHCUpdateConfActivity activity;

    public UpdateConfResultListener(YHCUpdateConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConferenceInfo(int status, ECConferenceInfo conferenceInfo) {
        // With no network connection nothing happens at all, not even re-enabling the submit
        // button.
        if (NetworkUtils.isConnected(this.activity)) {
            YHCUpdateConfActivity.getConfirmButton(activity).setEnabled(true);
            if (status == 200) {
                ToastUtil.showSuccess(activity.getString(R.string.yhc_str_update_meeting_success));
                // The refresh broadcast goes out when the activity holds either a non-empty
                // conference name or a conference id other than -1.
                if (YHCUpdateConfActivity.getNowTheme(activity).length() > 0 || YHCUpdateConfActivity.getConfId(activity) != -1L) {
                    AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
                }

                activity.finish();
            } else if (status == 814015) {
                YHCUpdateConfActivity.resetToEarliestTime(activity);
            } else if (status == 814028) {
                ToastUtil.showError(activity.getString(R.string.yhc_str_conflict_modify_meeting_time), 0);
            } else if (status == 814052) {
                this.activity.refreshMemberLimit();
                ToastUtil.showError(activity.getString(R.string.yhc_str_maximum_concurrent_number), 0);
            } else {
                // Any other status is appended to the failure text, so a status of 500 ends the
                // message with 500.
                ToastUtil.showError(this.activity.getString(R.string.yhc_str_update_meeting_fail) + status, 0);
            }

            // This runs for every status, including after finish on success; negative suggestions
            // are ignored.
            if (conferenceInfo != null && conferenceInfo.getSuggestMaxMember() >= 0) {
                YHCUpdateConfActivity.updateMaxParticipants(activity, conferenceInfo.getSuggestMaxMember());
            }

        }
    }
}
