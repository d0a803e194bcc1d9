/*
 * Handles the meeting-dismiss callback. Nothing happens when c_2.a() is null. Error code 200 is
 * passed to c_2.f. Any other code sends a failure message and event -1 to the object from c_2.d,
 * if that object is not null.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.plugin.phonemeeting.conf.c_2;

public class MeetingDismissListener implements ECMeetingManager.OnDeleteMeetingListener {
    @Override
    public void onMeetingDismiss(ECError error, String groupId) {

        if (c_2.a() == null)
            return;

        //退出会议成功
        if (error.errorCode == 200) {
            c_2.f(c_2.a());
        } else {
            if (c_2.d(c_2.a()) != null) {
                c_2.d(c_2.a()).b("退出会议失败，请稍后重试");
                c_2.d(c_2.a()).onMeetingEvent(-1, null);
            }
        }
    }
}
