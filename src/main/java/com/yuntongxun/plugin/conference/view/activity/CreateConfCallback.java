/*
 * Handles the result of creating a conference on the start-and-reserve screen. It first re-enables
 * the confirm and create buttons and then branches on the code. On 200 it announces success,
 * broadcasts a current-list refresh, opens the detail page and finishes this screen a second
 * later. A few specific codes get their own handling, and any other code shows a generic failure
 * with the code appended.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Intent;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.R;

import app.core.AppContextHolder;
import app.core.ConferenceInfoCallback;
import app.core.ToastUtil;

public final class CreateConfCallback implements ConferenceInfoCallback {
    final YHCConfStartAndReserveActivity activity;

    public CreateConfCallback(YHCConfStartAndReserveActivity yHCConfStartAndReserveActivity) {
        this.activity = yHCConfStartAndReserveActivity;
    }

    @Override
    public final void onConferenceInfo(int i, ECConferenceInfo eCConferenceInfo) {
        // The buttons are re-enabled before the branching, so every outcome, failures included,
        // leaves them usable again.
        YHCConfStartAndReserveActivity.getConfirm(this.activity).setEnabled(true);
        YHCConfStartAndReserveActivity.getCreateMeeting(this.activity).setEnabled(true);
        if (i == 200) {
            ToastUtil.showSuccess(this.activity.getString(R.string.yhc_str_create_meeting_success));
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
            Intent intent = new Intent(this.activity, YHCConfDetailActivity.class);
            intent.putExtra("newConfDetailActivity_conference_id", eCConferenceInfo.getConferenceId());
            intent.putExtra("newConfDetailActivity_conference_enter_mettinglive",
                    YHCConfStartAndReserveActivity.getEnterMeetingLive(this.activity).isSwitchChecked());
            // Members are attached only when the activity has a netConference; otherwise the
            // detail page receives just the id and the live-entry switch state.
            if (this.activity.netConference != null) {
                intent.putParcelableArrayListExtra("CONFERENCE_MEMBERS", this.activity.memberList);
            }
            this.activity.startActivity(intent);
            // The finish is deferred 1000 ms on the UI thread through FinishActivityRunnable
            // instead of calling finish() here.
            ECHandlerHelper.postDelayedRunnOnUI(new FinishActivityRunnable(this), 1000L);
        } else if (i == 814015) {
            this.activity.resetAppointmentTime();
        } else if (i == 814028) {
            ToastUtil.showError(this.activity.getString(com.yuntongxun.plugin.R.string.yhc_str_conflict_modify_meeting_time), 0);
        } else if (i == 814052) {
            ToastUtil.showError(this.activity.getString(R.string.yhc_str_maximum_concurrency_full_not_create_meeting), 0);
        } else if (i == 814031) {
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.R.string.str_yhc_license_not_can_use), 0);
        } else {
            // For example, code 500 yields the create_conf_fail text followed directly by 500.
            ToastUtil.showError(this.activity.getString(com.yuntongxun.plugin.R.string.create_conf_fail) + i, 0);
        }
        // This runs after every branch. A non-null info with a suggested maximum of zero or more
        // is passed to the activity, while a null info or a negative value skips the call.
        if (eCConferenceInfo != null && eCConferenceInfo.getSuggestMaxMember() >= 0) {
            this.activity.applySuggestMaxMember(eCConferenceInfo.getSuggestMaxMember());
        }
    }
}
