/*
 * Through the SDK on the engine stand-in: an account places a voice call to another account,
 * logged in on the same loopback server from a second JVM (LoopbackCallee), which answers it; the
 * caller's listener hears the call answered, then released when the caller hangs up.
 */
package com.yuntongxun.ecsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class CallTest {

    @Test
    public void calleeAnswersTheCall() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        Process callee = LoopbackSdk.startDevice(server, "com.yuntongxun.ecsdk.core.jni.LoopbackCallee", "13800000002");
        try {
            BufferedReader out = new BufferedReader(new InputStreamReader(callee.getInputStream()));
            assertEquals("READY", LoopbackSdk.lineStarting(out, "READY"));

            LoopbackSdk.initial();
            assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login("13800000001", null));
            final BlockingQueue<ECVoIPCallManager.ECCallState> states = new LinkedBlockingQueue<>();
            ECDevice.getECVoIPCallManager().setOnVoIPCallListener(new ECVoIPCallManager.OnVoIPListener() {
                @Override
                public void onCallEvents(ECVoIPCallManager.VoIPCall call) {
                    states.add(call.callState);
                }

                @Override
                public void onDtmfReceived(String id, char dtmf) {
                }

                @Override
                public void onMediaDestinationChanged(VoipMediaChangedInfo info) {
                }

                @Override
                public void onSwitchCallMediaTypeRequest(String id, ECVoIPCallManager.CallType type) {
                }

                @Override
                public void onSwitchCallMediaTypeResponse(String id, ECVoIPCallManager.CallType type) {
                }

                @Override
                public void onVideoRatioChanged(VideoRatio ratio) {
                }
            });
            String callId = ECDevice.getECVoIPCallManager().makeCall(ECVoIPCallManager.CallType.VOICE, "13800000002");
            assertNotNull(callId);
            ECVoIPCallManager.ECCallState state;
            do {
                state = LoopbackSdk.await(states);
            } while (state != ECVoIPCallManager.ECCallState.ECCALL_ANSWERED && state != ECVoIPCallManager.ECCallState.ECCALL_RELEASED
                    && state != ECVoIPCallManager.ECCallState.ECCALL_FAILED);
            assertEquals(ECVoIPCallManager.ECCallState.ECCALL_ANSWERED, state);
            assertTrue(out.readLine().startsWith("ANSWERED "));

            ECDevice.getECVoIPCallManager().releaseCall(callId);
            do {
                state = LoopbackSdk.await(states);
            } while (state != ECVoIPCallManager.ECCallState.ECCALL_RELEASED);
            LoopbackSdk.logout();
        } finally {
            callee.destroy();
        }
    }
}
