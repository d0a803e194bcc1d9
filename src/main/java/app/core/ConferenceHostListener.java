/*
 * Handles the result of a request to make a member the conference host. Any error code other than
 * 200 is reported to the callback and shown as a failure toast; success shows a toast with the new
 * host's display name.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConferenceHostListener implements ECConferenceManager.OnConferenceCommonListener {
    public final ActionResultCallback callback;
    public final com.yuntongxun.plugin.conference.bean.NetMeetingMember member;

    public ConferenceHostListener(NetMeetingMember netMeetingMember, ActionResultCallback callback) {
        this.member = netMeetingMember;
        this.callback = callback;
    }

    @Override
    public final void onConferenceCommon(ECError error, String str) {
        String deleteConfNo = ConferenceService.DELETE_CONF_NO;
        // Only the failure path notifies the callback; on success it is not called.
        if (error.errorCode != 200) {
            this.callback.onActionResult(error.errorCode);
            ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_failed_set_host));
            return;
        }
        ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_become_host, new Object[]{member.getDisplayName()}));
    }
}
