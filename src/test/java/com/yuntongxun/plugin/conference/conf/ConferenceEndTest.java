/*
 * Job J26, the creator's meeting from the start: the work tab's fast entries (a second tap on the
 * work tab) offer 视频会议; its picker takes a colleague who wrote before, whose device (a second
 * JVM) answers the invitation. Once joined the bottom bar takes taps, and 结束会议 ends the meeting
 * for everyone, the user being its creator.
 */
package com.yuntongxun.plugin.conference.conf;

import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class ConferenceEndTest {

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
    public void theCreatorEndsTheMeetingForAll() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        // The colleague wrote first, so the picker's recent conversations list them.
        LoopbackSender.send(PEER, ShellJobs.ME, "在吗");
        LauncherUI main = (LauncherUI) ShellJobs.startLoggedIn(BusinessServer.start());
        peer = LoopbackSdk.startDevice(server, LoopbackConfMember.class.getName(), PEER, "answer");
        LoopbackSdk.collectLines(peer, peerLines);
        waitFor("the colleague's device did not log in", () -> peerSaid("READY"));

        ViewGroup tabs = (ViewGroup) view(main, "main_tab_layout");
        tabs.getChildAt(2).performClick();
        idle();
        tabs.getChildAt(2).performClick();
        idle();
        GridView entries = main.mFastEntryWindow.findViewById(com.yuntongxun.rongxin.lite.R.id.fastEntryGridView);
        int at = -1;
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            View entry = entries.getAdapter().getView(i, null, entries);
            if ("视频会议".contentEquals(((TextView) entry.findViewById(com.yuntongxun.rongxin.lite.R.id.fastEntryName)).getText())) {
                at = i;
            }
        }
        entries.performItemClick(null, at, at);
        idle();
        Activity picker = ImJobsTest.open(ImJobsTest.nextScreen(".MeetingSelectContacts"));
        ImJobsTest.pick(picker, PEER);
        view(picker, "btn_confirm").performClick();
        idle();
        MemberInMeetingActivity meeting = (MemberInMeetingActivity) ImJobsTest.open(ImJobsTest.nextScreen(".MemberInMeetingActivity"));
        ConfControlBar bar = meeting.findViewById(R.id.mConfBottomBar);
        waitFor("the meeting was not joined", () -> bar.canClick);
        waitFor("the colleague did not join", () -> peerSaid("JOINED"));
        // The conference's details (its creator) arrive after the join.
        waitFor("the meeting does not know its creator", () -> {
            try {
                return ConferenceService.isHost(ShellJobs.ME);
            } catch (NullPointerException notYet) {
                return false;
            }
        });

        tap(meeting.findViewById(R.id.mFinishMeetingTv));
        waitFor("the meeting did not end for the colleague", () -> peerSaid("NOTE 1 "));
        waitFor("the meeting screen stays", meeting::isFinishing);
    }
}
