/*
 * Keeps the state of one multi-party voice phone conference in a single instance created when the
 * class loads, and drives that conference through the ECDevice meeting manager. Static entry
 * points such as startMeeting, inviteMembers, createMeeting, removeMember, switchMemberMute and
 * hangUp read the meeting number, call id and member list held by that instance. They send
 * asynchronous SDK requests and change each PhoneMeetingMember's type when the result callback
 * arrives. Incoming voice-meeting notifications come in through the inner MeetingEventListener,
 * which checks that they belong to the current meeting, updates the member list, and passes an
 * event code plus one account to the attached UI callback and, when one is set, to the
 * remove-member handler. clearMeetingState resets the number, call id, duration, members and UI
 * link, and most requests return silently while mMeetingNo is empty.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoipAccount;
import com.yuntongxun.ecsdk.OnMeetingListener;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;
import com.yuntongxun.ecsdk.meeting.ECVoiceMeetingMember;
import com.yuntongxun.ecsdk.meeting.intercom.ECInterPhoneMeetingMsg;
import com.yuntongxun.ecsdk.meeting.video.ECVideoMeetingMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingExitMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingJoinMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingMemberForbidOpt;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingRejectMsg;
import com.yuntongxun.ecsdk.meeting.voice.ECVoiceMeetingRemoveMemberMsg;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.phonemeeting.R;
import com.yuntongxun.plugin.phonemeeting.bean.Phone;
import com.yuntongxun.plugin.phonemeeting.bean.PhoneMeetingMember;
import com.yuntongxun.rongxin.lite.impl.MeetingCallBackImpl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.MeetingCreateOrJoinListener;
import app.core.MeetingDismissListener;
import app.core.MeetingUiCallback;
import app.core.PhoneMeetingListener;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.AppLogger;
import app.core.VoipSmallWindow;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor is private and the static field is assigned once, so getInstance and
 * getCurrentService always return the same object and every static method works on it.
 */
public class PhoneMeetingService {
    private static final String TAG = ".PhoneMeetingService";

    /**
     * Told the outcome of removing a member: MeetingCodes.VAR_REMOVE_MEMBER or VAR_REMOVE_FAIl,
     * with the removed member's number.
     */
    public interface RemoveMemberListener {
        void onRemoveResult(int status, String userPhoneNumber);
    }

    /**
     * Set by setRemoveMemberListener; because it is static and clearMeetingState does not touch
     * it, it stays registered across meetings until replaced.
     */
    private static RemoveMemberListener iRemoveMember;

    /**
     * Built at class load, so the constructor registers MeetingEventListener only if ECDevice
     * already has a meeting manager at that moment; createMeeting registers it again just before
     * creating a meeting.
     */
    private static PhoneMeetingService instance = new PhoneMeetingService();

    /**
     * Asks the server for the members now in the voice meeting and marks each local member whose
     * account equals a returned number as IN; members not returned keep their type. The answer
     * arrives asynchronously, and an error code other than 200 or an empty result leaves the local
     * list untouched. The UI receives VAR_MEETING_INIT both before and after the update so it can
     * redraw.
     */
    public static void refreshJoinedMembers() {
        ECMeetingManager meetingManager = ECDevice.getECMeetingManager();
        if (meetingManager == null) {
            return;
        }
        PhoneMeetingService s = getCurrentService();
        if (s != null) {
            if (!BackwardSupportUtil.isEmpty(s.mMeetingNo)) {
                meetingManager.queryMeetingMembersByType(getCurrentService().mMeetingNo, ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE, new ECMeetingManager.OnQueryMeetingMembersListener<ECVoiceMeetingMember>() {
                    @Override
                    public void onQueryMeetingMembers(ECError error, List<ECVoiceMeetingMember> members) {
                        if (error.errorCode == 200) {
                            if (members != null && !members.isEmpty()) {
                                if (getInstance() != null && getInstance().mMembers != null) {
                                    if (getUiCallback(getInstance()) != null) getUiCallback(getInstance()).onMeetingEvent(MeetingCodes.VAR_MEETING_INIT, null);
                                    for (ECMeetingMember queried : members) {
                                        for (PhoneMeetingMember member : getInstance().mMembers) {
                                            // Matching is exact string equality, so the same phone
                                            // written with a different prefix or spacing is not
                                            // recognised as joined.
                                            if (queried.getNumber().equals(member.getAccount())) {
                                                member.type = PhoneMeetingMember.Type.IN;
                                            }
                                        }
                                    }
                                    if (getInstance() != null && getUiCallback(getInstance()) != null) {
                                        getUiCallback(getInstance()).onMeetingEvent(MeetingCodes.VAR_MEETING_INIT, null);
                                    }
                                }
                            }

                        }
                    }
                });
            }
        }
    }


    /**
     * Same server query as refreshJoinedMembers, but it also demotes pending invitations: while
     * checking one returned number, every local member that does not match it and is still INVITE
     * becomes UN_ACCEPT. Example with returned numbers B then A and local A (INVITE): the pass for
     * B turns A into UN_ACCEPT, then the pass for A sets it back to IN, so the final state depends
     * only on whether the account was returned at all.
     */
    public static void refreshMembersWithInvites() {

        ECMeetingManager mgr = ECDevice.getECMeetingManager();
        if (mgr == null) {
            return;
        }
        PhoneMeetingService s = getCurrentService();
        if (s != null) {

            if (!BackwardSupportUtil.isEmpty(s.mMeetingNo)) {
                mgr.queryMeetingMembersByType(getCurrentService().mMeetingNo, ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE
                        , new ECMeetingManager.OnQueryMeetingMembersListener<ECVoiceMeetingMember>() {
                            @Override
                            public void onQueryMeetingMembers(ECError error, List<ECVoiceMeetingMember> members) {
                                if (error.errorCode == 200) {
                                    if (members != null && !members.isEmpty()) {
                                        if (getInstance() != null && getInstance().mMembers != null) {
                                            Log.e(TAG,members.size()+"--------");
                                            if (getUiCallback(getInstance()) != null) getUiCallback(getInstance()).onMeetingEvent(MeetingCodes.VAR_MEETING_INIT, null);
                                            for (ECMeetingMember queried : members) {
                                                for (PhoneMeetingMember member : getInstance().mMembers) {
                                                    if (queried.getNumber().equals(member.getAccount())) {
                                                        member.type = PhoneMeetingMember.Type.IN;
                                                    } else if (member.type == PhoneMeetingMember.Type.INVITE) {
                                                        member.type = PhoneMeetingMember.Type.UN_ACCEPT;
                                                    }
                                                }
                                            }
                                            if (getInstance() != null && getUiCallback(getInstance()) != null) {
                                                getUiCallback(getInstance()).onMeetingEvent(MeetingCodes.VAR_MEETING_INIT, null);
                                            }
                                        }
                                    }
                                }
                            }
                        });
            }
        }

    }

    /**
     * Passing null switches off the extra onRemoveEvent dispatch in the event listener and in
     * removeMember.
     */
    public static void setRemoveMemberListener(RemoveMemberListener iRemoveMember2) {
        iRemoveMember = iRemoveMember2;
    }

    /**
     * Invites one member and marks it INVITE before the request is sent; the type is not reverted
     * if the request fails, because the callback only logs the error code. The callback always
     * sends VAR_RE_INVITE with the invitee's name to the UI, whatever the result.
     */
    public static void inviteMember(final PhoneMeetingMember account) {
        PhoneMeetingService s = getCurrentService();

        if (s == null) {
            return;
        }
        ECMeetingManager meetingManager = ECDevice.getECMeetingManager();
        if (meetingManager == null || BackwardSupportUtil.isEmpty(s.mMeetingNo)) {
            return;
        }
        String meetingNo = s.mMeetingNo;
        account.type = PhoneMeetingMember.Type.INVITE;
        List<PhoneMeetingMember> members = null;
        String membersJson = null;
        JSONArray jsonArray = null;


        // Only the invitee's account is the target; isMobile tells the SDK how to reach it, and
        // the user id goes along as the inviter.
        String[] accounts = {account.getAccount()};
        boolean mobile = account.isMobile();
        String userId = AppMgr.getUserId();
        members = getMembers();
        // The whole current member list, including the invitee if already listed, is sent along as
        // a JSON array of objects holding "jid" (account) and "name"; null entries are skipped.
        if (members != null && !members.isEmpty()) {
            jsonArray = new JSONArray();
            Iterator<PhoneMeetingMember> iterator = members.iterator();
            while (iterator.hasNext()) {
                PhoneMeetingMember current = iterator.next();
                if (current != null) {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("jid", current.getAccount());
                        object.put("name", current.getName());
                        jsonArray.put(object);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // If nothing was added, membersJson stays null and the SDK receives no member list.
            if (jsonArray.length() > 0) {
                membersJson = jsonArray.toString();
            }
        }

        meetingManager.inviteMembersJoinToMeeting(meetingNo, accounts, mobile, userId, membersJson, null, new ECMeetingManager.OnInviteMembersJoinToMeetingListener() {
            public void onInviteMembersJoinToMeeting(ECError error, String meetingNo) {
                AppLogger.log(".PhoneMeetingService", "doInviteMobileMember " + error.errorCode);
                if (getInstance() != null && getUiCallback(getInstance()) != null) {
                    getUiCallback(getInstance()).onMeetingEvent(MeetingCodes.VAR_RE_INVITE, account.getName());
                }
            }
        });
    }


    /**
     * 开始会议
     */
    public static void startMeeting(Context context, ArrayList cs, MeetingCallBackImpl iPhoneMeetingCallBack) {
        // The callback is stored before any check, so it replaces the previous one even when the
        // method returns early. The method fills the member list from the chosen contacts plus the
        // user's own phone and opens PhoneConfRunningActity with Voip_Outcall set; the meeting
        // itself is not created here.
        instance.iPhoneMeetingCallBack =  iPhoneMeetingCallBack;
        if (cs.size() == 0) {
            return;
        }

        if (instance.mMembers == null) {
            instance.mMembers = new ArrayList<>();
        }
        // The limit is checked with >= before the user's own entry is added, so with a limit of 5
        // at most 4 contacts pass and the list then holds up to 5 with the user included.
        if (cs.size() >= AppMgr.getUserInfo().getPhoneMeetingNum()) {
            // 参会人员超过最大数量
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_full, 0);
            return;
        }
        // The user's own phone is appended last, marked as an outgoing call; the caller's list cs
        // is changed in place.
        Phone mine = new Phone();
        mine.setAccount(AppMgr.getUserInfo().getUserPhone());
        mine.setOutCall(true);
        cs.add(mine);

        for (int i = 0; i < cs.size(); i++) {
            // cs is a raw list, so every element must be a Phone or the cast throws
            // ClassCastException.
            Phone phone = (Phone) cs.get(i);
            // Each new member is added to the same list that isMemberPresent scans, so duplicates
            // inside cs, and an own phone that is already listed, are added only once.
            if (!isMemberPresent(phone.getAccount())) {
                PhoneMeetingMember member = new PhoneMeetingMember();
                member.setAccount(phone.getAccount());
                member.setName(phone.getName());
                member.initState();
                instance.mMembers.add(member);
            }
        }
        Intent meetingIntent = new Intent();
        // NEW_TASK lets the activity start even when context is not an Activity.
        meetingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        meetingIntent.setClass(AppContextHolder.getContext(),PhoneConfRunningActity.class);
        meetingIntent.putExtra("Voip_Outcall", true);
        context.startActivity(meetingIntent);

    }

    public static PhoneMeetingService getInstance() {
        return instance;
    }

    public static RemoveMemberListener getRemoveMemberListener() {
        return iRemoveMember;
    }

    /**
     * Linear scan comparing accounts with equals and skipping null entries; an empty list yields
     * false. It iterates the live list from getMembers, which must already exist.
     */
    public static boolean isMemberPresent(String account) {
        List<PhoneMeetingMember> phones = getMembers();
        for (PhoneMeetingMember current : phones) {
            if (current != null && current.getAccount().equals(account)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Receives SDK meeting notifications; only voice-meeting messages are handled, and the video,
     * intercom, ratio and permission callbacks do nothing. As an inner class,
     * PhoneMeetingService.this is the singleton that created it in the constructor.
     */
    public final class MeetingEventListener implements OnMeetingListener {
        @Override
        public void onReceiveVideoMeetingMsg(ECVideoMeetingMsg ecVideoMeetingMsg) {
        }

        @Override
        public void onReceiveInterPhoneMeetingMsg(ECInterPhoneMeetingMsg ecInterPhoneMeetingMsg) {
        }

        @Override
        public void onReceiveVoiceMeetingMsg(ECVoiceMeetingMsg msg) {
            // Holding the class lock keeps notifications from running this block at the same time,
            // so two messages never walk and change mMembers together here.
            synchronized (PhoneMeetingService.class) {
                if (msg == null) {
                    return;
                }
                PhoneMeetingService s = PhoneMeetingService.this;
                String meetingNo = msg.getMeetingNo();
                // With no meeting number stored, every notification is dropped, so events that
                // arrive before the number is set are lost.
                if (BackwardSupportUtil.isEmpty(s.mMeetingNo)) {
                    return;
                }
                // the reported meeting number may carry extra characters around ours
                if (!meetingNo.startsWith(s.mMeetingNo) && !s.mMeetingNo.endsWith(meetingNo) && !meetingNo.contains(s.mMeetingNo)) {
                    return;
                }
                ECVoiceMeetingMsg.ECVoiceMeetingMsgType msgType = msg.getMsgType();
                // For message types not handled below, what stays -1 and param null, and the UI is
                // still called with those values.
                int what = -1;
                String param = null;
                ECVoiceMeetingMsg.ECVoiceMeetingMsgType joinType = ECVoiceMeetingMsg.ECVoiceMeetingMsgType.JOIN;
                if (msgType == joinType) {
                    what = MeetingCodes.VAR_JOIN;
                    ECVoiceMeetingJoinMsg joinMsg = (ECVoiceMeetingJoinMsg) msg;
                    String[] whos = joinMsg.getWhos();
                    if (whos != null && whos.length > 0) {
                        // Only the first account in whos is looked up; any others are ignored,
                        // although the UI event carries the first only.
                        param = whos[0];
                        Iterator<PhoneMeetingMember> iterator = PhoneMeetingService.this.mMembers.iterator();
                        PhoneMeetingMember joined;
                        // The do-while walks the member list until an entry with the joined
                        // account; breaking out of the labelled block when the list runs out skips
                        // the status update and join message that follow the loop.
                        findJoined:
                        {
                            do {
                                if (!iterator.hasNext()) {
                                    // an unknown participant is only kept when it joined from a phone
                                    PhoneMeetingMember newMember = new PhoneMeetingMember();
                                    newMember.setName(param);
                                    newMember.setAccount(param);
                                    newMember.type = PhoneMeetingMember.Type.IN;
                                    boolean mobile = joinMsg.isMobile();

                                    // A participant not on the list who joined from a VoIP client
                                    // is not added, yet the UI still gets VAR_JOIN with its
                                    // account.
                                    if (PhoneMeetingService.this.mMembers != null && mobile) {
                                        PhoneMeetingService.this.mMembers.add(newMember);
                                    }
                                    break findJoined;
                                }
                                joined = iterator.next();
                            } while (joined == null || !joined.getAccount().equals(whos[0]));

                            joined.type = PhoneMeetingMember.Type.IN;
                            if (getUiCallback(PhoneMeetingService.this) != null) {
                                // The message shows the member's name, or its account when the
                                // name is empty; for the user's own phone the user name from
                                // AppMgr is used instead.
                                String message = AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_join,
                                        StringUtils2.isEmpty(joined.getName()) ? joined.getAccount() : joined.getName());
                                if (AppMgr.getUserInfo() != null && joined.getAccount().equals(AppMgr.getUserInfo().getUserPhone())) {
                                    message = AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_join, AppMgr.getUserInfo().getUserName());
                                }
                                getUiCallback(PhoneMeetingService.this).showMessage(message);
                            }
                        }
                    }
                } else if (msg.getMsgType() == ECVoiceMeetingMsg.ECVoiceMeetingMsgType.EXIT) {
                    // Only the first exiting account becomes param, matching onMembersExited,
                    // which also handles only the first entry.
                    String[] exitWhos = ((ECVoiceMeetingExitMsg) msg).getWhos();
                    param = exitWhos[0];
                    onMembersExited(PhoneMeetingService.this, exitWhos);
                    what = MeetingCodes.VAR_EXIT;
                } else {

                    // DELETE and CUT end the meeting; returning here skips the final dispatch,
                    // because clearMeetingState already sends VAR_DELETE to the UI.
                    if (msg.getMsgType() == ECVoiceMeetingMsg.ECVoiceMeetingMsgType.DELETE || msg.getMsgType() == ECVoiceMeetingMsg.ECVoiceMeetingMsgType.CUT) {
                        clearMeetingState(PhoneMeetingService.this);
                        return;
                    }

                    if (msg.getMsgType() == ECVoiceMeetingMsg.ECVoiceMeetingMsgType.REMOVE_MEMBER) {
                        what = MeetingCodes.VAR_REMOVE_MEMBER;
                        ECVoiceMeetingRemoveMemberMsg removeMsg = (ECVoiceMeetingRemoveMemberMsg) msg;
                        String who = removeMsg.getWho();
                        param = who;
                        // Marks the member SHOT_OFF, shows the removal message and drops it from
                        // the list.
                        removeMemberLocally(who);
                    } else if (msg.getMsgType() == ECVoiceMeetingMsg.ECVoiceMeetingMsgType.SPEAK_OPT) {
                        what = MeetingCodes.VAR_SPEAK_OPT;
                        ECVoiceMeetingMemberForbidOpt forbidOpt = (ECVoiceMeetingMemberForbidOpt) msg;
                        String who = forbidOpt.getWho();
                        param = who;
                        // canSpeak is passed as onSpeakForbidChanged's forbid argument and stored
                        // with setCanSpeak, so true there means the member may speak.
                        onSpeakForbidChanged(PhoneMeetingService.this, who, forbidOpt.getForbid().canSpeak());
                    } else if (msg.getMsgType() == ECVoiceMeetingMsg.ECVoiceMeetingMsgType.REJECT) {
                        ECVoiceMeetingRejectMsg rejectMsg = (ECVoiceMeetingRejectMsg) msg;
                        what = MeetingCodes.VAR_REJECT_INVITE;
                        String who = rejectMsg.getWho();
                        param = who;
                        onMemberRejected(PhoneMeetingService.this, who);
                    }
                }
                // Every message that gets this far triggers one onMeetingEvent; the registered
                // remove handler, when a UI is attached, receives VAR_REMOVE_MEMBER with the same
                // param for removal messages only.
                if (getUiCallback(PhoneMeetingService.this) != null) {
                    getUiCallback(PhoneMeetingService.this).onMeetingEvent(what, param);
                    if (what == MeetingCodes.VAR_REMOVE_MEMBER && getRemoveMemberListener() != null) {
                        getRemoveMemberListener().onRemoveResult(MeetingCodes.VAR_REMOVE_MEMBER, param);
                    }
                }
                return;
            }

        }

        @Override
        public void onVideoRatioChanged(VideoRatio videoRatio) {
        }

        @Override
        public void onMeetingPermission(String codes) {
        }
    }

    /**
     * Floating call window, created lazily by getOrCreateVoipSmallWindow and hidden whenever a UI
     * attaches.
     */
    private VoipSmallWindow mVoipSmallWindow;
    private MeetingEventListener mCallback;
    private String mCaller;
    /**
     * A non-empty value is what isCallActive tests; hangUp releases this call id, and
     * clearMeetingState resets it to null.
     */
    private String mCallId;
    /**
     * Start time in milliseconds, -1 when none; set by setDuration, copied into the small window
     * and subtracted from the clock by getCallDurationSeconds.
     */
    private long mDuration = -1;
    /**
     * Empty or null means no meeting; nearly every request and every notification is ignored until
     * it is set.
     */
    public String mMeetingNo;
    private String mNickName;
    /**
     * Null until startMeeting or inviteMembers creates it; clearMeetingState empties it but keeps
     * the same list object. Several methods iterate it without a null check.
     */
    public List<PhoneMeetingMember> mMembers;
    /**
     * Read from localized resources once, when the instance is built, and used as the small
     * window's title.
     */
    private String mCallerName = AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_telephone_conference);
    /**
     * Set by attachUiCallback and nulled by clearMeetingState; most callers check for null before
     * use, and getUiCallback returns it as is.
     */
    private MeetingUiCallback mUIStub;
    /**
     * Assigned by startMeeting and returned by getPhoneMeetingCallBack; clearMeetingState keeps
     * it.
     */
    private PhoneMeetingListener iPhoneMeetingCallBack;


    /**
     * Creates the event listener and hands it to the meeting manager if one exists yet.
     */
    private PhoneMeetingService() {

        if (mCallback == null) {
            mCallback = new MeetingEventListener();
        }
        ECMeetingManager meetingManager = ECDevice.getECMeetingManager();
        if (meetingManager != null) {
            meetingManager.setOnMeetingListener(mCallback);
        }
    }



    /**
     * 主要是退出离线
     */
    public static void onMembersExited(PhoneMeetingService service, String[] param) {
        // Handles only the first account: marks it EXIT, records the leave with markLeft, shows an
        // exit message, ends the call through hangUp when it is the user's own member, then
        // removes it from the list. An empty array does nothing.
        PhoneMeetingMember member = null;
        if (param.length > 0) {
            Iterator<PhoneMeetingMember> iterator = service.mMembers.iterator();
            while (iterator.hasNext()) {
                PhoneMeetingMember current = iterator.next();

                if (current != null && current.getAccount().equals(param[0])) {
                    member = current;
                    current.type = PhoneMeetingMember.Type.EXIT;
                    member.markLeft();
                    MeetingUiCallback mUIStub = service.mUIStub;
                    if (mUIStub != null) {
                        String s = StringUtils2.isEmpty(member.getName()) ? member.getAccount() : member.getName();
                        s = AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_exit, s);
                        if (AppMgr.getUserInfo() != null && member.getAccount().equals(AppMgr.getUserInfo().getUserPhone())) {
                            s = AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_exit, AppMgr.getUserInfo().getUserName());
                        }
                        mUIStub.showMessage(s);
                    }
                    break;
                }
            }

            if (member != null) {
                // The self check runs before the removal below, because getSelfMember searches the
                // same list and would no longer find the entry afterwards.
                PhoneMeetingMember selfMember = getSelfMember();
                if (selfMember != null && selfMember.getAccount().equals(member.getAccount())) {
                    hangUp();
                }
            }
            List<PhoneMeetingMember> members = service.mMembers;
            if (members != null) {
                // When nothing matched, member is null and List.remove(null) leaves the list
                // unchanged.
                members.remove(member);
            }
        }
    }


    /**
     * 主要是清除meetingState
     */
    public static void clearMeetingState(PhoneMeetingService service) {

        // Resets the singleton after a meeting ends. The service argument is used only for the UI
        // notification; the reset always targets instance. The UI hears VAR_DELETE before mUIStub
        // is nulled, so that last callback still reaches it; the small window, nickname, caller
        // name and meeting callback are kept.
        PhoneMeetingService currentService = getCurrentService();
        if (currentService == null) {
            return;
        }
        // Creates the small window if none exists, then sets state 262 on it.
        VoipSmallWindow window = currentService.getOrCreateVoipSmallWindow();
        if (window != null) {
            window.setState(262);
        }
        if (service.mUIStub != null) {
            service.mUIStub.onMeetingEvent(MeetingCodes.VAR_DELETE, null);
        }

        ECVoIPCallManager callManager = ECDevice.getECVoIPCallManager();
        if (callManager != null) {
            // Removes the VoIP call listener so no further call events arrive after the meeting is
            // gone.
            callManager.setOnVoIPCallListener(null);
        }

        if (instance != null) {
            // clear() keeps the list object, so anyone holding the result of getMembers sees it
            // empty rather than stale.
            instance.mMembers.clear();
            instance.mMeetingNo = null;
            instance.mCallId = null;
            instance.mDuration = -1;
            instance.mUIStub = null;
        }
    }

    /**
     * Updates the first member with the given account: type becomes FORBID_OPT and forbid is
     * stored through setCanSpeak. A message appears only when num equals AppMgr.getUserId(), not
     * the user's phone used elsewhere; forbid true selects the unmuted text and false the muted
     * one. An empty num does nothing.
     */
    public static void onSpeakForbidChanged(PhoneMeetingService service, String num, boolean forbid) {
        if (BackwardSupportUtil.isEmpty(num)) {
            return;
        }

        Iterator<PhoneMeetingMember> iter = service.mMembers.iterator();
        while (iter.hasNext()) {
            PhoneMeetingMember now = iter.next();
            if (now == null || !now.getAccount().equals(num)) {
                continue;
            }
            now.type = PhoneMeetingMember.Type.FORBID_OPT;
            now.setCanSpeak(forbid);
            String userId = AppMgr.getUserId();
            if (num.equals(userId)) {
                int messageRes = R.string.phone_conf_txt_enter_be_unmuted_mine;
                if (!forbid) {
                    messageRes = R.string.phone_conf_txt_enter_be_muted_mine;
                }
                if (service.mUIStub != null) {
                    service.mUIStub.showMessage(AppContextHolder.getLocalizedContext().getString(messageRes));
                }
            }
            break;
        }
    }

    /**
     * Marks the first member with the given account UN_ACCEPT and, if it is the user's own member,
     * ends the call through hangUp before the rejection message is shown. An empty num does
     * nothing; the member stays in the list.
     */
    public static void onMemberRejected(PhoneMeetingService service, String num) {
        if (BackwardSupportUtil.isEmpty(num)) {
            return;
        }

        Iterator<PhoneMeetingMember> iter = service.mMembers.iterator();
        while (iter.hasNext()) {
            PhoneMeetingMember current = iter.next();
            if (current == null) {
                continue;
            }
            if (current.getAccount().equals(num)) {
                current.type = PhoneMeetingMember.Type.UN_ACCEPT;
                PhoneMeetingMember selfMember = getSelfMember();
                if (selfMember != null && selfMember.getAccount().equals(current.getAccount())) {
                    hangUp();
                }

                MeetingUiCallback uiCallback = service.mUIStub;
                if (uiCallback != null) {
                    String message = AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_reject, current.getName());
                    uiCallback.showMessage(message);
                }
                break;
            }
        }
    }


    /**
     * 获取到当前成员
     */
    public static List<PhoneMeetingMember> getMembers() {
        // Returns the live list, not a copy, so callers' changes affect the meeting state; it is
        // null until startMeeting or inviteMembers creates it.
        PhoneMeetingService s = getCurrentService();
        if (s == null) {
            return null;
        }
        return s.mMembers;
    }


    /**
     * close true sends MUTE_OFF and false sends MUTE_ON. The SDK account is marked VoIP whenever
     * the member is not a mobile, and the result goes to MemberSpeakListenCallback with the member
     * and chosen type.
     */
    public static void switchMemberMute(final PhoneMeetingMember member, boolean close, ECMeetingManager.ECMeetingType type) {
        ECMeetingManager manager = ECDevice.getECMeetingManager();

        if (manager != null) {
            PhoneMeetingService s = getCurrentService();
            if (s != null && !BackwardSupportUtil.isEmpty(s.mMeetingNo)) {
                ECVoipAccount voipAccount = new ECVoipAccount();
                voipAccount.setAccount(member.getAccount());
                voipAccount.setIsVoip(!member.isMobile());
                ECMeetingManager.ECSpeakListenType speakListenType = ECMeetingManager.ECSpeakListenType.MUTE_OFF;
                if (!close) {
                    speakListenType = ECMeetingManager.ECSpeakListenType.MUTE_ON;
                }
                manager.setMemberSpeakListen(voipAccount, speakListenType, getCurrentService().mMeetingNo, type, new MemberSpeakListenCallback(member, speakListenType));
                return;
            }
        }
        // Without a meeting manager or meeting number no request is sent, but the UI still gets
        // VAR_SPEAK_OPT with the account so it can redraw the unchanged state.
        PhoneMeetingService service = getCurrentService();
        if (service != null) {
            MeetingUiCallback mUIStub = service.mUIStub;
            if (mUIStub != null) {
                mUIStub.onMeetingEvent(MeetingCodes.VAR_SPEAK_OPT, member.getAccount());
            }
        }
    }

    /**
     * 删除成员
     */
    public static void removeMember(final PhoneMeetingMember member, ECMeetingManager.ECMeetingType meetingType) {
        // A member already marked EXIT has left the call, so it is only dropped locally and the UI
        // is told; any other member is removed through the server. On code 200 it becomes SHOT_OFF
        // and stays in the list until a REMOVE_MEMBER notification runs removeMemberLocally. On
        // failure a message is shown and the remove handler gets VAR_REMOVE_FAIl. In every case
        // the UI then gets VAR_REMOVE_MEMBER.
        ECMeetingManager meetingManager = ECDevice.getECMeetingManager();
        if (meetingManager == null) {
            return;
        }
        PhoneMeetingService current = getCurrentService();
        if (current != null) {
            if (!BackwardSupportUtil.isEmpty(current.mMeetingNo)) {
                if (member.type == PhoneMeetingMember.Type.EXIT) {
                    PhoneMeetingService localService = getCurrentService();
                    if (localService != null) {
                        localService.removeMemberLocally(member.getAccount());
                    }
                    PhoneMeetingService uiService = getCurrentService();
                    if (uiService != null) {
                        MeetingUiCallback uiCallback = uiService.mUIStub;
                        if (uiCallback != null) {
                            uiCallback.onMeetingEvent(MeetingCodes.VAR_REMOVE_MEMBER, member.getAccount());
                        }
                    }
                } else {
                    meetingManager.removeMemberFromMultiMeetingByType(meetingType, getCurrentService().mMeetingNo, member.getAccount(), member.isMobile(), new ECMeetingManager.OnRemoveMemberFromMeetingListener() {
                        public void onRemoveMemberFromMeeting(ECError error, String meetingNo) {
                            Iterator<PhoneMeetingMember> iterator = getInstance().mMembers.iterator();

                            while (iterator.hasNext()) {
                                PhoneMeetingMember removed = iterator.next();
                                if (removed != null && removed.getAccount().equals(member.getAccount())) {

                                    if (error.errorCode == 200) {
                                        removed.type = PhoneMeetingMember.Type.SHOT_OFF;

                                    } else if (getInstance() != null && getUiCallback(getInstance()) != null) {
                                        getUiCallback(getInstance()).showMessage(AppContextHolder.getLocalizedContext().getString(R.string.phone_remove_member_fail, removed.getName()));
                                        if (getRemoveMemberListener() != null) {
                                            getRemoveMemberListener().onRemoveResult(MeetingCodes.VAR_REMOVE_FAIl, member.getAccount());
                                        }
                                    }

                                    break;
                                }
                            }

                            PhoneMeetingService service = getInstance();
                            if (service != null) {
                                MeetingUiCallback uiCallback = getUiCallback(service);
                                if (uiCallback != null) {
                                    uiCallback.onMeetingEvent(MeetingCodes.VAR_REMOVE_MEMBER, member.getAccount());
                                }
                            }

                        }
                    });
                }
            }
        }
    }

    /**
     * 挂断电话
     */
    public static void hangUp() {
        // With a call id, that call is released and clearMeetingState runs 2000 ms later on the UI
        // thread, so the call id, number and members stay set in between. Without one, an existing
        // meeting is deleted through MeetingDismissListener and nothing is reset here; the DELETE
        // notification or that listener has to do it. With neither, the UI just gets VAR_DELETE.
        if (isCallActive()) {
            ECVoIPCallManager ecVoIPCallManager = ECDevice.getECVoIPCallManager();
            if (ecVoIPCallManager != null) {
                if (instance != null) {
                    ecVoIPCallManager.releaseCall(instance.mCallId);
                }
            }

            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                public void run() {
                    if (getInstance() != null) {
                        clearMeetingState(getInstance());
                    }
                }
            }, 2000L);
        } else {
            ECMeetingManager meetingManager = ECDevice.getECMeetingManager();
            if (meetingManager != null) {
                if (instance != null && !BackwardSupportUtil.isEmpty(
                        instance.mMeetingNo)) {
                    meetingManager.deleteMultiMeetingByType(ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE, instance.mMeetingNo, new MeetingDismissListener());
                    return;
                }
            }

            if (instance != null) {
                MeetingUiCallback mUIStub = instance.mUIStub;
                if (mUIStub != null) {
                    mUIStub.onMeetingEvent(MeetingCodes.VAR_DELETE, null);
                }
            }
        }
    }

    /**
     * 得到时长步
     */
    public static long getCallDurationSeconds() {
        // Whole seconds since mDuration, truncated: a start 1999 ms ago gives 1, and 10000 ms ago
        // gives 10.
        if (instance == null) {
            return 0;
        }
        return ((System.currentTimeMillis() - instance.mDuration) / 1000L);
    }

    /**
     * 得到当前会议服务
     */
    public static PhoneMeetingService getCurrentService() {
        // The field is set at class load and never reassigned, so this never returns null.
        return instance;
    }

    public static MeetingUiCallback getUiCallback(PhoneMeetingService mService) {
        // Returns the UI link as is, possibly null; the service itself must not be null.
        return mService.mUIStub;
    }

    /**
     * 获取自己的成员
     */
    public static PhoneMeetingMember getSelfMember() {
        // Scans the whole list for the user's phone and keeps the last match, so a duplicated
        // account resolves to its later entry; null when the user is not listed.
        List<PhoneMeetingMember> members = getMembers();
        String account = AppMgr.getUserInfo().getUserPhone();
        PhoneMeetingMember selfMember = null;
        for (PhoneMeetingMember member : members) {
            if (member.getAccount().equals(account)) {
                selfMember = member;
            }
        }
        return selfMember;
    }

    /**
     * 判断是否存在meeting
     */
    public static boolean isMeetingActive() {
        // Looks only at the meeting number, not the call id, so a meeting created before any call
        // counts as active.
        return !BackwardSupportUtil.isEmpty(
                getCurrentService().mMeetingNo);
    }

    public static void reInviteMember(final String memberNumber) {
        // Re-invites one number as a mobile. On code 200 the member becomes INVITE; otherwise a
        // failure message with its name is shown. The UI gets VAR_RE_INVITE with null either way,
        // and nothing is sent without a manager or a meeting number.
        ECMeetingManager meetingManager = ECDevice.getECMeetingManager();
        if (meetingManager != null) {
            PhoneMeetingService s = getCurrentService();
            if (s != null && !BackwardSupportUtil.isEmpty(s.mMeetingNo)) {
                meetingManager.inviteMembersJoinToMeeting(getCurrentService().mMeetingNo, new String[]{memberNumber}, true, new ECMeetingManager.OnInviteMembersJoinToMeetingListener() {
                    public void onInviteMembersJoinToMeeting(ECError error, String meetingNo) {
                        AppLogger.log(".PhoneMeetingService", "doInviteMobileMember " + error.errorCode);
                        Iterator<PhoneMeetingMember> iterator = getInstance().mMembers.iterator();

                        while (iterator.hasNext()) {
                            PhoneMeetingMember invited = iterator.next();
                            if (invited != null && invited.getAccount().equals(memberNumber)) {

                                if (error.errorCode == 200) {
                                    invited.type = PhoneMeetingMember.Type.INVITE;

                                } else if (getInstance() != null && getUiCallback(getInstance()) != null) {

                                    getUiCallback(getInstance()).showMessage(AppContextHolder.getLocalizedContext().getString(R.string.phone_menu_reInvite_fail, invited.getName()));
                                }

                                break;
                            }
                        }

                        if (getInstance() != null && getUiCallback(getInstance()) != null) {
                            getUiCallback(getInstance()).onMeetingEvent(MeetingCodes.VAR_RE_INVITE, null);
                        }

                    }
                });
            }
        }
    }


    public static boolean isCallActive() {
        // Looks at the call id only; a meeting with a number but no call id gives false, which
        // makes hangUp delete the meeting instead of releasing a call.
        PhoneMeetingService s = instance;
        if (s != null) {
            return !BackwardSupportUtil.isEmpty(s.mCallId);
        }
        return false;
    }

    public static void inviteMembers(ArrayList cs) {
        // The limit compares the current size before any of the new contacts are added, and a
        // single contact already on the list makes the whole batch abort with a toast.
        PhoneMeetingService instance1 = getCurrentService();
        if (instance1 == null || cs == null || cs.size() == 0) {
            return;
        }
        if (getMembers().size() >= AppMgr.getUserInfo().getPhoneMeetingNum()) {
            // 参会人员超过最大数量
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_full, 0);
            return;
        }
        Iterator auth = cs.iterator();
        while (auth.hasNext()) {
            if (isMemberPresent(((Phone) auth.next()).getAccount())) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_member_has_been_invited, 0);
                return;
            }
        }

        if (instance1.mMembers == null) {
            instance1.mMembers = new ArrayList<>();
        }
        ArrayList<PhoneMeetingMember> newMembers = new ArrayList<>();
        // Each contact is matched against the existing list; a new member gets initState, is
        // marked INVITE if a meeting already exists, and is collected in newMembers so only those
        // are sent to the server.
        for (int i = 0; i < cs.size(); i++) {
            Phone phone = (Phone) cs.get(i);
            Iterator<PhoneMeetingMember> iterator = instance1.mMembers.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    PhoneMeetingMember member = iterator.next();
                    if (member.getAccount().equals(phone.getAccount())) {
                        member.initState();
                        if (isMeetingActive()) {
                            member.type = PhoneMeetingMember.Type.INVITE;
                        }
                        break;
                    }
                } else {
                    PhoneMeetingMember member = new PhoneMeetingMember();
                    member.setAccount(phone.getAccount());
                    member.setName(phone.getName());
                    member.initState();
                    if (isMeetingActive()) {
                        member.type = PhoneMeetingMember.Type.INVITE;
                    }
                    newMembers.add(member);
                    instance1.mMembers.add(member);
                    break;
                }
            }

        }
        // Called without a null check, so a UI callback must be attached before inviting; the UI
        // redraws the list before the server is asked.
        PhoneMeetingService.instance.mUIStub.onMeetingEvent(MeetingCodes.VAR_RE_INVITE, "");
        // inviteMembersToMeeting sends nothing while there is no meeting number, so the new
        // members then stay listed with the state initState gave them.
        instance1.inviteMembersToMeeting(newMembers);
    }

    public static void createMeeting() {
        // Returns at once if a call id or meeting number is already set, so a second meeting is
        // never created over a running one.
        PhoneMeetingService instance1 = getCurrentService();
        if (!BackwardSupportUtil.isEmpty(instance1.mCallId) || !BackwardSupportUtil.isEmpty(instance1.mMeetingNo)) {
            return;
        }

        ECMeetingManager.ECCreateMeetingParams.Builder builder = new ECMeetingManager.ECCreateMeetingParams.Builder();
        // The meeting name is the localized format string filled with the user id; the capacity
        // passed to setSquare is the same phone-meeting limit checked when members are added.
        String name = String.format(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name), AppMgr.getUserId());

        builder.setMeetingName(name).setMeetingPwd("").setIsAutoClose(true).setIsAutoJoin(false).setVoiceMod(ECMeetingManager.ECCreateMeetingParams.ToneMode.values()[1]).setIsAutoDelete(true).setSquare(AppMgr.getUserInfo().getPhoneMeetingNum());
        ECMeetingManager.ECCreateMeetingParams setParams = builder.create();
        // The UI is told that creation has started before the manager is checked, so a missing
        // manager leaves it in that state and only logs.
        MeetingUiCallback mUIStub = instance1.mUIStub;
        if (mUIStub != null) {
            mUIStub.showLoading();
        }

        ECMeetingManager meetingManager = ECDevice.getECMeetingManager();
        if (meetingManager == null) {
            Log.e(TAG, AppLogger.format("meetingManager == null "));
            return;
        }
        if (getCurrentService() != null) {
            // Re-registers the event listener, because the one from the constructor was skipped if
            // no manager existed at class load.
            meetingManager.setOnMeetingListener(getCurrentService().mCallback);
        }
        meetingManager.createMultiMeetingByType(setParams, ECMeetingManager.ECMeetingType.MEETING_MULTI_VOICE, new MeetingCreateOrJoinListener());

    }

    public static void showSmallWindow() {
        // Makes sure the small window exists and sets state 261 on it; attachUiCallback hides it
        // again when the meeting screen returns.
        PhoneMeetingService instance1 = getCurrentService();
        if (instance1 == null) {
            return;
        }
        instance1.mVoipSmallWindow = instance1.getOrCreateVoipSmallWindow();
        instance1.mVoipSmallWindow.setState(261);
    }

    public final VoipSmallWindow getOrCreateVoipSmallWindow() {
        // Created lazily with the caller name; each call also pushes the current mDuration into
        // the window so its timer follows the latest start time.
        if (mVoipSmallWindow == null) {
            mVoipSmallWindow = new VoipSmallWindow(getInstance().mCallerName);
        }
        if (mVoipSmallWindow != null) {
            mVoipSmallWindow.setStartTime(mDuration);
        }
        return mVoipSmallWindow;
    }

    public static void attachUiCallback(PhoneConfRunningActity meetingActivity) {
        // Links the meeting activity as the UI callback, replacing any earlier one, and hides the
        // small window while the full screen is shown.
        PhoneMeetingService instance1 = getCurrentService();
        if (instance1 == null) {
            return;
        }
        instance1.mUIStub = meetingActivity;
        if (instance1.mVoipSmallWindow != null) {
            instance1.mVoipSmallWindow.hide();
        }
        return;
    }


    /**
     * Marks each non-null member INVITE and invites all their accounts in one request as mobiles,
     * with the user's phone as inviter. Nothing happens without a manager, with a null or empty
     * list, or without a meeting number. The UI gets VAR_RE_INVITE whatever the result.
     */
    public final void inviteMembersToMeeting(List<PhoneMeetingMember> members) {
        ECMeetingManager meetingManager = ECDevice.getECMeetingManager();
        if (meetingManager == null) {
            return;
        }
        else if (members != null && members.size() != 0) {

            if (!BackwardSupportUtil.isEmpty(this.mMeetingNo)) {
                List<String> accounts = new ArrayList<>();
                Iterator<PhoneMeetingMember> iterator = members.iterator();

                while (iterator.hasNext()) {
                    PhoneMeetingMember member = iterator.next();
                    if (member != null) {
                        member.type = PhoneMeetingMember.Type.INVITE;
                        accounts.add(member.getAccount());
                    }
                }

                if (!accounts.isEmpty()) {
                    String[] accountArray = accounts.toArray(new String[0]);
                    meetingManager.inviteMembersJoinToMeeting(this.mMeetingNo, accountArray, true, AppMgr.getUserInfo().getUserPhone(), null, null, new ECMeetingManager.OnInviteMembersJoinToMeetingListener() {
                        public void onInviteMembersJoinToMeeting(ECError error, String meetingNo) {

                            AppLogger.log(".PhoneMeetingService", "doInviteMobileMember----------- Phone" + error.errorCode);
                            if (getInstance() != null && getUiCallback(getInstance()) != null) {
                                // mMeetingNo is read when the callback runs, not when the request
                                // was sent, so after clearMeetingState the UI receives null here.
                                getUiCallback(getInstance()).onMeetingEvent(MeetingCodes.VAR_RE_INVITE, mMeetingNo);
                            }

                        }
                    });
                }

            }
        }
    }


    /**
     * Stores the start time that the small window and getCallDurationSeconds read.
     */
    public static void setDuration(PhoneMeetingService service, long duration) {
        service.mDuration = duration;
    }

    /**
     * Marks the first member with the account SHOT_OFF, records the leave with markLeft, shows the
     * removal message and drops it from the list. Unlike onMembersExited it never ends the call,
     * even for the user's own member; an empty account does nothing.
     */
    public final void removeMemberLocally(String member) {


        if (!BackwardSupportUtil.isEmpty(member)) {
            Iterator<PhoneMeetingMember> iterator = this.mMembers.iterator();
            PhoneMeetingMember current = null;
            while (iterator.hasNext()) {
                PhoneMeetingMember next = iterator.next();
                if (next != null && next.getAccount().equals(member)) {
                    current = next;
                    current.type = PhoneMeetingMember.Type.SHOT_OFF;
                    current.markLeft();
                    if (this.mUIStub != null) {
                        this.mUIStub.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_remove, current.getName()));
                    }

                    break;
                }
            }

            List<PhoneMeetingMember> members = this.mMembers;
            if (members != null) {
                members.remove(current);
            }

        }
    }

    /**
     * Returns the callback stored by the last startMeeting call, or null before the first one.
     */
    public final PhoneMeetingListener getPhoneMeetingCallBack() {
        return this.iPhoneMeetingCallBack;
    }
}
