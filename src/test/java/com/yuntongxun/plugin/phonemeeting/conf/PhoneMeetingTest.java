/*
 * Job J27 (phone meetings) on the stand-ins: the account logs in on the SDK's engine stand-in and
 * starts a phone meeting with a contact the way the dial pad does (PhoneMeetingService.startMeeting
 * lists the members and opens the meeting screen); the screen's createMeeting creates the voice
 * meeting on the engine and invites the listed members; hanging up dismisses the meeting.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.phonemeeting.bean.Phone;
import com.yuntongxun.plugin.phonemeeting.bean.PhoneMeetingMember;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PhoneMeetingTest {

    private static final String ME = "13800000001";
    private static final String PEER = "13800000002";

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        LoopbackSdk.await("timed out", condition);
    }

    @Test
    public void phoneMeetingIsCreatedInvitesAndHangsUp() throws Exception {
        LoopbackSdk.useFreshServer();
        PluginUser user = new PluginUser();
        user.setUserId(ME);
        user.setUserPhone(ME);
        user.setPhoneMeetingNum(5);
        AppMgr.setCurrentUser(user);
        LoopbackSdk.initial();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login(ME, null));
        Application app = RuntimeEnvironment.getApplication();

        ArrayList<Phone> chosen = new ArrayList<>();
        Phone peer = new Phone();
        peer.setAccount(PEER);
        peer.setName("Li Lei");
        chosen.add(peer);
        PhoneMeetingService.startMeeting(app, chosen, null);
        Intent screen = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneConfRunningActity.class.getName(), screen.getComponent().getClassName());
        assertEquals(2, PhoneMeetingService.getMembers().size());
        assertTrue(PhoneMeetingService.isMemberPresent(PEER));

        PhoneMeetingService.createMeeting();
        waitFor(() -> PhoneMeetingService.getInstance().mMeetingNo != null);
        for (PhoneMeetingMember member : PhoneMeetingService.getMembers()) {
            assertEquals(PhoneMeetingMember.Type.INVITE, member.type);
        }
        assertNotNull(PhoneMeetingService.getInstance().mMeetingNo);

        PhoneMeetingService.hangUp();
        waitFor(() -> PhoneMeetingService.getInstance().mMeetingNo == null);
        assertNull(PhoneMeetingService.getInstance().mMeetingNo);
        LoopbackSdk.logout();
    }
}
