/*
 * Holds one process-wide conference state object, plus static helpers that turn the app's member
 * and meeting beans into the conference SDK's request objects and send them through the conference
 * manager obtained from ECCapacity. The private constructor runs once, when the class loads, and
 * stores the ECCapacity instance in a static field that every static helper reads. Most instance
 * fields are public and are changed directly by callers. The statics confMode, autoClose and
 * moderator feed every create request. Each SDK-bound helper first checks that
 * getConferenceManager() is non-null, and otherwise returns quietly or reports a failure code.
 * Creation runs through addSelfMember, then buildMembersJson, then createConferenceInfo, then
 * per-call overrides, and finally createConference.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.view.View;
import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECConferenceVideoInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.audioswitch.selection.AudioDevice;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.ConfType;
import com.yuntongxun.plugin.conference.bean.IssueBean;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.fragment.AppointResultCallback;
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import app.core.ECCapacity;
import app.core.StringCallback2;
import app.core.AppContextHolder;
import app.core.VoipSmallWindow2;
import app.core.ConferenceConstants;
import app.core.ConferenceInfoListener2;
import app.core.StringUtils2;
import app.core.ConferenceUtils;
import app.core.ConfLayout;
import app.core.ConfReport;
import app.core.ConferenceManager;
import app.core.ConfUiStub;
import app.core.AppConfig3;
import app.core.MiscUtils;
import app.core.AppLog;
import app.core.AlertDialogBuilder;
import app.core.ConferenceCreateListener;
import app.core.DateUtil;
import app.core.DispatchRunnable3;
import app.core.AudioViewState;
import app.core.MeetingLog;
import app.core.BackwardSupportUtil;
import app.core.ToastUtil;
import app.core.Logger6;
import app.core.ActionResultCallback;
import app.core.CreateConferenceCallback;
import app.core.MeetingMemberStateListener;
import app.core.MemberListener;
import app.core.CloudMemberListener;
import app.core.LiveListener;
import app.core.ChangeListener;
import app.core.WbssShareStateListener;
import org.json.JSONObject;

/**
 * 单例的保存全局的会议室信息的类
 */
public class ConferenceService {

    public final static String CREATE_CONF_NO = "ConferenceService_create_conf_no";
    public final static String DELETE_CONF_NO = "ConferenceService_delete_conf_no";
    private static final String TAG = "ConferenceService";
    public static final String CONF_PASSWORD = "confrunningactivity_conf_password";
    // 是否打开mute状态 mute状态下禁言
    public static final boolean OPEN_ALL_USER_MUTE = false;
    // 限制最大成员数
    public static final String CONF_MAXMEMBERS_COUNT = "phoneconference.conf.ConferenceService.conf_maxmembers_count";
    // 用来区分PC端共享 IM消息中的值
    public static final String CONF_PC_SHARE = "&*PC桌面共享*&";
    // PC共享焦点号
    public static String pcShareId;
    // PC共享ClientType
    public static ECDeviceType pcShareType;
    public static boolean isInMainActivity = true;//目前运行的是会议室界面还是呼叫界面
    @SuppressLint("StaticFieldLeak")
    private static ConferenceService instance = new ConferenceService();
    /**
     * confMode, autoClose and moderator are passed unchanged as the mode, auto-close and moderator
     * arguments of every createConference call in this class, and nothing here reassigns them.
     */
    private static int confMode = 1;//会议模式
    private static int autoClose = 0;//无人自动关闭时间
    private static String moderator = "";//谁可以管理会议成员
    private static int inviteType = 2;//邀请成员定时器
    private static int durationTag = -1;
    private static long amendTime = 0;
    /**
     * Has no initializer, so the value the constructor stores while the instance field above is
     * being initialized is not reset afterwards; static helpers can rely on it once the class is
     * loaded.
     */
    private static ECCapacity ecCapacity;
    private static MeetingMemberStateListener mMeetingMemberStateListener;

    public int recordingState;
    public int provincialMode;
    public boolean showMiniWindow;
    public List<ConfReport> reports;
    public List<String> fileIds;
    public boolean isGridConference;
    /**
     * Used for pull-stream playback in the course live mode (per the inline note); this class only
     * stores it.
     */
    public String playerUrls;//云课直播拉流地址
    // 直播状态
    public int confLiveState;
    public String shareUrl;//wbss分享链接
    public long confDuration;
    public String speakingMember;

    public String topics;

    /**
     * 白板共享状态
     */
    public int wbSharingState;
    public String confEndTime;
    public int confJoinState;
    public int maxSpokesMembers;
    // 直播开始时间
    public long confLiveStartTime;
    /**
     * 白板操作状态
     */
    public int wbOperateState;
    private String companyID = "";
    public String shareNickName;
    public WbssShareStateListener wbssShareStateListener;
    public int screenSharingState;
    public boolean isExitIng;//是否是正在退出的状态
    public int wbShareState;
    public boolean openScreenShare;
    public int lockState;
    public int defaultScreenWidth;
    public int defaultScreenHeight;
    public int joiningTag;
    public int confState;
    public boolean isShareWbss;
    public boolean selfShare;
    public String chatGroupId;
    //普通组呼列表
    public ArrayList<NetMeetingMember> mMembers = new ArrayList<>();
    // 服务获取的成员列表对象
    public List<YHCConfMember> YHCConfMember_list;
    /**
     * Sent as the media-type argument of both create calls unless the conference uses hands-up
     * speaking, in which case 105 is sent instead.
     */
    public int mediaType = 1;
    public List<String> mMeetingNos = new ArrayList<>();
    public long mDuration = -1;
    /**
     * Conference id read by buildVideoInfo, kickMembers2, cancelVoiceInConference2 and
     * updateMemberName; it must be set before those run, or they target a null id.
     */
    public String mMeetingNo;
    // 会议主题
    public String confName;
    public String lastConfId;
    public List<AVDSurfaceFrameLayout> frameLayouts = new ArrayList<AVDSurfaceFrameLayout>();
    public ConfLayout confLayout;
    private MemberListener listener;
    public CloudMemberListener cloudMemberListener;
    private LiveListener liveListener;
    private ChangeListener changeListener;
    public ConfUiStub mUIStub;
    public boolean inComing;
    /**
     * Resolved from the localized context while the singleton is built at class load, so the
     * context holder must be ready before this class is first touched.
     */
    public String mCallerName = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_network_meeting);
    public ConferenceInfoListener2 createConfResultListener;
    public StringCallback2 membersActionListener;
    public int enableLoud = 1;
    /**
     * -1 marks the member limit as not yet known.
     */
    public int maxMembers = -1;//会议的最大支持人数
    public int requesConfImLayout = 1;
    public int orientation = 0;
    private boolean mSpeakerOn = false;
    public int pageTagOrientation = 0;
    public int usedCamaraIndex = 0;
    public int modeDisplay = 1;
    public boolean isGridConfMeeting = false;
    public boolean canRaiseHands = false;
    private ECAccountInfo confHost;
    private boolean allowOutCall;
    //窗口浮动对象
    public VoipSmallWindow2 mVoipSmallWindow;
    public boolean orientation_landscape = true;
    public NetMeetingMember fullMember;
    public String confPassword = "";
    public List<String> telNums;//与会成员的手机号
    private String mCallId;
    private String mCallerId;
    private String mCaller;
    private boolean isConfBuilder = false;
    private String mNickName;
    private int mRetryCounts;
    private int mVoiceRetryCounts;
    /**
     * Chooses how isSpeakerOn works: true reads the selected audio device from
     * roomAudioDeviceEvent, false asks the VoIP setup manager.
     */
    private boolean useAudioDeviceSelector = false;
    private RoomAudioDeviceEvent roomAudioDeviceEvent;
    private ECConferenceInviteNotification inviteNotification;
    private ECTextureViewRenderer mCaptureView;
    private String startTime;
    public String userId;
    public String creatorName;
    private List<String> topicList;

    private String cancelConfTag, queryConfTag;
    private ConfType confType = ConfType.Start;
    private int joinState;


    /**
     * Expected in "yyyy-MM-dd HH:mm:ss" form, because getRealElapsedSeconds parses it with that
     * pattern.
     */
    private String realStartTime;
    private List<MeetingLog> logList;
    /**
     * One timeout runnable is made per service instance and bound to it, so the same object can be
     * posted and removed again.
     */
    private Runnable joinConferenceTimeoutRunnable = new DispatchRunnable3(this, 5);
    private NetMeetingMember self;
    private String confRoomId;
    /**
     * 0 means no group-specific limit; createConferenceInfo then falls back to
     * getDefaultMaxMembers().
     */
    private int groupMaxNum = 0;
    private boolean isAllMute;
    private AlertDialogBuilder alertDialog;
    private int selfJoinState;
    private boolean isOpenVideoOfHost = false;

    private ConferenceService() {
        ecCapacity = ECCapacity.getInstance();
    }

    /**
     * 构建创建会议所需的会议信息
     */
    public static ECConferenceInfo createConferenceInfo(String confName, String confId, int joinState, List<String> topics,
                                                        ECConferenceEnums.ECConferenceAutoLive autoLive) {
        // Builds the baseline request shared by both create paths. It is permanent, has
        // reserve-enable 2 and empty passwords, and the creator is the current user; callers
        // override the fields they need.
        ECConferenceInfo confInfo = new ECConferenceInfo();
        // An empty name falls back to the localized meeting-name template filled with the current
        // user name.
        confInfo.setConfName(StringUtils2.isEmpty(confName)
                ? AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()) : confName);
        confInfo.setOwnerPassword("");
        confInfo.setConfCreatorName(AppMgr.getUserName());
        // A null or empty confId leaves the id unset on the request.
        if (!BackwardSupportUtil.isEmpty(confId)) {
            confInfo.setConferenceId(confId);
        }
        // -1 is the sentinel for "keep the request's default join state"; the create paths forward
        // their joinState argument here.
        if (joinState != -1) {
            confInfo.setJoinState(joinState);
        }
        String wbssIp = AppConfig3.WBSS_IP;
        confInfo.setReserveEnable(2);
        confInfo.setPassword("");
        if (ConferenceConstants.SHOW_CONF_IM) {
            confInfo.setChatInConf(true);
        }
        // If the first topic contains "haveDone", it is taken as already-serialized topic JSON and
        // the other entries are ignored. Otherwise each string becomes an IssueItem with state
        // "0"; for example ["A","B"] gives two items that are serialized together.
        if (topics != null && topics.size() > 0) {
            String topic;
            if (topics.get(0).contains("haveDone")) {
                topic = topics.get(0);
            } else {
                IssueBean issueBean = new IssueBean(Parcel.obtain());
                ArrayList<IssueBean.IssueItem> items = new ArrayList<>();
                for (int i = 0; i < topics.size(); i++) {
                    IssueBean.IssueItem item = new IssueBean.IssueItem();
                    item.setContent(topics.get(i));
                    item.setState("0");
                    items.add(item);
                }
                issueBean.setIssues(items);
                topic = ConferenceUtils.toJson(issueBean);
            }
            // If serialization yields null, the topic is left unset and no empty value is sent.
            if (topic != null) {
                confInfo.setConfTopic(topic);
            }
        }
        confInfo.setAutoLive(autoLive);
        confInfo.setAppData("");
        // The company id doubles as the room id here; an empty value is sent as "".
        confInfo.setConfRoomId(StringUtils2.isEmpty(instance.companyID) ? "" : instance.companyID);
        int groupMaxNum = instance.groupMaxNum;
        // Example: groupMaxNum 0 gives getDefaultMaxMembers(), and groupMaxNum 30 gives 30.
        confInfo.setMaxMember(groupMaxNum == 0 ? getDefaultMaxMembers() : groupMaxNum);
        confInfo.setVoiceMode(ECConferenceEnums.ECConferenceVoiceMode.ECConferenceVoiceMode_None);
        // Permanent type is the default; both create methods below switch it to temporary.
        confInfo.setConfType(ECConferenceEnums.ECConferenceType.ECConferenceType_Permanent);
        String wbssIp2 = AppConfig3.WBSS_IP;
        confInfo.setVersion(-1);
        confInfo.setJsonContent("");
        return confInfo;
    }

    /**
     * Returns whole seconds since realStartTime. For example, a start of 10:00:00 and a current
     * time of 10:01:30.500 give 90500 ms, which becomes 90 after integer division. A null or badly
     * formatted start throws inside the try block, so diff stays 0 and the result is 0; a start in
     * the future gives a negative value.
     */
    public static long getRealElapsedSeconds() {
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long diff = 0;
        try {
            Date start = sdf.parse(instance.realStartTime);
            diff = System.currentTimeMillis() - start.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff / 1000;
    }

    /**
     * Clears the incoming flag and hides the incoming UI before tearing the conference down, so
     * the UI no longer shows an incoming call while destroyConference runs.
     */
    public static void clearIncomingCall() {
        if (null != instance) {
            instance.inComing = false;
            if (null != instance.mUIStub) {
                instance.mUIStub.setIncomingShown(false);
            }
            instance.destroyConference();
        }

    }

    /**
     * member must be non-null; view may be null, as when cancelRequestFrame builds a request only
     * to stop a stream. multiple is 50 for a BIG member and 1 for every other size, including
     * NONE.
     */
    public static ECConferenceVideoInfo buildVideoInfo(View view, NetMeetingMember member) {
        ECConferenceVideoInfo videoInfo = new ECConferenceVideoInfo();
        videoInfo.setConferenceId(instance.mMeetingNo);
        videoInfo.setView(view);
        // The size is read as currently stored on the member, so callers that change the size must
        // do so after building the info if the old size is wanted.
        if (member.getVideoSize() == NetMeetingMember.VIDEO_SIZE.BIG) {
            videoInfo.multiple = 50;
        } else {
            videoInfo.multiple = 1;
        }
        ECAccountInfo accountInfo = new ECAccountInfo();
        accountInfo.setAccountId(member.getAccountId());
        accountInfo.setDeviceType(member.getDeviceType());
        videoInfo.setMember(accountInfo);
        return videoInfo;
    }

    /**
     * 查找发起PC端共享的成员
     */
    public static NetMeetingMember getPcShareMember() {
        // Scans the self member list for the entry whose nickname equals the PC-share marker. It
        // returns the first match, skips null entries, and returns null when the list is null or
        // nothing matches.
        ArrayList<NetMeetingMember> netMeetingMembers = ConferenceService.getSelfMemberList();
        if (netMeetingMembers != null)
            for (NetMeetingMember member : netMeetingMembers) {
                if (member != null) {
                    if (CONF_PC_SHARE.equals(member.getNickName())) {
                        return member;
                    }
                }
            }
        return null;
    }

    /**
     * An empty voip does nothing, and the listener is never called.
     */
    public static void rejectMeeting(String voip, ECConferenceManager.OnRejectInvitationListener listener) {
        Logger6.logInfoFormatted(TAG, "rejectMeeting meetingNo:%s", voip);
        if (!StringUtils2.isEmpty(voip)) {
            // With no conference manager, the listener gets a locally built error with code 400
            // instead of an SDK result, so listener must be non-null on this path.
            if (null == ecCapacity.getConferenceManager()) {
                ECError error = new ECError();
                error.errorCode = 400;
                listener.onRejectResult(error);
                return;
            }
            // A fixed reason code is sent with every rejection.
            String reason = "107781";
            ecCapacity.getConferenceManager().rejectConferenceInvitation(voip, reason, listener);
        }

    }

    /**
     * Returns null for a null member. Without an account id, the result carries only appData and
     * no account, so the SDK receives no member identity.
     */
    public static ECConferenceMemberInfo buildMemberInfo(NetMeetingMember member, String memberName) {
        if (member == null) {
            return null;
        }
        ECConferenceMemberInfo memberInfo = new ECConferenceMemberInfo();
        memberInfo.setAppData(BackwardSupportUtil.isEmpty(member.getAppData()) ? "" : member.getAppData());
        if (!BackwardSupportUtil.isEmpty(member.getAccountId())) {
            ECAccountInfo accountInfo = new ECAccountInfo();
            accountInfo.setAccountId(member.getAccountId());
            accountInfo.setEcAccountType(member.isPhoneNumber() ? ECConferenceEnums.ECAccountType.ECAccountType_PhoneNumber :
                    ECConferenceEnums.ECAccountType.ECAccountType_AppNumber);
            // The name is applied only when non-empty: updateMemberName passes the new name, while
            // kickMembers2 passes "" and so sends no name.
            if (!BackwardSupportUtil.isEmpty(memberName)) {
                accountInfo.setUserName(memberName);
                memberInfo.setUserName(memberName);
            }
            accountInfo.setDeviceType(member.getDeviceType());
            memberInfo.setMember(accountInfo);
        }
        return memberInfo;
    }

    /**
     * Both paths return false when their source is missing. In selector mode, the current state
     * from d() is compared by identity with the Speakerphone singleton, so any other device, or a
     * null state, counts as off.
     */
    public static boolean isSpeakerOn() {
        if (instance.useAudioDeviceSelector) {
            if (null != instance.roomAudioDeviceEvent) {
                AudioViewState state = (AudioViewState) instance.roomAudioDeviceEvent.getAudioViewState().d();
                if (null != state && state.getSelectedDevice() == AudioDevice.Speakerphone.INSTANCE) {
                    return true;
                }
            }
        } else {
            if (null != ecCapacity.getVoipSetupManager()) {
                return ecCapacity.getVoipSetupManager().getLoudSpeakerStatus();
            }
        }
        return false;
    }

    public static String getStartTime() {
        return instance.startTime;
    }

    /**
     * Returns without calling the listener when the manager is missing or conId is empty, so
     * callers get no callback in those cases.
     */
    public static void kickMember(YHCConfMember member, String conId, ECConferenceManager.OnKickMemberListener listener) {
        if (null == ecCapacity.getConferenceManager()) {
            return;
        }
        if (BackwardSupportUtil.isEmpty(conId))
            return;
        ArrayList<ECConferenceMemberInfo> members = new ArrayList<>();
        ECConferenceMemberInfo memberInfo = new ECConferenceMemberInfo();
        // A member with an empty account is still added to the request, but without an account
        // object.
        if (!BackwardSupportUtil.isEmpty(member.getAccount())) {
            ECAccountInfo accountInfo = new ECAccountInfo();
            accountInfo.setAccountId(member.getAccount());
            accountInfo.setEcAccountType(member.isPhoneNumber() ? ECConferenceEnums.ECAccountType.ECAccountType_PhoneNumber :
                    ECConferenceEnums.ECAccountType.ECAccountType_AppNumber);
            // A positive role id is kept, and zero or negative is sent as -1; for example roleId 0
            // becomes -1.
            if (member.getRoleId() > 0) {
                accountInfo.setRoleId(member.getRoleId());
            } else {
                accountInfo.setRoleId(-1);
            }
            memberInfo.setMember(accountInfo);
        }
        members.add(memberInfo);
        ecCapacity.getConferenceManager().kickMembers(members, conId, "", "", listener);
        // Logged after the request is issued; the outcome arrives only through listener.
        Logger6.logDebugTagged(TAG, "removeMember member is " + member.getName());
    }

    /**
     * Stops pulling one member's stream. A null member, the local member, or a missing manager is
     * ignored.
     */
    public static void cancelRequestFrame(NetMeetingMember member, boolean isPc) {
        AppLog.log("ConferenceService哒哒哒哒  cancelRequestFrameOnMain 执行");
        if ((null == ecCapacity.getConferenceManager()) || null == member || member.equals(ConferenceService
                .getSelfMember())) {
            return;
        }
        // The info is built before the size is reset below, so its multiple still reflects the
        // size the member had while streaming.
        ECConferenceVideoInfo videoInfo = buildVideoInfo(null, member);
        // isPc selects the screen-share source; otherwise the camera source is stopped.
        if (isPc) {
            videoInfo.setSourceType(ECConferenceEnums.ECConferenceSourceType.ECConferenceSourceType_Screen);
        } else
            videoInfo.setSourceType(ECConferenceEnums.ECConferenceSourceType.ECConferenceSourceType_Video);
        member.setVideoSize(NetMeetingMember.VIDEO_SIZE.NONE);
        int result = ecCapacity.getConferenceManager().stopRequestMemberVideoSSRC(videoInfo);
        // The request state is set after the stop call whatever result it returns: 2 after a PC
        // stop, 4 after a camera stop.
        member.setRequestState(isPc ? 2 : 4);
        Logger6.logDebugTagged(TAG, result + "  stopRequestMemberVideoSSRC " + member.getNickName());
    }

    /**
     * list must be non-null because size() is called on it; an empty list returns before any
     * request is sent.
     */
    public static void kickMembers2(List<NetMeetingMember> list) {
        if (null == ecCapacity.getConferenceManager() || list.size() == 0)
            return;
        ArrayList<ECConferenceMemberInfo> removeMember = new ArrayList<>();
        for (NetMeetingMember member : list) {
            removeMember.add(buildMemberInfo(member, ""));
        }
        // All members are removed in one request against the current mMeetingNo.
        ecCapacity.getConferenceManager().kickMembers(removeMember, instance.mMeetingNo, "", "", new ECConferenceManager.OnKickMemberListener() {
            @Override
            public void onKickMembers(ECError error) {
                // Any code other than 200 is logged and shown through the UI stub when one exists;
                // only 200 gives the success toast.
                if (error.errorCode != 200) {
                    Logger6.logDebugTagged(TAG, "removeMember error , code is " + error.errorCode);
                    if (null != ConferenceService.peekInstance() && null != peekInstance().mUIStub) {
                        peekInstance().mUIStub.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.phone_remove_member_fail, ""));
                    }
                    return;
                }
                ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_remove_success));
            }
        });
    }

    /**
     * 停止与会成员发言
     *
     * @param roleId 角色id
     */
    public static void cancelVoiceInConference2(int roleId, ActionResultCallback callBack) {
        // With no manager, 400 is reported to the optional callback and no request is sent.
        if (null == ecCapacity.getConferenceManager()) {
            if (null != callBack) {
                callBack.onActionResult(400);
            }
            return;
        }
        ecCapacity.getConferenceManager().cancelVoiceInConference(instance.mMeetingNo, roleId, new ECConferenceManager.OnCancelPublishVoiceInConferenceListener() {
            @Override
            public void onCancelPublishVoiceInConference(ECError error) {
                // On 200, voice is disabled in the UI before the code is forwarded, so the
                // callback sees a UI already updated.
                if (error.errorCode == 200 && null != ConferenceService.peekInstance().mUIStub) {
                    ConferenceService.peekInstance().mUIStub.setVoiceEnabled(false);
                }
                if (null != callBack) {
                    callBack.onActionResult(error.errorCode);
                }
            }
        });
    }

    /**
     * Scheduled-creation path: it starts from createConferenceInfo and overrides type, reserve
     * flag, password, room id, recording, capacity and content type before sending.
     */
    public static void createConference4(List<YHCConfMember> list, String confName, String confId, long time, int schedulerType,
                                         int joinState, YHCConfInfo info, String voiceCode, int recordAuto, AppointResultCallback callback) {
        if (null == ecCapacity.getConferenceManager()) {
            // callback must be non-null here, since it is called without a check.
            callback.onResult(816002, null);
            return;
        }
        // Puts the current user at index 0 of the member list, so the creator is always part of
        // the invite JSON unless an equal member was already present.
        ConferenceService.addSelfMember(list);
        JSONObject membersJson = buildMembersJson(list);
        int confTypeCode = ConferenceManager.getInstance().toConfTypeCode(info.getConfType());
        // Only type code 20 enables auto-live; every other code disables it.
        ECConferenceEnums.ECConferenceAutoLive autoLive = (confTypeCode == 20) ? ECConferenceEnums.ECConferenceAutoLive.KAutoLiveEnable : ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable;
        ECConferenceInfo confInfo = createConferenceInfo(confName, null, joinState, info.getConfTopics(), autoLive);
        // Overrides the permanent type and reserve value 2 that createConferenceInfo set.
        confInfo.setConfType(ECConferenceEnums.ECConferenceType.ECConferenceType_Temporary);
        confInfo.setReserveEnable(1);
        confInfo.setPassword(StringUtils2.isEmpty(voiceCode) ? "" : voiceCode);
        // time is epoch milliseconds, formatted into the same pattern that getRealElapsedSeconds
        // parses.
        String startTime = DateUtil.format("yyyy-MM-dd HH:mm:ss", new Date(time));
        // Here confId becomes the room id, replacing the company-id default from
        // createConferenceInfo.
        confInfo.setConfRoomId(StringUtils2.isEmpty(confId) ? "" : confId);
        confInfo.setAutoRecord(recordAuto);
        if (!StringUtils2.isEmpty(confId)) {
            String upGradeIp = AppConfig3.WBSS_IP;
        }
        // A non-positive limit keeps the value createConferenceInfo chose.
        if (info.getMaxMember() > 0) confInfo.setMaxMember(info.getMaxMember()); // 设置最大人数
        confInfo.setConfRoomType(info.getConfRoomType());
        confInfo.setContentType(info.getConfRoomType() == 3 ? ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEntity : ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeCommon);
        // Room type 3 selects 2 here and the entity content type above; every other room type
        // gives 1 and the common content type.
        int conferipturation = info.getConfRoomType() == 3 ? 2 : 1;
        // Type code 18 keeps the empty appData from createConferenceInfo; every other code gets
        // the JSON from buildConfJson.
        if (confTypeCode != 18) {
            confInfo.setAppData(buildConfJson(joinState, confTypeCode, info));
        }
        // Hands-up speaking replaces the stored mediaType with 105. The result reaches callback
        // only through CreateConferenceCallback.
        ecCapacity.getConferenceManager().createConference(confInfo, confMode, autoClose, moderator, startTime, membersJson != null ? membersJson.toString() : "", schedulerType, conferipturation, 0, 3, 10
                , info.isPutHandsSpeaking() ? 105 : instance.mediaType, 1, new CreateConferenceCallback(callback));
    }

    /**
     * Renames a member in the current conference. With no manager, it only logs.
     */
    public static void updateMemberName(NetMeetingMember member, String newUser) {
        if (null == ecCapacity.getConferenceManager()) {
            Logger6.logDebugTagged(TAG, "chageMemberName  updatemember name  ecConferenceManager is null");
            return;
        }
        final ECConferenceMemberInfo memberInfo = buildMemberInfo(member, newUser);
        ecCapacity.getConferenceManager().updateMember(memberInfo, instance.mMeetingNo, new ECConferenceManager.OnUpdateMemberListener() {
            @Override
            public void onUpdateMember(ECError error) {
                StringBuilder sb = new StringBuilder("chageMemberName code is ");
                MiscUtils.appendCode(error.errorCode, TAG, sb);
                // Only 200 shows a toast; every code, success or not, is appended to the log via
                // appendCode.
                if (error.errorCode == 200) {
                    ToastUtil.showSuccess(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_rename_success));
                }
            }
        });
    }

    /**
     * Same build steps as createConference4. Here the room id is always the empty local roomId,
     * and confId, wbssId, terminalType, roomType and bookInfos go to the extended createConference
     * overload instead. No auto-record value is set.
     */
    public static void createConferenceFromActivity(FragmentActivity activity, List<YHCConfMember> list, String confName, long time, int schedulerType,
                                                    int joinState, YHCConfInfo info, String voiceCode, int terminalType,
                                                    String wbssId, String confId, int roomType, String bookInfos, AppointResultCallback callback) {
        if (null == ecCapacity.getConferenceManager()) {
            callback.onResult(816002, null);
            return;
        }
        ConferenceService.addSelfMember(list);
        JSONObject membersJson = buildMembersJson(list);
        int confTypeCode = ConferenceManager.getInstance().toConfTypeCode(info.getConfType());
        ECConferenceEnums.ECConferenceAutoLive autoLive = (confTypeCode == 20) ? ECConferenceEnums.ECConferenceAutoLive.KAutoLiveEnable : ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable;
        ECConferenceInfo confInfo = createConferenceInfo(confName, null, joinState, info.getConfTopics(), autoLive);
        confInfo.setConfType(ECConferenceEnums.ECConferenceType.ECConferenceType_Temporary);
        confInfo.setReserveEnable(1);
        confInfo.setPassword(StringUtils2.isEmpty(voiceCode) ? "" : voiceCode);
        confInfo.setBookInfos(bookInfos);
        String startTime = DateUtil.format("yyyy-MM-dd HH:mm:ss", new Date(time));
        String roomId = "";
        confInfo.setConfRoomId(StringUtils2.isEmpty(roomId) ? "" : roomId);
        if (!StringUtils2.isEmpty(roomId)) {
            String upGradeIp = AppConfig3.WBSS_IP;
        }
        if (info.getMaxMember() > 0) confInfo.setMaxMember(info.getMaxMember()); // 设置最大人数
        confInfo.setConfRoomType(info.getConfRoomType());
        confInfo.setContentType(info.getConfRoomType() == 3 ? ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEntity : ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeCommon);
        int conferipturation = info.getConfRoomType() == 3 ? 2 : 1;
        if (confTypeCode != 18) {
            confInfo.setAppData(buildConfJson(joinState, confTypeCode, info));
        }
        // The result goes through ConferenceCreateListener, which also receives the calling
        // activity.
        ecCapacity.getConferenceManager().createConference(confInfo, confMode, autoClose, moderator, startTime, membersJson != null ? membersJson.toString() : "", schedulerType, conferipturation, 0, terminalType, 10
                , info.isPutHandsSpeaking() ? 105 : instance.mediaType, 1, 0, wbssId, "", confId, roomType, new ConferenceCreateListener(callback, activity));
    }

    /**
     * Adds the current user, built from AppMgr's phone, id and name, at the head of the list.
     * list.contains decides duplicates, so the skip depends on how YHCConfMember defines equality.
     */
    public static void addSelfMember(List<YHCConfMember> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        YHCConfMember self = new YHCConfMember();
        self.setPhoneNum(AppMgr.getPhoneNumber());
        self.setAccount(AppMgr.getUserId());
        self.setName(AppMgr.getUserName());
        if (list.contains(self)) {
            return;
        } else {
            list.add(0, self);
        }
    }

}
