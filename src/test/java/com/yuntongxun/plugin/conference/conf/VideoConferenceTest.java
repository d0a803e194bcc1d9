/*
 * Job J26 on the stand-ins: video conferences as the app runs them. The account logs in on the
 * SDK's engine stand-in; the app's conference manager (ConferenceManager, as the new-meeting and
 * booking screens call it) creates a video conference with an invited member and books another for
 * later; ConferenceService joins the created one by its number, lists its members (the creator as
 * host), invites another member, changes its role and ends it; an invited user's app asks it to
 * join (the invitation screen). The host mutes a member that joined
 * from another device and the roster shows it; the user's minutes of a conference are listed
 * on the all-minutes screen, and the conference is in the history once it has ended; a whiteboard
 * shared in the conference reaches the other member, and so does a screen share started with the
 * system's screen-capture consent (CaptureScreenService) and stopped again.
 */
package com.yuntongxun.plugin.conference.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.common.common.view.CustomRefreshView;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.SectionSummaryBean;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.CONF_TYPE;
import com.yuntongxun.plugin.conference.threeTee.CaptureScreenService;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.YtxMeetingInviteActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfAllSummaryActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;
import com.yuntongxun.rongxin.lite.impl.ConfImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.core.ConfAbstractsManager;
import app.core.ConferenceConfig;
import app.core.ConferenceManager;
import app.core.ConferenceShareHelper;
import app.core.ConfSetting;
import app.core.EventRegistry;
import app.core.MeetingCallback2;
import app.core.WhiteboardSession;

@RunWith(RobolectricTestRunner.class)
public class VideoConferenceTest {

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
        if (peer != null) {
            peer.destroy();
        }
        LoopbackSdk.logout();
    }

    /** Another device (LoopbackConfMember, own JVM) logs account in and joins conference confId (and invites). */
    private void peerJoins(String account, String confId, String... invitee) throws Exception {
        List<String> args = new ArrayList<>(Arrays.asList(account, confId));
        args.addAll(Arrays.asList(invitee));
        peer = LoopbackSdk.startDevice(server, LoopbackConfMember.class.getName(), args.toArray(new String[0]));
        peerOut = new BufferedReader(new InputStreamReader(peer.getInputStream()));
        assertEquals("JOINED", peerLine("JOINED"));
    }

    private String peerLine(String prefix) throws Exception {
        return LoopbackSdk.lineStarting(peerOut, prefix);
    }

    /** Creates a video conference for later entry and joins it as the app does; its number. */
    private static String createAndJoin(String name) throws Exception {
        final BlockingQueue<Object[]> created = new LinkedBlockingQueue<>();
        YHCConfInfo info = videoConference(name);
        info.disableEnterDirectly();
        ConferenceManager.getInstance().createConfWithListener(RuntimeEnvironment.getApplication(), info, "", 0,
                (code, conf) -> created.add(new Object[]{code, conf}));
        String confId = ((ECConferenceInfo) await(created)[1]).getConferenceId();
        final BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        ConferenceService.getInstance().joinConferenceSimple(confId, null, 3, codes::add);
        assertEquals(Integer.valueOf(200), await(codes));
        return confId;
    }

    /** The roster entry of account after the members are queried again (as the member list screen shows it). */
    private static NetMeetingMember rosterMember(String confId, String account) throws Exception {
        final BlockingQueue<List<ECConferenceMemberInfo>> members = new LinkedBlockingQueue<>();
        ConferenceService.queryMembers(confId, (ECError error, List<ECConferenceMemberInfo> list) -> members.add(list));
        await(members);
        for (NetMeetingMember member : ConferenceService.getMembers()) {
            if (account.equals(member.getAccountId())) {
                return member;
            }
        }
        throw new AssertionError(account + " not in the roster");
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
    public void anInviteeIsAskedToJoin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK helper's start hands the SDK the app's conference listener (SDKCoreHelper), and
        // a screen of the app is open.
        ECDevice.getECConferenceManager().setConferenceListener(MeetingCallback2.getMeetingCallback());
        EventRegistry.getInstance();
        Robolectric.buildActivity(Activity.class).setup();
        // Set up for later entry, so its creator is not in it; a member in it invites the creator.
        final BlockingQueue<Object[]> created = new LinkedBlockingQueue<>();
        YHCConfInfo info = videoConference("retro");
        info.disableEnterDirectly();
        ConferenceManager.getInstance().createConfWithListener(app, info, "", 0, (code, conf) -> created.add(new Object[]{code, conf}));
        String confId = ((ECConferenceInfo) await(created)[1]).getConferenceId();
        peerJoins(PEER, confId, ME);
        assertEquals("INVITED", peerLine("INVITED"));

        Intent invite = null;
        for (long end = System.currentTimeMillis() + 15000; invite == null && System.currentTimeMillis() < end; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            invite = Shadows.shadowOf(app).getNextStartedActivity();
            Thread.sleep(20);
        }
        assertNotNull("no invitation screen", invite);
        assertEquals(YtxMeetingInviteActivity.class.getName(), invite.getComponent().getClassName());
        assertEquals("retro", invite.getBundleExtra("invite_conf_bundle_name").getString("invite_conf_name"));
        assertEquals(PEER, ConferenceService.getInstance().getInviteNotification().getInviter().getAccountId());
        // The invitation screen shows who calls and how many are in the meeting.
        YtxMeetingInviteActivity asked = Robolectric.buildActivity(YtxMeetingInviteActivity.class, invite).setup().get();
        assertTrue(((TextView) asked.findViewById(R.id.tv_conf_detail)).getText().toString().endsWith("人在会议中"));
    }

    @Test
    public void hostMutesAMemberAndTheRosterShowsIt() throws Exception {
        String confId = createAndJoin("standup");
        peerJoins(PEER, confId);
        NetMeetingMember peerMember = rosterMember(confId, PEER);
        assertTrue(peerMember.isJoined());
        assertTrue(peerMember.isMicOn());
        // The running screen's members button opens ConfMembersActivity: both are in the meeting.
        ConfMembersActivity members = Robolectric.buildActivity(ConfMembersActivity.class).setup().get();
        assertEquals("已入会(2)", ((TextView) members.findViewById(R.id.inMeetTv)).getText().toString());
        members.findViewById(R.id.inviteTv).performClick();
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof app.core.ConfInviteDialog);

        // The member list screen's mute of one member (AlreadyJoinedFragment).
        ConferenceService.controlMemberMedia(peerMember, confId, ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseSpeak);
        assertTrue(peerLine("NOTE 22").contains(ME));
        assertFalse(rosterMember(confId, PEER).isMicOn());
        assertTrue(rosterMember(confId, ME).isMicOn());
        ConferenceService.controlMemberMedia(rosterMember(confId, PEER), confId, ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenSpeak);
        assertTrue(peerLine("NOTE 22").contains(ME));
        assertTrue(rosterMember(confId, PEER).isMicOn());

        final BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        ConferenceService.disMeeting(confId, false, codes::add);
        assertEquals(Integer.valueOf(200), await(codes));
        assertTrue(peerLine("NOTE 1 ").contains(confId));
    }

    @Test
    public void whiteboardShareReachesTheMembers() throws Exception {
        String confId = createAndJoin("review");
        peerJoins(PEER, confId);

        // The whiteboard room the running screen made for the share (CreateRoomCallback), then the
        // share as the screen starts and stops it.
        WhiteboardSession.getInstance().setRoomId(7);
        ConferenceService.startShareWbss();
        String started = peerLine("NOTE 17 ");
        assertTrue(started.contains("\"action\":33"));
        assertTrue(started.contains("\\\"roomId\\\":\\\"7\\\""));
        ConferenceService.stopWhiteboardSharing2();
        assertTrue(peerLine("NOTE 17 ").contains("\"action\":32"));

        final BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        ConferenceService.disMeeting(confId, false, codes::add);
        assertEquals(Integer.valueOf(200), await(codes));
        assertTrue(peerLine("NOTE 1 ").contains(confId));
    }

    @Test
    public void screenShareReachesTheMembers() throws Exception {
        String confId = createAndJoin("demo");
        peerJoins(PEER, confId);

        // The system's capture dialog answered OK: the meeting screen hands its result to the
        // foreground service that holds the media projection, which starts the share.
        Intent capture = new Intent(RuntimeEnvironment.getApplication(), CaptureScreenService.class);
        capture.putExtra("code_screen", Activity.RESULT_OK);
        capture.putExtra("data_screen", new Intent());
        Robolectric.buildService(CaptureScreenService.class, capture).create().startCommand(0, 1);
        assertTrue(peerLine("NOTE 5 ").contains("\"action\":11"));
        // Ending it with the stop-share button's request: the app's own stop
        // (ConferenceService.stopScreenShare) also needs the meeting screen, which tracks the share
        // state from the notices, and the RTC engine's screen publish (WebRTC natives); neither runs here.
        final BlockingQueue<ECError> stopped = new LinkedBlockingQueue<>();
        ECDevice.getECConferenceManager().stopScreenInConference(confId, stopped::add);
        assertEquals(200, await(stopped).errorCode);
        assertTrue(peerLine("NOTE 5 ").contains("\"action\":12"));

        final BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        ConferenceService.disMeeting(confId, false, codes::add);
        assertEquals(Integer.valueOf(200), await(codes));
    }

    @Test
    public void minutesAreListedAndTheEndedConferenceIsInTheHistory() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String confId = createAndJoin("weekly");

        // The user writes minutes; leaving the minutes screen saves them.
        Intent mine = new Intent(app, ConfMineSumaryActivity.class).putExtra("confId", confId).putExtra("name", "Han Meimei");
        ActivityController<ConfMineSumaryActivity> editor = Robolectric.buildActivity(ConfMineSumaryActivity.class, mine).setup();
        ConfMineSumaryActivity.getEditor(editor.get()).setHtml("<p>Budget agreed</p>");
        editor.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        Intent all = new Intent(app, ConfAllSummaryActivity.class).putExtra("confId", confId).putExtra("creatorId", ME);
        ConfAllSummaryActivity screen = Robolectric.buildActivity(ConfAllSummaryActivity.class, all).setup().get();
        RecyclerView.Adapter<?> rows = ((CustomRefreshView) screen.findViewById(R.id.conf_summary_recycle)).getRecyclerView().getAdapter();
        long end = System.currentTimeMillis() + 15000;
        while (rows.getItemCount() == 0 && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        SectionSummaryBean row = (SectionSummaryBean) ((ConfAbstractsManager) rows).getData().get(0);
        assertEquals("<p>Budget agreed</p>", row.t.getAbstractData());
        assertEquals(ME, row.t.getMemberId());
        // A tap on the row opens those minutes; in edit mode the tap picks them for deletion.
        RecyclerView summaries = ((CustomRefreshView) screen.findViewById(R.id.conf_summary_recycle)).getRecyclerView();
        tapFirstRow(summaries);
        assertEquals(ConfMineSumaryActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.setSelectMode(true);
        tapFirstRow(summaries);
        assertEquals(Arrays.asList(row.t.getAbstractId()), ConfAllSummaryActivity.getFileInfosList(screen));

        final BlockingQueue<Integer> codes = new LinkedBlockingQueue<>();
        ConferenceService.disMeeting(confId, false, codes::add);
        assertEquals(Integer.valueOf(200), await(codes));
        final BlockingQueue<List<ECConferenceInfo>> history = new LinkedBlockingQueue<>();
        ConferenceService.getHistoryConferenceList(0, 20, (error, list) -> history.add(list), ME, "", "", "");
        List<ECConferenceInfo> ended = await(history);
        assertEquals(1, ended.size());
        assertEquals(confId, ended.get(0).getConferenceId());
        assertEquals("weekly", ended.get(0).getConfName());

        // Someone who took no part in it doesn't have it in the history.
        LoopbackSdk.logout();
        assertEquals(ECDevice.ECConnectState.CONNECT_SUCCESS, LoopbackSdk.login(PEER, null));
        ConferenceService.getHistoryConferenceList(0, 20, (error, list) -> history.add(list), PEER, "", "", "");
        assertTrue(await(history).isEmpty());
    }

    private static void tapFirstRow(RecyclerView list) {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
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
