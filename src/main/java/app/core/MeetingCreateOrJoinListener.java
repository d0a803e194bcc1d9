/*
 * Handles the result of creating or joining a phone meeting by updating the PhoneMeetingService
 * singleton. On success it records the current time, stores the meeting number and invites the
 * service's member list. It then reports success or failure to the service's UI callback whenever
 * both the service and the callback exist.
 */
package app.core;

import android.util.Log;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.plugin.phonemeeting.conf.PhoneMeetingService;

public class MeetingCreateOrJoinListener implements ECMeetingManager.OnCreateOrJoinMeetingListener {

    @Override
    public final void onCreateOrJoinMeeting(ECError error, String meetingNo) {
        Log.e(".PhoneMeetingService", AppLogger.format("onCreateOrJoinMeeting " + error.errorCode + "=" + meetingNo));
        // Only error code 200 counts as success; any other code skips the bookkeeping and the
        // invite.
        if (error.errorCode == 200 && PhoneMeetingService.getInstance() != null) {
            PhoneMeetingService.setDuration(PhoneMeetingService.getInstance(), System.currentTimeMillis());
            PhoneMeetingService.getInstance().mMeetingNo = meetingNo;
            PhoneMeetingService.getInstance().inviteMembersToMeeting(PhoneMeetingService.getInstance().mMembers);
        }

        if (PhoneMeetingService.getInstance() != null && PhoneMeetingService.getUiCallback(PhoneMeetingService.getInstance()) != null) {
            PhoneMeetingService.getUiCallback(PhoneMeetingService.getInstance()).onMeetingCreated(error.errorCode == 200);
        }
    }
}
