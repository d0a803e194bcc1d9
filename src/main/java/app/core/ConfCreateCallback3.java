/*
 * Handles the result of creating a conference in YHCConfCreateActivity. It first re-enables the
 * two buttons, then branches on the result code: 200 runs the success path, a few specific codes
 * show their own messages, and any other code shows a generic failure. Last, when info is present,
 * it applies the suggested participant limit.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.YHCConfCreateActivity;

public final class ConfCreateCallback3 implements ConferenceInfoCallback {

    final YHCConfCreateActivity createActivity;

    public ConfCreateCallback3(YHCConfCreateActivity createActivity) {
        this.createActivity = createActivity;
    }

    @Override
    public final void onConferenceInfo(int code, ECConferenceInfo info) {
        // Re-enabling both buttons before the branch leaves them usable after a success and after
        // every kind of error.
        YHCConfCreateActivity.getConfirm(createActivity).setEnabled(true);
        YHCConfCreateActivity.getCreateMeeting(createActivity).setEnabled(true);
        // On success it shows a toast, broadcasts the local refresh action, opens the new
        // conference's detail screen, and after 1000 ms runs SwitchRunnable3 with this callback
        // and 1.
        if (code == 200) {
            ToastUtil.showSuccess(createActivity.getString(R.string.yhc_str_create_meeting_success));
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
            ConferenceManager.getInstance().openConfDetail(createActivity, info.getConferenceId());
            ECHandlerHelper.postDelayedRunnOnUI(new SwitchRunnable3(this, 1), 1000L);
        } else if (code == 814015) {
            // For this code no message is shown; the activity resets its default appointment time
            // instead.
            createActivity.setDefaultAppointmentTime();
        } else if (code == 814028) {
            ToastUtil.showError(createActivity.getString(com.yuntongxun.plugin.R.string.yhc_str_conflict_modify_meeting_time), 0);
        } else if (code == 814052) {
            ToastUtil.showError(createActivity.getString(R.string.yhc_str_maximum_concurrency_full_not_create_meeting), 0);
        } else if (814031 == code) {
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.R.string.str_yhc_license_not_can_use), 0);
        } else if (814053 == code) {
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.R.string.yhc_str_reserve_error_deactivate), 0);
        } else if (814011 == code) {
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.R.string.yhc_str_meeting_overpopulation), 0);
        } else {
            // Any code not listed above adds the number itself to the message, so code 500 shows
            // the create-failure text followed by "500".
            ToastUtil.showError(createActivity.getString(com.yuntongxun.plugin.R.string.create_conf_fail) + code, 0);
        }
        if (info == null) {
            return;
        }
        int suggestMaxMember = info.getSuggestMaxMember();
        // Negative suggestions are ignored. Zero and above update the activity's participant
        // limit.
        if (suggestMaxMember >= 0) {
            createActivity.updateParticipantLimit(suggestMaxMember);
        }
    }
}
