/*
 * J29's entry on the work tab: 白板协同 (app 4) opens the meeting colleague picker (its list: the
 * recent conversations, so a colleague wrote first); the picked colleague's meeting is created and
 * its screen opens with the user as its creator. Once joined, the bottom bar's share button opens
 * the meeting's whiteboard: a room for the meeting on the engine, shown from page 1 (as the call's
 * board in WhiteboardJobTest).
 */
package com.yuntongxun.wbss.custom;

import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.meeting.MeetingSelectContacts;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkApps;
import com.yuntongxun.wbsssdk.ECWbss;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.WhiteboardSession;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class WhiteboardAppJobTest {

    private static final String PEER = "13800000002";

    private boolean board;

    @After
    public void stop() {
        if (board) {
            ECWbss.uninit();
        }
        BusinessServer.stop();
    }

    @Test
    public void theWorkBenchWhiteboardAppStartsAMeetingWithThePickedColleague() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ShellJobs.ME, "在吗");
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        Activity picker = ImJobsTest.open(WorkApps.open(main, "白板协同"));
        assertEquals(MeetingSelectContacts.class, picker.getClass());
        ImJobsTest.pick(picker, PEER);
        ImJobsTest.view(picker, "btn_confirm").performClick();
        idle();
        Intent meeting = nextStarted();
        assertNotNull("no meeting screen", meeting);
        assertEquals(MemberInMeetingActivity.class.getName(), meeting.getComponent().getClassName());
        assertTrue(meeting.getBooleanExtra("confrunningactivity_is_creator", false));
        MemberInMeetingActivity screen = Robolectric.buildActivity(MemberInMeetingActivity.class, meeting).setup().get();
        waitFor("the meeting was not made", () -> ConferenceService.getInstance().mMeetingNo != null
                && !ConferenceService.getInstance().mMeetingNo.isEmpty());
        assertTrue(ConferenceService.getInstance().YHCConfMember_list.stream().anyMatch(m -> PEER.equals(m.getAccount())));

        // The bottom bar's share button opens the meeting's whiteboard with a room, from page 1.
        ConfControlBar bar = screen.findViewById(com.yuntongxun.plugin.R.id.mConfBottomBar);
        waitFor("the meeting was not joined", () -> bar.canClick);
        tap(screen.findViewById(com.yuntongxun.plugin.R.id.conf_control_share_tv));
        board = true;
        waitFor("no whiteboard room", () -> WhiteboardSession.getInstance().getWbInfo().getRoomId() > 0);
        TextView page = screen.findViewById(com.yuntongxun.wbss.R.id.tv_page);
        assertNotNull("the whiteboard did not open", page);
        assertEquals("1/10", page.getText().toString());
    }
}
