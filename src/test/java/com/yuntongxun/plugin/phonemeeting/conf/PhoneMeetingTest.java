/*
 * Job J27 (phone meetings) from the start: the work tab's fast entries (a second tap on the work
 * tab) offer 电话会议; its contact picker takes a colleague who wrote before, and the meeting
 * screen's start button creates the voice meeting on the engine stand-in, which rings the
 * colleague's device (a second JVM, which answers). Shrinking the screen leaves the small window counting the talk time; a tap
 * on it brings the screen back, whose 结束 ends the meeting and releases the colleague.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.core.jni.LoopbackCallee;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.voip.RongXinVoiceSmallView;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class PhoneMeetingTest {

    private static final String PEER = "13800000002";

    private static File server;
    private Process peer;
    private final BlockingQueue<String> peerLines = new LinkedBlockingQueue<>();

    @After
    public void stop() {
        // the app clears a hung-up meeting 2 s after the hang-up; that runs before the next case
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        if (peer != null) {
            peer.destroy();
        }
        BusinessServer.stop();
    }

    @Test
    public void phoneMeetingFromTheFastEntries() throws Exception {
        Activity running = startMeeting();

        // shrunk, the meeting leaves the small window, whose timer shows the talk time; the user
        // has let the app draw over other apps in the system's page
        ShadowSettings.setCanDrawOverlays(true);
        tap(view(running, "ld_phone_shrink"));
        idle();
        assertTrue(running.isFinishing());
        RongXinVoiceSmallView small = null;
        Context app = RuntimeEnvironment.getApplication();
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (v instanceof RongXinVoiceSmallView) {
                small = (RongXinVoiceSmallView) v;
            }
        }
        assertTrue("no small window", small != null);
        TextView timer = small.findViewById(com.yuntongxun.plugin.voip.R.id.mini_window_timer);
        waitFor("the small window shows no talk time", () -> String.valueOf(timer.getText()).matches("\\d\\d:\\d\\d"));

        // its tap brings the meeting back, where 结束 ends it for the colleague too
        tap(small);
        Activity again = ImJobsTest.open(ImJobsTest.nextScreen(".PhoneConfRunningActity"));
        tap(view(again, "imgbtn_mettingfinsh"));
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        waitFor("the colleague's call was not released", () -> !peer.isAlive());
    }

    @Test
    public void theSpeakerKeyAndACancelledHangUpLeaveTheHangUpKeyAsking() throws Exception {
        Activity running = startMeeting();

        // 免提, then 结束 asks whether to end the meeting; cancelled, 结束 asks again
        tap(view(running, "imgbtn_speaker"));
        tap(view(running, "imgbtn_mettingfinsh"));
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue("结束 did not ask", asked != null && asked.isShowing());
        tap(findText(asked.getWindow().getDecorView(), "取消"));
        tap(view(running, "imgbtn_mettingfinsh"));
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue("结束 did not ask again", again != asked && again.isShowing());
        tap(findText(again.getWindow().getDecorView(), "确定"));
        waitFor("the colleague's call was not released", () -> !peer.isAlive());
        waitFor("the meeting screen stays", running::isFinishing);
    }

    /** Starts a phone meeting with the colleague from the fast entries; returns its screen. */
    private Activity startMeeting() throws Exception {
        // one SDK server for the class: the engine stays logged in to it from one case to the next
        if (server == null) {
            server = LoopbackSdk.useFreshServer();
        }
        // The colleague wrote first, so the picker's recent conversations list them.
        LoopbackSender.send(PEER, ShellJobs.ME, "在吗");
        LauncherUI main = (LauncherUI) ShellJobs.startLoggedIn(BusinessServer.start());
        peer = LoopbackSdk.startDevice(server, LoopbackCallee.class.getName(), PEER);
        LoopbackSdk.collectLines(peer, peerLines);
        waitFor("the colleague's device did not log in", () -> peerLines.contains("READY"));

        ViewGroup tabs = (ViewGroup) view(main, "main_tab_layout");
        tabs.getChildAt(2).performClick();
        idle();
        tabs.getChildAt(2).performClick();
        idle();
        GridView entries = main.mFastEntryWindow.findViewById(com.yuntongxun.rongxin.lite.R.id.fastEntryGridView);
        int at = -1;
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            View entry = entries.getAdapter().getView(i, null, entries);
            if ("电话会议".contentEquals(((TextView) entry.findViewById(com.yuntongxun.rongxin.lite.R.id.fastEntryName)).getText())) {
                at = i;
            }
        }
        assertTrue("no 电话会议 entry", at >= 0);
        entries.performItemClick(null, at, at);
        idle();

        Activity picker = ImJobsTest.open(ImJobsTest.nextScreen(".MeetingSelectContacts"));
        ImJobsTest.pick(picker, PEER);
        view(picker, "btn_confirm").performClick();
        idle();
        Activity running = ImJobsTest.open(ImJobsTest.nextScreen(".PhoneConfRunningActity"));
        view(running, "btn_start_phonemeeting").performClick();
        waitFor("the colleague was not rung", () -> peerLines.stream().anyMatch(l -> l.startsWith("ANSWERED ")));
        GridView grid = (GridView) view(running, "MembersGrid");
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(com.yuntongxun.plugin.phonemeeting.R.id.member_nick)).getText()).append('|');
        }
        assertTrue(names.toString(), names.toString().contains("两企业用户|"));
        return running;
    }
}
