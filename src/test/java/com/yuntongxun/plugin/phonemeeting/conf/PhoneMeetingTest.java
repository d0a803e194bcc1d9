/*
 * Job J27 (phone meetings) on the stand-ins: the account logs in on the SDK's engine stand-in and
 * starts a phone meeting with a contact the way the dial pad does (PhoneMeetingService.startMeeting
 * lists the members and opens the meeting screen); the screen's createMeeting creates the voice
 * meeting on the engine and invites the listed members; the screen shrunk leaves a small window
 * counting the talk time; hanging up dismisses the meeting.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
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
        PhoneMeetingService.startMeeting(app, chosen, com.yuntongxun.rongxin.lite.impl.MeetingCallBackImpl.getInstance());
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
        // The meeting screen's grid shows the invited member by name.
        android.widget.GridView grid = org.robolectric.Robolectric.buildActivity(PhoneConfRunningActity.class, screen).setup().get().findViewById(com.yuntongxun.plugin.phonemeeting.R.id.MembersGrid);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            names.append(((TextView) grid.getAdapter().getView(i, null, grid).findViewById(com.yuntongxun.plugin.phonemeeting.R.id.member_nick)).getText()).append('|');
        }
        assertTrue(names.toString(), names.toString().contains("Li Lei|"));

        // shrinking the meeting screen leaves the small window; its timer shows the talk time each second
        PhoneMeetingService.showSmallWindow();
        TextView timer = null;
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (view instanceof com.yuntongxun.plugin.voip.RongXinVoiceSmallView) {
                timer = view.findViewById(com.yuntongxun.plugin.voip.R.id.mini_window_timer);
            }
        }
        assertTrue(String.valueOf(timer.getText()).matches("\\d\\d:\\d\\d"));
        timer.setText("");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(String.valueOf(timer.getText()).matches("\\d\\d:\\d\\d"));

        PhoneMeetingService.hangUp();
        waitFor(() -> PhoneMeetingService.getInstance().mMeetingNo == null);
        assertNull(PhoneMeetingService.getInstance().mMeetingNo);
        LoopbackSdk.logout();
    }
}
