/*
 * J25, a call the user takes: a colleague's device (a second JVM on the engine stand-in) calls the
 * logged-in user. The incoming screen names the caller and says it is ringing; the user answers,
 * and hanging up the answered call releases the caller (an answered call is not rejected).
 */
package com.yuntongxun.plugin.voip;

import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class IncomingCallTest {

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

    @Test
    public void answeredCallIsReleasedByHangUp() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        ShellJobs.startLoggedIn(BusinessServer.start());
        peer = LoopbackSdk.startDevice(server, LoopbackCaller.class.getName(), PEER, ShellJobs.ME, "0");
        LoopbackSdk.collectLines(peer, peerLines);
        Intent ringing = nextStarted();
        while (ringing != null && !ringing.getComponent().getClassName().equals(VoipVideoActivity.class.getName())) {
            ringing = nextStarted();
        }
        assertNotNull("no incoming call screen", ringing);
        VoipVideoActivity screen = Robolectric.buildActivity(VoipVideoActivity.class, ringing).setup().get();
        idle();
        // The caller is named: by the chart's name once the colleagues are synced, else by the number.
        String caller = ((TextView) screen.findViewById(R.id.voip_voice_remote_talker_name)).getText().toString();
        assertTrue(caller, caller.contains(PEER) || caller.contains("两企业用户"));
        assertEquals(screen.getString(R.string.voip_invited_audio_tip),
                ((TextView) screen.findViewById(R.id.voip_voice_invite_tips)).getText().toString());

        screen.findViewById(R.id.voip_voice_accept_invite).findViewById(R.id.big_icon_button).performClick();
        View hangUp = screen.findViewById(R.id.voip_voice_hangup_talking);
        waitFor("the answered call shows no hang-up", () -> {
            idle();
            return hangUp.isShown();
        });
        hangUp.findViewById(R.id.big_icon_button).performClick();
        waitFor("the caller's call was not released", () -> peerLines.stream().anyMatch(l -> l.startsWith("RELEASED ")));
    }
}
