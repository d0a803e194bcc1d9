/*
 * Job J26, video conferences from the start. A colleague (a second JVM on the engine stand-in)
 * starts a conference and invites the user: the invitation screen opens over the main tabs and its
 * answer opens the running meeting (MemberInMeetingActivity), whose bottom bar takes taps once the
 * engine reports the join (成员 opens the members screen). The work bench's meetings app (app
 * id 1) opens the conference list.
 */
package com.yuntongxun.plugin.conference.conf;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.YtxMeetingInviteActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.work.ConferenceLauncherActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.BusinessServer;
import server.SocialHandlers;

@RunWith(RobolectricTestRunner.class)
public class VideoConferenceTest {

    private static final String PEER = "13800000002";

    private Process peer;
    private final BlockingQueue<String> peerLines = new LinkedBlockingQueue<>();

    @After
    public void stop() {
        if (peer != null) {
            peer.destroy();
        }
        BusinessServer.stop();
    }

    private boolean peerSaid(String prefix) {
        return peerLines.stream().anyMatch(l -> l.startsWith(prefix));
    }

    @Test
    public void invitationOpensTheMeetingAndTheWorkBenchItsList() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        BusinessServer business = BusinessServer.start();
        SocialHandlers store = business.part(SocialHandlers.class);
        store.addApp(1, "视频会议", "", "1");
        store.handle("/common/appstore/installApps", null, "{\"account\":\"" + ShellJobs.ME + "\",\"appId\":\"1\",\"type\":\"1\"}");
        Activity main = ShellJobs.startLoggedIn(business);

        // A colleague starts a meeting and invites the user, who answers.
        peer = LoopbackSdk.startDevice(server, LoopbackConfMember.class.getName(), PEER, "create", ShellJobs.ME);
        LoopbackSdk.collectLines(peer, peerLines);
        waitFor("the colleague did not invite", () -> peerSaid("INVITED"));
        Intent invite = nextStarted();
        while (invite != null && !invite.getComponent().getClassName().equals(YtxMeetingInviteActivity.class.getName())) {
            invite = nextStarted();
        }
        assertNotNull("no invitation screen", invite);
        YtxMeetingInviteActivity asked = Robolectric.buildActivity(YtxMeetingInviteActivity.class, invite).setup().get();
        asked.findViewById(R.id.ytx_conference_voice_answer).performClick();
        Intent running = nextStarted();
        assertEquals(MemberInMeetingActivity.class.getName(), running.getComponent().getClassName());
        MemberInMeetingActivity meeting = Robolectric.buildActivity(MemberInMeetingActivity.class, running).setup().get();
        // Once the engine reports the join, the bottom bar takes taps: 成员 opens the members screen.
        ConfControlBar bar = meeting.findViewById(R.id.mConfBottomBar);
        waitFor("the meeting was not joined", () -> bar.canClick);
        bar.findViewById(R.id.conf_control_member_tv).performClick();
        Intent members = nextStarted();
        while (members != null && !members.getComponent().getClassName().equals(ConfMembersActivity.class.getName())) {
            members = nextStarted();
        }
        assertNotNull("no members screen", members);
        // Leaving it with back returns to the meeting and takes its listeners off the service.
        ActivityController<ConfMembersActivity> shown = Robolectric.buildActivity(ConfMembersActivity.class, members).setup();
        shown.get().onBackPressed();
        shown.pause().stop().destroy();
        assertEquals(MemberInMeetingActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull("the closed members screen stays on the service", ConferenceService.getInstance().membersActionListener);

        // The work bench's meetings app opens the conference list.
        ((ViewGroup) view(main, "main_tab_layout")).getChildAt(2).performClick();
        waitFor("the meetings app is not in the grid", () -> layout(main) && findText(view(main, "recyclerView"), "视频会议") != null);
        tap(findText(view(main, "recyclerView"), "视频会议"));
        Intent list = nextStarted();
        assertEquals(ConferenceLauncherActivity.class.getName(), list.getComponent().getClassName());
        Activity conferences = Robolectric.buildActivity(ConferenceLauncherActivity.class, list).setup().get();
        idle();
        assertNotNull(conferences.findViewById(R.id.ytx_conference_list));
    }
}
