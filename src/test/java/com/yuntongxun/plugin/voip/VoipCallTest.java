/*
 * Job J25 from the start: voice calls as a user places and takes them. A colleague's device (a
 * second JVM on the engine stand-in) wrote first; the user opens that chat from the messages tab,
 * and the chat panel's 语音通话 item calls the colleague, who answers; the call screen's hang-up
 * ends it on both sides.
 */
package com.yuntongxun.plugin.voip;

import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import com.yuntongxun.plugin.im.ui.chatting.ChattingMediaJobTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class VoipCallTest {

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

    /** The colleague's device (main, logged in as PEER) in its own JVM; returns once it is ready. */
    private void startPeer(File server, String main, String... args) throws Exception {
        peer = LoopbackSdk.startDevice(server, main, args);
        LoopbackSdk.collectLines(peer, peerLines);
        waitFor("the colleague's device did not log in", () -> peerLines.contains("READY"));
    }

    private boolean peerSaid(String prefix) {
        return peerLines.stream().anyMatch(l -> l.startsWith(prefix));
    }

    @Test
    public void voiceCallFromTheChatPanelIsAnsweredAndHungUp() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ShellJobs.ME, "在吗");
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        FragmentActivity chat = (FragmentActivity) ImJobsTest.openChat(main, PEER);
        startPeer(server, "com.yuntongxun.ecsdk.core.jni.LoopbackCallee", PEER);

        ChattingMediaJobTest.panelItem(chat, "语音通话");
        // On a mobile network the app asks before a call uses data: the user goes on.
        ShellJobs.tap(ShellJobs.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Intent call = nextStarted();
        assertNotNull("no call screen", call);
        assertEquals(VoipVideoActivity.class.getName(), call.getComponent().getClassName());
        assertFalse(call.getBooleanExtra("Voip_VideoCall", true));
        waitFor("the colleague was not rung", () -> peerSaid("ANSWERED "));
        VoipVideoActivity screen = Robolectric.buildActivity(VoipVideoActivity.class, call).setup().get();
        View hangUp = screen.findViewById(R.id.voip_voice_hangup_talking);
        waitFor("the answered call shows no hang-up", () -> {
            idle();
            return hangUp.isShown();
        });
        hangUp.findViewById(R.id.big_icon_button).performClick();
        waitFor("the colleague's call was not released", () -> !peer.isAlive());
        assertFalse(VoipManager.getCallHelper().isHoldingCallState());
    }
}
