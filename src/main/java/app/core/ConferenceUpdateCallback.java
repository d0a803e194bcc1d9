/*
 * Handles the result of a conference info update for YtxModifyConferenceInfoActivity. On success
 * it shows a toast, broadcasts a local refresh of the conference list and closes the screen; on
 * failure it only shows an error toast.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.view.activity.YtxModifyConferenceInfoActivity;

/**
 * 更新视讯会议回调
 */
public final class ConferenceUpdateCallback implements ConferenceInfoCallback {
    final YtxModifyConferenceInfoActivity activity;

    public ConferenceUpdateCallback(YtxModifyConferenceInfoActivity modifyConferenceInfoActivity) {
        this.activity = modifyConferenceInfoActivity;
    }

    @Override
    public void onConferenceInfo(int status, ECConferenceInfo conferenceInfo) {

        // With no network the result is dropped silently: no toast is shown and the activity stays
        // open.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            return;
        }
        // Only status 200 counts as success; any other status shows a failure toast and keeps the
        // activity open so it can be retried.
        if (status == 200) {
            ToastUtil.showSuccess(activity.getString(R.string.yhc_str_update_meeting_success));
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
            activity.finish();
        } else {
            ToastUtil.showError("更新失败", 0);
        }
    }
}
