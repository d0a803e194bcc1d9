package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

/**
 * Handles the SDK result of deleting a conference. On success it refreshes the history list and
 * tears down the local conference if it is still the current one. On failure it shows a tip only
 * when failedToClear is set. In every case the callback, if any, gets the error code last.
 */
public final class DeleteConferenceListener implements ECConferenceManager.OnDeleteConferenceListener {
    final boolean alsoCreate;
    final String meetingNo;
    final boolean failedToClear;
    final ActionResultCallback callBack;

    /**
     * alsoCreate is always false here, so the handling below depends only on whether the service
     * instance exists.
     */
    public DeleteConferenceListener(String meetingNo, boolean failedToClear, ActionResultCallback callBack) {
        this.alsoCreate = false;
        this.meetingNo = meetingNo;
        this.failedToClear = failedToClear;
        this.callBack = callBack;
    }

    @Override
    public final void onDeleteConference(ECError error) {
        Logger6.logDebugFormatted("ConferenceService", "onDeleteConference:%s", error);
        if (ConferenceService.peekInstance() != null &&  !alsoCreate) {
            int erorCode = error.errorCode;
            // Code 814006 is handled the same as 200, as a successful end.
            if (erorCode == 200 || erorCode == 814006) {
                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_histroy_list");
                AppLog.log("ConferenceService结束解散会议会议成功 disMeeting -> 广播刷新会议历史列表");
                // Tear-down happens only when the meeting state update returns true. It also
                // requires the stored meeting number to still match the current meeting, so a late
                // result for another meeting leaves the active one alone.
                if (ConferenceService.updateMeetingState()) {
                    if (meetingNo.equals(ConferenceService.getInstance().mMeetingNo)) {
                        (ConferenceService.peekInstance()).destroyConference();
                    }
                }
            }else if (failedToClear) {
                AppLog.log("ConferenceService结束解散会议会议失败 disMeeting -> ");
                if (ConferenceService.peekInstance().mUIStub != null) {
                    (ConferenceService.peekInstance().mUIStub).onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_end_meeting_fail) + error.errorCode);
                    (ConferenceService.peekInstance().mUIStub).onConferenceEvent(-1, "");
                }
                if (ConferenceService.updateMeetingState()) {
                    if (meetingNo.equals((ConferenceService.getInstance()).mMeetingNo)) {
                        ConferenceService.peekInstance().destroyConference();
                    }
                }
            }
        }
        
        // The callback is told the code even when the service instance is gone or the failure was
        // not shown.
        ActionResultCallback callBack = this.callBack;
        if (callBack != null) {
            callBack.onActionResult(error.errorCode);
        }
    }
}
