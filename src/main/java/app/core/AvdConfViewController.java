/*
 * Brings the audio/video conference screen's bars into play: while the meeting is being set up
 * the top and bottom bars ignore taps; once the meeting is ready (a short countdown after it is
 * created or joined) they take taps again, the top bar shows the meeting name and the bottom bar
 * the member count, and the live/record bar shows while the meeting is live or recorded (recording state 1 running, 2 paused).
 * performTest (the screen's test button) writes the meeting's state to the log and a toast.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;
import com.yuntongxun.plugin.conference.view.ui.TeleInActionTopBar;

import java.util.List;

public final class AvdConfViewController {
    private final Activity activity;
    private final TeleInActionTopBar topBar;
    private final ConfControlBar bottomBar;
    private final FrameLayout liveAndRecordBar;

    public AvdConfViewController(Activity activity, TeleInActionTopBar topBar, ConfControlBar bottomBar, FrameLayout liveAndRecordBar) {
        this.activity = activity;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.liveAndRecordBar = liveAndRecordBar;
        if (topBar != null) {
            topBar.setCanClick(false);
        }
        if (bottomBar != null) {
            bottomBar.setCanClick(false);
        }
    }

    public void onConferenceReady() {
        if (activity.isFinishing()) {
            return;
        }
        ConferenceService service = ConferenceService.getInstance();
        if (topBar != null) {
            topBar.setCanClick(true);
            topBar.setMainNickName(service.confName);
        }
        if (bottomBar != null) {
            bottomBar.setCanClick(true);
            bottomBar.setMemberNumber(joinedCount());
        }
        if (liveAndRecordBar != null) {
            liveAndRecordBar.setVisibility(service.confLiveState == 1 || service.recordingState != 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void performTest() {
        ConferenceService service = ConferenceService.getInstance();
        String state = "meeting " + service.mMeetingNo + " (" + service.confName + "): " + joinedCount() + " joined, live state "
                + service.confLiveState + ", recording state " + service.recordingState;
        AppLog.log("AvdConfViewController performTest " + state);
        ToastUtil.showPlain(state);
    }

    private static int joinedCount() {
        List<NetMeetingMember> members = ConferenceService.getMembers();
        int count = 0;
        if (members != null) {
            for (NetMeetingMember member : members) {
                if (member != null && member.isJoined()) {
                    count++;
                }
            }
        }
        return count;
    }
}
