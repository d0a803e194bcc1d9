/*
 * Handles the reply to a conference update. The submit button is re-enabled first, so every
 * outcome allows another attempt, and then the code branches on the result code.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.YHCUpdateConfActivity;

public final class UpdateConfCallback implements ConferenceInfoCallback {
    final YHCUpdateConfActivity this$0;

    public UpdateConfCallback(YHCUpdateConfActivity yHCUpdateConfActivity) {
        this.this$0 = yHCUpdateConfActivity;
    }

    @Override // app.core.ConferenceInfoCallback
    public final void onConferenceInfo(int i, ECConferenceInfo eCConferenceInfo) {
        YHCUpdateConfActivity.getConfirmButton(this.this$0).setEnabled(true);
        // On 200 it shows a toast, broadcasts refresh_conf_now_list, opens the conference detail
        // and posts a TaskRunner (kind 0: finish the screen) to the UI thread after 1000 ms.
        if (i == 200) {
            ToastUtil.showSuccess(this.this$0.getString(R.string.yhc_str_create_meeting_success));
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
            ConferenceManager.getInstance();
            ConferenceManager.openConfDetail(this.this$0, eCConferenceInfo.getConferenceId());
            ECHandlerHelper.postDelayedRunnOnUI(new TaskRunner(this, 0), 1000L);
        } else if (i == 814015) {
            YHCUpdateConfActivity.resetToEarliestTime(this.this$0);
        } else if (i == 814028) {
            ToastUtil.showError(this.this$0.getString(com.yuntongxun.plugin.R.string.yhc_str_conflict_modify_meeting_time), 0);
        } else {
            // Any other code is appended to the failure text; e.g. code 500 shows create_conf_fail
            // followed by 500.
            ToastUtil.showError(this.this$0.getString(com.yuntongxun.plugin.R.string.create_conf_fail) + i, 0);
        }
    }
}
