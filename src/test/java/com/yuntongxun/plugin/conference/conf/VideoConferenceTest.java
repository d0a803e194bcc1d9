/*
 * Job J26 on the stand-ins: video conferences as the app runs them. The account logs in on the
 * SDK's engine stand-in; the app's conference manager (ConferenceManager, as the new-meeting and
 * booking screens call it) creates a video conference with an invited member and books another for
 * later; ConferenceService joins the created one by its number, lists its members (the creator as
 * host), invites another member, changes its role and ends it.
 */
package com.yuntongxun.plugin.conference.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.CONF_TYPE;
import com.yuntongxun.rongxin.lite.impl.ConfImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.ConferenceConfig;
import app.core.ConferenceManager;
import app.core.ConferenceShareHelper;
import app.core.ConfSetting;

@RunWith(RobolectricTestRunner.class)
public class VideoConferenceTest {

    private static final String ME = "13800000001";
    private static final String PEER = "13800000002";

    @Before
    public void logIn() throws Exception {
        LoopbackSdk.useFreshServer();
        Application app = RuntimeEnvironment.getApplication();
        PluginUser user = new PluginUser();
        user.setUserId(ME);
        user.setUserName("Han Meimei");
        AppMgr.setCurrentUser(user);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The conference plugin's set-up as the app's start does it (SampleFourthStartup).
        ConferenceConfig.Builder builder = new ConferenceConfig.Builder(app);
        builder.setOnCallingListener(ConfImpl.getInstance());
        builder.setOnReceiveConfNotifyListener(ConfImpl.getInstance());
        builder.setOnConfInviteListener(ConfImpl.getInstance());
        builder.setOnConfShareListener(ConferenceShareHelper.getInstance());
        builder.setOnLandscapeOrPortraitListener(ConfImpl.getInstance());
        builder.setOnGetMemberListener(ConfImpl.getInstance());
        builder.setOnConferBindViewListener(ConfImpl.getInstance());
        ConfSetting.Builder confSetting = new ConfSetting.Builder();
        confSetting.enableAudio();
        confSetting.enableVideo();
        builder.setNumSetting(confSetting.build());
        builder.setOnNetWorkRequestInfoListener(ConfImpl.getInstance());
        ConferenceManager.getInstance().setupListeners(builder.build());
        LoopbackSdk.initial();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login(ME, null));
    }

    @After
    public void logOut() throws Exception {
        LoopbackSdk.logout();
    }

    /** Waits for the next value while the main looper's clock runs on (the SDK posts some answers late). */
    private static <T> T await(BlockingQueue<T> q) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            T v = q.poll(50, TimeUnit.MILLISECONDS);
            if (v != null) {
                return v;
            }
        }
        throw new AssertionError("timed out");
    }

    private static YHCConfInfo videoConference(String name) {
        YHCConfInfo info = new YHCConfInfo();
        info.setConfName(name);
        info.setConfType(CONF_TYPE.CONF_VIDEO);
        info.setOpenVoice(true);
        info.setOpenVideo(true);
        info.setDuration(60);
        info.setMaxMember(10);
        List<YHCConfMember> members = new ArrayList<>();
        YHCConfMember peer = new YHCConfMember();
        peer.setAccount(PEER);
        peer.setName("Li Lei");
        members.add(peer);
        info.setMemberList(members);
        return info;
    }

    @Test
    public void createJoinListMembersEndAndBook() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final BlockingQueue<Object[]> created = new LinkedBlockingQueue<>();
        // Created for later entry (not through the conference screen): the engine creates it and
        // the creator gets its number.
        YHCConfInfo weekly = videoConference("weekly");
        weekly.disableEnterDirectly();
        ConferenceManager.getInstance().createConfWithListener(app, weekly, "", 0,
                (code, info) -> created.add(new Object[]{code, info}));
        Object[] result = await(created);
        assertEquals(200, result[0]);
        String confId = ((ECConferenceInfo) result[1]).getConferenceId();
        assertNotNull(confId);

        // Join by the conference's number.
        final BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        ConferenceService.getInstance().joinConferenceSimple(confId, null, 3, codes::add);
        assertEquals(Integer.valueOf(200), await(codes));
        assertEquals(confId, ConferenceService.getInstance().mMeetingNo);

        final BlockingQueue<List<ECConferenceMemberInfo>> members = new LinkedBlockingQueue<>();
        ConferenceService.queryMembers(confId, (ECError error, List<ECConferenceMemberInfo> list) -> {
            assertEquals(200, error.errorCode);
            members.add(list);
        });
        List<ECConferenceMemberInfo> list = await(members);
        assertEquals(1, list.size());
        assertEquals(ME, list.get(0).getMember().getAccountId());
        assertTrue(ConferenceService.isInConference());
        assertTrue(ConferenceService.isSelfModerator());

        // Invite one more and hand oneself the member role.
        final BlockingQueue<ECError> errors = new LinkedBlockingQueue<>();
        List<YHCConfMember> invitees = new ArrayList<>();
        YHCConfMember lucy = new YHCConfMember();
        lucy.setAccount("13800000003");
        lucy.setName("Lucy");
        invitees.add(lucy);
        ConferenceService.inviteMembers3(invitees, confId, errors::add);
        assertEquals(200, await(errors).errorCode);
        YHCConfMember me = new YHCConfMember();
        me.setAccount(ME);
        me.setRoleId(2);
        ConferenceService.setMemberRole2(me, confId, (error, id) -> errors.add(error));
        assertEquals(200, await(errors).errorCode);
        ConferenceService.queryMembers(confId, (ECError error, List<ECConferenceMemberInfo> l) -> members.add(l));
        assertEquals(2, await(members).get(0).getMember().getRoleId());

        // The creator ends it for everyone.
        ConferenceService.disMeeting(confId, false, codes::add);
        assertEquals(Integer.valueOf(200), await(codes));
        assertFalse(ConferenceService.isInConference());

        // Book one for tomorrow.
        YHCConfInfo booked = videoConference("review");
        booked.setReserStartTime(System.currentTimeMillis() + 24 * 3600_000L);
        ConferenceManager.getInstance().reserveConference(booked, "", (code, info) -> created.add(new Object[]{code, info}));
        result = await(created);
        assertEquals(200, result[0]);
        assertNotNull(((ECConferenceInfo) result[1]).getConferenceId());
    }

    @Test
    public void bookingInThePastIsRefused() throws Exception {
        YHCConfInfo booked = videoConference("late");
        booked.setReserStartTime(System.currentTimeMillis() - 60_000L);
        final BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        ConferenceManager.getInstance().reserveConference(booked, "", (code, info) -> codes.add(code));
        assertEquals(Integer.valueOf(814015), await(codes));
    }
}
