/*
 * Job J25 on the stand-ins: voice and video calls as the app places and takes them. The account
 * logs in on the SDK's engine stand-in; the app's call entry (VoipManager.startCall, as the call
 * log and contact screens use it) dials a second device in its own JVM, which answers; the call
 * screen opens, the call is hung up and its record written. Then the second device places a video
 * call to the account: the SDK's incoming-call intent goes to the app's call helper (as
 * YuntxNotifyReceiver's NotifyService hands it on), which is rejected and recorded as missed.
 */
package com.yuntongxun.plugin.voip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.core.ECPacketDefineAction;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

import app.core.DaoHelper;
import app.core.GroupDbMigration;
import app.core.VoipDaoCache;

@RunWith(RobolectricTestRunner.class)
public class VoipCallTest {

    private static final String ME = "13800000001";
    private static final String PEER = "13800000002";

    private File server;
    private Process peer;
    private BufferedReader peerOut;

    @Before
    public void logIn() throws Exception {
        server = LoopbackSdk.useFreshServer();
        Application app = RuntimeEnvironment.getApplication();
        PluginUser user = new PluginUser();
        user.setUserId(ME);
        AppMgr.setCurrentUser(user);
        // The call records' table, as the app's start registers and opens it for the user.
        DaoHelper.initListeners(new GroupDbMigration());
        DaoHelper.initDatabase(app);
        VoipDaoCache.getInstance().release();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() throws Exception {
        if (peer != null) {
            peer.destroy();
        }
        LoopbackSdk.logout();
    }

    private void startPeer(String main, String... args) throws Exception {
        peer = LoopbackSdk.startDevice(server, main, args);
        peerOut = new BufferedReader(new InputStreamReader(peer.getInputStream()));
        assertEquals("READY", peerLine("READY"));
    }

    private String peerLine(String prefix) throws Exception {
        return LoopbackSdk.lineStarting(peerOut, prefix);
    }

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        LoopbackSdk.await("timed out", condition);
    }

    @Test
    public void outgoingVoiceCallIsAnsweredHungUpAndRecorded() throws Exception {
        startPeer("com.yuntongxun.ecsdk.core.jni.LoopbackCallee", PEER);
        LoopbackSdk.initial();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login(ME, null));
        Application app = RuntimeEnvironment.getApplication();

        int before = VoipDaoCache.getInstance().loadAll().size();
        VoipManager.startCall(app, ECVoIPCallManager.CallType.VOICE, "Li Lei", PEER, PEER, "calllog", false, null);
        final CallService calls = VoipManager.getCallHelper();
        assertTrue(calls.isHoldingCallState());
        Intent screen = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(VoipVideoActivity.class.getName(), screen.getComponent().getClassName());
        assertEquals("Li Lei", screen.getStringExtra("Voip_User"));
        assertFalse(screen.getBooleanExtra("Voip_VideoCall", true));

        assertTrue(peerLine("ANSWERED ").startsWith("ANSWERED "));
        waitFor(calls::isInCall);
        assertFalse(VoipManager.isInCallOfType(true));
        assertTrue(VoipManager.isInCallOfType(false));

        // The call screen (voip_main with the voice fragment); its hang-up button releases the
        // call and writes the record.
        VoipVideoActivity ui = Robolectric.buildActivity(VoipVideoActivity.class, screen).setup().get();
        ui.findViewById(R.id.voip_voice_hangup_talking).findViewById(R.id.big_icon_button).performClick();
        assertFalse(calls.isHoldingCallState());
        List<VoipCall> records = VoipDaoCache.getInstance().loadAll();
        assertEquals(before + 1, records.size());
        VoipCall record = records.get(records.size() - 1);
        assertEquals(PEER, record.getPhoneNumber());
        assertEquals(Integer.valueOf(CallService.RECORD_OUTGOING), record.getCallType());
    }

    @Test
    public void incomingVideoCallIsRejectedAndRecordedAsMissed() throws Exception {
        LoopbackSdk.initial();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login(ME, null));
        int before = VoipDaoCache.getInstance().loadAll().size();
        startPeer(LoopbackCaller.class.getName(), PEER, ME, "1");
        assertTrue(peerLine("CALLING ").length() > "CALLING ".length());
        final Application app = RuntimeEnvironment.getApplication();
        final Intent[] arrived = new Intent[1];
        waitFor(() -> {
            for (Intent i : Shadows.shadowOf(app).getBroadcastIntents()) {
                if (ECPacketDefineAction.ACTION_CALL.equals(i.getAction())) {
                    arrived[0] = i;
                }
            }
            return arrived[0] != null;
        });

        CallService calls = VoipManager.getCallHelper();
        calls.handleCallIntent(arrived[0]);
        assertTrue(calls.isVideoCall());
        assertEquals(PEER, calls.getCallNumber());
        Intent screen = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull(screen);
        assertFalse(screen.getBooleanExtra("Voip_Outcall", true));

        // The video call screen (voip_video_fragment); its reject button rejects and records.
        VoipVideoActivity ui = Robolectric.buildActivity(VoipVideoActivity.class, screen).setup().get();
        ui.findViewById(R.id.voip_reject_video_invite).findViewById(R.id.big_icon_button).performClick();
        assertTrue(peerLine("RELEASED ").startsWith("RELEASED "));
        List<VoipCall> records = VoipDaoCache.getInstance().loadAll();
        assertEquals(before + 1, records.size());
        VoipCall record = records.get(records.size() - 1);
        assertEquals(Integer.valueOf(CallService.RECORD_MISSED), record.getCallType());
        assertEquals(Integer.valueOf(1), record.getVoipType());
    }
}
