/*
 * Handles the meeting-dismiss callback. Nothing happens when there is no meeting service. Error
 * code 200 clears the meeting state. Any other code sends a failure message and event -1 to the
 * service's UI callback, if there is one.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.plugin.phonemeeting.conf.PhoneMeetingService;

public class MeetingDismissListener implements ECMeetingManager.OnDeleteMeetingListener {
    @Override
    public void onMeetingDismiss(ECError error, String groupId) {

        if (PhoneMeetingService.getCurrentService() == null)
            return;

        //退出会议成功
        if (error.errorCode == 200) {
            PhoneMeetingService.clearMeetingState(PhoneMeetingService.getCurrentService());
        } else {
            if (PhoneMeetingService.getUiCallback(PhoneMeetingService.getCurrentService()) != null) {
                PhoneMeetingService.getUiCallback(PhoneMeetingService.getCurrentService()).showMessage("退出会议失败，请稍后重试");
                PhoneMeetingService.getUiCallback(PhoneMeetingService.getCurrentService()).onMeetingEvent(-1, null);
            }
        }
    }
}
