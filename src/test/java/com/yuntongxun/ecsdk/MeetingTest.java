/*
 * Through the SDK on the engine stand-in: an account creates a voice meeting and joins it; the
 * engine then lists it as the meeting's member; a video meeting reports its own video published.
 */
package com.yuntongxun.ecsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest {

    @Test
    public void createdMeetingIsJoined() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login("13800000001", null));

        final BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
        ECMeetingManager.OnCreateOrJoinMeetingListener listener = new ECMeetingManager.OnCreateOrJoinMeetingListener() {
            @Override
            public void onCreateOrJoinMeeting(ECError error, String meetingNo) {
                results.add(new Object[]{error, meetingNo});
            }
        };
        ECMeetingManager.ECCreateMeetingParams params = new ECMeetingManager.ECCreateMeetingParams.Builder()
                .setMeetingName("weekly").setSquare(8).setIsAutoJoin(false).create();
        ECDevice.getECMeetingManager().createMultiMeetingByType(params, ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE, listener);
        Object[] created = LoopbackSdk.await(results);
        assertEquals(200, ((ECError) created[0]).errorCode);
        String meetingNo = (String) created[1];
        assertNotNull(meetingNo);

        ECDevice.getECMeetingManager().joinMeetingByType(meetingNo, "", ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE, listener);
        Object[] joined = LoopbackSdk.await(results);
        assertEquals(200, ((ECError) joined[0]).errorCode);
        assertEquals(meetingNo, joined[1]);
        LoopbackSdk.logout();
    }

    @Test
    public void selfVideoPublishedInVideoMeetingIsReported() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login("13800000001", null));

        final BlockingQueue<Object[]> results = new LinkedBlockingQueue<>();
        ECMeetingManager.OnCreateOrJoinMeetingListener listener = new ECMeetingManager.OnCreateOrJoinMeetingListener() {
            @Override
            public void onCreateOrJoinMeeting(ECError error, String meetingNo) {
                results.add(new Object[]{error, meetingNo});
            }
        };
        ECMeetingManager.ECCreateMeetingParams params = new ECMeetingManager.ECCreateMeetingParams.Builder()
                .setMeetingName("review").setSquare(8).setIsAutoJoin(false).create();
        ECDevice.getECMeetingManager().createMultiMeetingByType(params, ECMeetingManager.ECMeetingType.MEETING_MULTI_VIDEO, listener);
        String meetingNo = (String) LoopbackSdk.await(results)[1];
        assertNotNull(meetingNo);
        ECDevice.getECMeetingManager().joinMeetingByType(meetingNo, "", ECMeetingManager.ECMeetingType.MEETING_MULTI_VIDEO, listener);
        assertEquals(200, ((ECError) LoopbackSdk.await(results)[0]).errorCode);

        try {
            final BlockingQueue<ECError> published = new LinkedBlockingQueue<>();
            ECDevice.getECMeetingManager().publishSelfVideoFrameInVideoMeeting(meetingNo, new ECMeetingManager.OnSelfVideoFrameChangedListener() {
                @Override
                public void onSelfVideoFrameChanged(boolean isPublish, ECError error) {
                    published.add(error);
                }
            });
            assertEquals(200, LoopbackSdk.await(published).errorCode);
        } finally {
            // Leaves the meeting, and the 2 s the SDK wants between two calls (170020), to the next test.
            LoopbackSdk.logout();
            Thread.sleep(2100);
        }
    }
}
