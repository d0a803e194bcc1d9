/*
 * Holds one process-wide conference state object, plus static helpers that turn the app's member
 * and meeting beans into the conference SDK's request objects and send them through the conference
 * manager obtained from ECCapacity. The private constructor runs once, when the class loads, and
 * stores the ECCapacity instance in a static field that every static helper reads. Most instance
 * fields are public and are changed directly by callers. The statics confMode, autoClose and
 * moderator feed every create request. Each SDK-bound helper first checks that
 * getConferenceManager() is non-null, and otherwise returns quietly or reports a failure code.
 * Creation runs through addSelfMember, then buildMembersJson, then createConferenceInfo, then
 * per-call overrides, and finally createConference. Besides creating, it joins, leaves and ends
 * meetings, turns the SDK's conference notifications into roster changes and UI events
 * (onReceivedConferenceNotification, handleMemberState), keeps the member roster in mMembers, and
 * drives media publishing, recording, layout, screen and whiteboard sharing for the meeting.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceCondition;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceJoinInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECConferenceVideoInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.audioswitch.selection.AudioDevice;
import com.yuntongxun.ecsdk.conference.ECConferenceCancelInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceCmdNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceDeleteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceExtendNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteResultNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceJoinNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceKickOutNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceMediaControlNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceMemberInfoNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceQuitNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceSpeakingMembersNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceUpdateNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfig;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.conference.bean.ConfType;
import com.yuntongxun.plugin.conference.bean.ConferenceSetting;
import com.yuntongxun.plugin.conference.bean.IssueBean;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialogOfMeeting;
import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfUpdateListener;
import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;
import com.yuntongxun.plugin.conference.view.fragment.AppointResultCallback;
import com.yuntongxun.plugin.conference.view.ui.AVDSurfaceFrameLayout;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.concurrent.ExecutorService;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.core.ActionResultCallback;
import app.core.AlertDialogBuilder;
import app.core.ApiRequestHelper;
import app.core.AppConfig3;
import app.core.AppConfig;
import app.core.AppConstants;
import app.core.AppContextHolder;
import app.core.AppDataParser;
import app.core.AppLog;
import app.core.AudioViewState;
import app.core.BackwardSupportUtil;
import app.core.CallbackAdapter;
import app.core.CancelVideoListener;
import app.core.CloudMemberListener;
import app.core.CompositeHelper;
import app.core.ConcatHelper;
import app.core.ConfActionResultListener;
import app.core.ConfApiPaths;
import app.core.ConfCmdSendCallback;
import app.core.ConfCommandInfo;
import app.core.ConfCommonBean;
import app.core.ConfCancelCallback;
import app.core.ConfDeleteCallback;
import org.greenrobot.eventbus.EventBus;
import app.core.ConfEventCodes;
import app.core.ConfFileUploadResult;
import app.core.ConfIntentFactory;
import app.core.ConfLayout;
import app.core.ConfLogger;
import app.core.ConfMembersListener2;
import app.core.ConferenceConstants2;
import app.core.ConfRefreshEvent;
import app.core.ConfReport;
import app.core.FloatWindowManager;
import app.core.ConfStateSender;
import app.core.ConfUiStub;
import app.core.ConfWhiteboardInfo;
import app.core.ConferenceCodes;
import app.core.ConferenceCommonCallback;
import app.core.ConferenceCommonHandler;
import app.core.ConferenceConfig;
import app.core.ConferenceConstants;
import app.core.ConferenceCreateListener;
import app.core.ConferenceDetailListener;
import app.core.ConferenceHostListener;
import app.core.ConferenceInfo3;
import app.core.ConferenceInfoCallback;
import app.core.ConferenceInfoListener2;
import app.core.ConferenceJoinListener3;
import app.core.ConferenceManager;
import app.core.ConferenceQuitCallback;
import app.core.ConferenceUpdateListener;
import app.core.ConferenceUtils;
import app.core.ControlDeviceCallback2;
import app.core.DateUtil;
import app.core.DeleteConferenceListener;
import app.core.DensityUtils;
import app.core.DialogUtil;
import app.core.DumpFileCallback;
import app.core.ECCapacity;
import app.core.EmptyMembersListener;
import app.core.ExecutorHolder;
import app.core.HardwareActionSheetListener;
import app.core.ConfRoomListResponse;
import app.core.InviteResultListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import app.core.JsonSerializer;
import app.core.LiveListener;
import app.core.LogHelper;
import app.core.Logger6;
import app.core.MeetingLog;
import app.core.MeetingMemberStateListener;
import app.core.ConferenceEventListener;
import app.core.ConfUpdateCallback;
import app.core.LoginResponseCallback;
import app.core.ListResultCallback;
import app.core.CalendarApi;
import app.core.OrderActionRequest;
import app.core.MiscHelpers;
import app.core.MiscUtils;
import app.core.RecordRequest;
import app.core.RecordingManager;
import app.core.ResetTask;
import app.core.ResultListener3;
import app.core.SharedHelpers;
import app.core.StartStopListener;
import app.core.StringCallback2;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.ToastUtil;
import app.core.VoipSmallWindow2;
import app.core.WbssShareStateListener;
import app.core.WhiteboardSession;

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
    private ConferenceEventListener listener;
    public CloudMemberListener cloudMemberListener;
    private LiveListener liveListener;
    private ConfUpdateCallback changeListener;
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
    private Runnable joinConferenceTimeoutRunnable = new ResetTask(this, 5);
    private NetMeetingMember self;
    private String confRoomId;
    /**
     * 0 means no group-specific limit; createConferenceInfo then falls back to
     * getMaxMemberCount().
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
                Parcel parcel = Parcel.obtain();
                IssueBean issueBean = new IssueBean(parcel);
                parcel.recycle();
                ArrayList<IssueBean.Topic> items = new ArrayList<>();
                for (int i = 0; i < topics.size(); i++) {
                    IssueBean.Topic item = new IssueBean.Topic();
                    item.setTopic(topics.get(i));
                    item.setHaveDone("0");
                    items.add(item);
                }
                issueBean.setTopics(items);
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
        // Example: groupMaxNum 0 gives getMaxMemberCount(), and groupMaxNum 30 gives 30.
        confInfo.setMaxMember(groupMaxNum == 0 ? getMaxMemberCount() : groupMaxNum);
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
     * from getValue() is compared by identity with the Speakerphone singleton, so any other device, or a
     * null state, counts as off.
     */
    public static boolean isSpeakerOn() {
        if (instance.useAudioDeviceSelector) {
            if (null != instance.roomAudioDeviceEvent) {
                AudioViewState state = instance.roomAudioDeviceEvent.getAudioViewState().getValue();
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
            accountInfo.setEcAccountType(member.isOutCall() ? ECConferenceEnums.ECAccountType.ECAccountType_PhoneNumber :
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
                        peekInstance().mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.phone_remove_member_fail, ""));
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
            callback.onConferenceInfo(816002, null);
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
            confInfo.setAppData(buildUserData(joinState, confTypeCode, info));
        }
        // Hands-up speaking replaces the stored mediaType with 105. The result reaches callback
        // only through CreateConferenceCallback.
        ecCapacity.getConferenceManager().createConference(confInfo, confMode, autoClose, moderator, startTime, membersJson != null ? membersJson.toString() : "", schedulerType, conferipturation, 0, 3, 10
                , info.isPutHandsSpeaking() ? 105 : instance.mediaType, 1, new ConferenceCreateListener(callback, AppContextHolder.getContext()));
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
            callback.onConferenceInfo(816002, null);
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
            confInfo.setAppData(buildUserData(joinState, confTypeCode, info));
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


    /**
     * 进入会议页面，已在其他会议中时提示稍后加入
     */
    public static synchronized void goToConfMeetingPage(int joinState, int joinType, String queryConfTag, String liveUrl,
                                                        ActionResultCallback callback, boolean enterDirectly, boolean requestSelf,
                                                        String... extras) {
        // Nothing happens unless an instance exists and a tag is given. No callback is fired in
        // that case.
        if (instance != null && !BackwardSupportUtil.isEmpty(queryConfTag)) {
            // Entering the same meeting number again is allowed. Entering a different one while a
            // conference is active only shows a toast.
            if (isInConference() && !queryConfTag.equals(peekInstance().mMeetingNo)) {
                ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_there_are_ongoing_meetings_please_join_later), 0);
                return;
            }
            Logger6.logDebugTagged("ConferenceService", "goToConfMeetingPagemeetingno is " + queryConfTag);
            Logger6.logDebugTagged("ConferenceService", "goToConfMeetingPagejoinState " + joinState);
            // The tag is stored on the shared instance before the asynchronous query starts, and
            // the join listener carries every argument so the join can continue in the query
            // callback.
            instance.queryConfTag = queryConfTag;
            getConferenceInfo(queryConfTag, new ConferenceJoinListener3(joinState, joinType, queryConfTag, liveUrl, callback,
                    requestSelf, enterDirectly, extras));
        }
    }


    /**
     * 创建会议模版,创建会议
     *
     * @param phoneNumArray 创建会议的成员
     * @param confName      会议名
     * @param confroomid    房间id
     * @param duration      时长
     * @param conftype      会议类型
     * @param confbuilder   会议配置
     * @param listener      创建的会议简要信息
     */
    public static void createReservedConference(List<YHCConfMember> phoneNumArray, String confName,
                                                String confroomid, long reservedTime, int conftype, int duration,
                                                YHCConfInfo confbuilder, String confpw, ConferenceInfoCallback listener) {
        // With no SDK conference manager, the listener gets code 816002 with null info and nothing
        // is sent.
        if (ecCapacity.getConferenceManager() == null) {
            if (listener != null) listener.onConferenceInfo(816002, null);
            return;
        }
        // A null member list becomes an empty list, so addSelfMember always gets a list and the
        // members JSON is never null below.
        if (phoneNumArray == null) {
            phoneNumArray = new ArrayList<>();
        }
        addSelfMember(phoneNumArray);

        JSONObject jsonObject = buildMembersJson(phoneNumArray);
        // The type code decides two things: 20 enables auto-live, and 18 leaves out the app-data
        // JSON.
        int type = ConferenceManager.getInstance().toConfTypeCode(confbuilder.getConfType());

        ECConferenceEnums.ECConferenceAutoLive isAutoLive;

        if (type == 20) {
            isAutoLive = ECConferenceEnums.ECConferenceAutoLive.KAutoLiveEnable;
        } else {
            isAutoLive = ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable;
        }
        ECConferenceInfo ecConferenceInfo = createConferenceInfo(confName, null, duration,
                confbuilder.getConfTopics(), isAutoLive);
        // Reserved conferences are always sent as temporary type with reservation enabled. A null
        // or empty password or room id becomes "".
        ecConferenceInfo.setConfType(ECConferenceEnums.ECConferenceType.ECConferenceType_Temporary);
        ecConferenceInfo.setReserveEnable(1);
        ecConferenceInfo.setPassword(StringUtils2.isEmpty(confpw) ? "" : confpw);

        // reservedTime is epoch milliseconds and is formatted in the device's default time zone as
        // "yyyy-MM-dd HH:mm:ss".
        String startTime = DateUtil.format("yyyy-MM-dd HH:mm:ss", new Date(reservedTime));
        ecConferenceInfo.setConfRoomId(StringUtils2.isEmpty(confroomid) ? "" : confroomid);
        if (!StringUtils2.isEmpty(confroomid)) {
            String wbssIp = AppConfig3.WBSS_IP;
        }

        // The maximum member count is set only when it is positive. Zero or a negative value
        // leaves the info's own value.
        if (confbuilder.getMaxMember() > 0) {
            ecConferenceInfo.setMaxMember(confbuilder.getMaxMember());
        }


        ecConferenceInfo.setConfRoomType(confbuilder.getConfRoomType());// 房间类型
        // Room type 3 selects the entity content type and, below, an isGencodeAllow of 2. Every
        // other room type gets the common content type and 1.
        ecConferenceInfo.setContentType(confbuilder.getConfRoomType() == 3 ? ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEntity :
                ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeCommon);
        int isGencodeAllow = 1;
        isGencodeAllow = confbuilder.getConfRoomType() == 3 ? 2 : 1;
        if (type != 18) {
            String json = buildUserData(duration, type, confbuilder);
            ecConferenceInfo.setAppData(json);
        }

        // The mode, auto-close and moderator values come from the static fields. The media type is
        // 105 when hand-raising to speak is configured, and otherwise it is the instance's
        // mediaType, which starts at 1.
        ecCapacity.getConferenceManager().createConference(ecConferenceInfo, confMode, autoClose, moderator, startTime,
                jsonObject != null ? jsonObject.toString() : "", conftype, isGencodeAllow,
                0, 3, 10, confbuilder.isPutHandsSpeaking() ? 105 : instance.mediaType, 1,
                new ECConferenceManager.OnCreateConferenceListener() {
                    @Override
                    public void onCreateConference(ECError ecError, ECConferenceInfo ecConferenceInfo) {
                        // The caller's listener runs before playerUrls is parsed. A 200 code only
                        // adds a detail log line.
                        if (listener != null) {
                            listener.onConferenceInfo(ecError.errorCode, ecConferenceInfo);
                        }
                        getInstance().playerUrls = AppDataParser.parseLiveUrl(ecConferenceInfo.getAutoLiveUrlInfo());
                        if (ecError.errorCode == 200) {
                            Logger6.logDebugTagged("ConferenceService", ecError.toString() + "   " + ecConferenceInfo.getConfName() + "  " + ecConferenceInfo.getConferenceId()
                                    + "  starttime " + ecConferenceInfo.getReserveStartTime() + " duration " + ecConferenceInfo.getDuration());
                        }
                    }
                });
    }


    /**
     * 判断状态位中是否包含指定标志
     */
    public static boolean hasFlag(int state, int flag) {
        // Tests whether any bit of flag is set in state. For example, state 6 (binary 110) gives 6
        // & 4 = 4, so it is true, while 6 & 8 = 0, so it is false.
        boolean contains = (state & flag) > 0;
        AppLog.log("ConferenceService与运算 大于0:" + contains);
        return contains;
    }


    /**
     * 根据会议加入状态刷新本地媒体状态
     */
    public static void refreshMediaState(boolean isOpen) {
        String wbssIp = AppConfig3.WBSS_IP;
        // Bits 4 and 64 of the instance's joinState are read here and passed to updateMediaState
        // with the 64 result first.
        boolean flag4 = hasFlag(instance.joinState, 4);
        boolean flag64 = hasFlag(instance.joinState, 64);
        // No update is made while the meeting number is empty or starts with "0".
        if (!StringUtils2.isEmpty(instance.mMeetingNo) && !instance.mMeetingNo.startsWith("0")) {
            updateMediaState(flag64, flag4, isOpen);
        }
    }


    public static void resetMemberVideo(View view, NetMeetingMember member) {
        AppLog.log("ConferenceService哒哒哒哒   resetMemberVideoSSRC 执行");
        if (view == null) {
            Logger6.logDebugTagged("ConferenceService", " resetMemberVideoSSRC view is null ");
            return;
        }
        // The self member is never re-subscribed. The comparison calls getSelfMember, which
        // creates the self member if it does not exist yet.
        if (ecCapacity.getConferenceManager() != null && !member.equals(getSelfMember())) {
            // The size is chosen against half the default screen width plus 50dp. For example, a
            // 1080px screen at density 3 gives 540 + 150 = 690, so a 600px-wide view gets SMALL
            // and a 700px-wide view gets BIG.
            if (view.getWidth() < (instance.defaultScreenWidth / 2) + DensityUtils.dp2px(50.0F)) {
                member.setVideoSize(NetMeetingMember.VIDEO_SIZE.SMALL);
            } else {
                member.setVideoSize(NetMeetingMember.VIDEO_SIZE.BIG);
            }

            ECConferenceVideoInfo videoInfo = new ECConferenceVideoInfo();
            videoInfo.setConferenceId(instance.mMeetingNo);
            videoInfo.setView(view);
            videoInfo.setSourceType(ECConferenceEnums.ECConferenceSourceType.ECConferenceSourceType_Video);
            // BIG sets only multiple to 50. SMALL sets divisor 20 and multiple 1.
            if (member.getVideoSize() == NetMeetingMember.VIDEO_SIZE.BIG) {
                videoInfo.multiple = 50;
            } else {
                videoInfo.divisor = 20;
                videoInfo.multiple = 1;
            }
            ECAccountInfo accountInfo = new ECAccountInfo();
            accountInfo.setAccountId(member.getAccountId());
            accountInfo.setDeviceType(member.getDeviceType());
            videoInfo.setMember(accountInfo);
            videoInfo.setSourceType(ECConferenceEnums.ECConferenceSourceType.ECConferenceSourceType_Video);

            // A view that has not been laid out yet reports zero size, so the SDK gets a 390x660
            // default instead.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                videoInfo.defaultWidth = 390;
                videoInfo.defaultHeight = 660;
            }

            int resetMemberVideoSSRC = ecCapacity.getConferenceManager().resetMemberVideoSSRC(videoInfo);
            // A 0 result counts as a frame change right away. Result 171558 falls back to
            // requestMemberVideoFrame, and that call's result replaces the value that is logged.
            if (resetMemberVideoSSRC == 0) {
                onMemberVideoFrameChanged(member, true);
            } else if (resetMemberVideoSSRC == 171558) {
                resetMemberVideoSSRC = requestMemberVideoFrame(member, view, false, false);
            }
            Logger6.logDebugTagged("ConferenceService", resetMemberVideoSSRC + "  resetMemberVideoSSRC" + member.getName() + " account width is " + DensityUtils.px2dp(AppContextHolder.getContext(), view.getWidth()) + " height is " + DensityUtils.px2dp(AppContextHolder.getContext(), view.getHeight()));
        }
    }


    /**
     * 根据会议状态位更新锁定、共享、直播及举手状态
     *
     * @param state  会议状态位
     * @param notify 是否提示
     */
    public static void updateConfState(int state, boolean notify) {
        // Negative states are ignored entirely. Each bit is compared with the stored field, and
        // most notices fire only when the value changes. For example, 258 (256 + 2) locks the
        // conference if it was unlocked, clears the share lock, screen sharing and operate lock,
        // sets wbSharingState and confLiveState to 0, and turns raise-hands off.
        if (state >= 0) {
            // Bit 2 drives lockState. A toast and a meeting-log entry are added only when it goes
            // 0 to 1 or 1 to 0.
            if (hasFlag(state, 2)) {
                if (instance.lockState == 0) {
                    instance.lockState = 1;
                    ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_open_lock));
                    instance.mUIStub.onUpdateConfLog(new MeetingLog(instance.chatGroupId,
                            AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_conf_locked)));
                }
            } else if (instance.lockState == 1) {
                ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_close_lock));
                instance.mUIStub.onUpdateConfLog(new MeetingLog(instance.chatGroupId,
                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_conf_unlocked)));
                instance.lockState = 0;
            }
            // Bit 4 drives wbShareState. Notices appear only when notify is true: non-moderators
            // get the listener's onShareLocked, and moderators get a toast. The log entry is added
            // on every change, even when notify is false.
            if (hasFlag(state, 4)) {
                if (instance.wbShareState == 0) {
                    instance.wbShareState = 1;
                    if (notify && !isSelfModerator()) {
                        WbssShareStateListener shareStateListener = instance.wbssShareStateListener;
                        if (shareStateListener != null) {
                            shareStateListener.onWbssLockState();
                        }
                    } else if (notify && isSelfModerator()) {
                        ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_share_lock));
                    }
                    instance.mUIStub.onUpdateConfLog(new MeetingLog(instance.chatGroupId,
                            AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_share_locked)));
                }
            } else {
                if (instance.wbShareState == 1) {
                    instance.wbShareState = 0;
                    if (notify && !isSelfModerator()) {
                        ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_host_close_share_lock));
                    } else if (notify && isSelfModerator()) {
                        ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_close_share_lock));
                    }
                    instance.mUIStub.onUpdateConfLog(new MeetingLog(instance.chatGroupId,
                            AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_share_unlocked)));
                }
            }
            // Bit 32 drives screenSharingState. Only the change from 1 to 0 sends the
            // stop-screen-share event to the UI stub.
            if (hasFlag(state, 32)) {
                if (instance.screenSharingState == 0) {
                    instance.screenSharingState = 1;
                }
            } else {
                if (instance.screenSharingState == 1) {
                    instance.screenSharingState = 0;
                    instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_STOP_SCREEN_SHARE);
                }
            }
            // Bit 8 drives wbOperateState, and each change sends a lock or unlock broadcast.
            if (hasFlag(state, 8)) {
                if (instance.wbOperateState == 0) {
                    instance.wbOperateState = 1;
                    AppContextHolder.sendBroadcast("com.yuntongxun.action.intent.wbss_operate_lock");
                }
            } else {
                if (instance.wbOperateState == 1) {
                    instance.wbOperateState = 0;
                    AppContextHolder.sendBroadcast("com.yuntongxun.action.intent.wbss_operate_unlock");
                }
            }
            // Bits 16 and 128 are copied on every call without any notice.
            if (hasFlag(state, 16)) {
                instance.wbSharingState = 1;
            } else {
                instance.wbSharingState = 0;
            }
            if (hasFlag(state, 128)) {
                instance.confLiveState = 1;
            } else {
                instance.confLiveState = 0;
            }
            // A set bit 256 turns raise-hands off and reports 7 to the UI. A clear bit turns it
            // back on and reports 6. Each report happens only on a change.
            if (hasFlag(state, 256)) {
                if (instance.canRaiseHands) {
                    instance.canRaiseHands = false;
                    ConfUiStub uiStub = instance.mUIStub;
                    if (uiStub != null) {
                        uiStub.onUpdateConference(7);
                    }
                    StringCallback2 actionListener = instance.membersActionListener;
                    return;
                }
            } else {
                if (!instance.canRaiseHands) {
                    instance.canRaiseHands = true;
                    ConfUiStub uiStub = instance.mUIStub;
                    if (uiStub != null) {
                        uiStub.onUpdateConference(6);
                    }
                    StringCallback2 actionListener = instance.membersActionListener;
                }
            }
        }
    }


    /**
     * 恢复会议录制
     */
    public static void resumeRecord(HardwareActionSheetListener callback) {
        // With no SDK conference manager the callback gets 400 at once and no request is sent.
        if (ecCapacity.getConferenceManager() == null) {
            callback.onActionResult(400);
            return;
        }
        ConfCommonBean bean = new ConfCommonBean();
        bean.setConfId(instance.mMeetingNo);
        // The body carries the current meeting number plus the bean's default values. It is posted
        // to the record-resume path, and the common callback with tag 0 passes the result on to
        // the caller's callback.
        bean.setSessionIdAll();
        String body = ConferenceUtils.toJson(bean);
        String path = ConfApiPaths.RECORD_RESUME;
        ConferenceCommonCallback requestCallback = new ConferenceCommonCallback(0, callback);
        ECCapacity.postRequest(path, body, requestCallback);
    }


    /**
     * 延长会议时长
     */
    public static void extendDuration(int minutes, ECConferenceManager.OnExtendDurationInConferenceListener listener) {
        // With no SDK conference manager, a made-up ECError with code 400 and null info goes to
        // the listener.
        if (ecCapacity.getConferenceManager() == null) {
            ECError error = new ECError();
            error.errorCode = 400;
            listener.onExtendDurationInConference(error, null);
            return;
        }
        ecCapacity.getConferenceManager().extendDurationInConference(instance.mMeetingNo, minutes, minutes, listener);
    }


    /**
     * 组装会议成员的json
     */
    public static JSONObject buildMembersJson(List<YHCConfMember> list) {
        // A null list gives null. An empty list gives {"members":[]}.
        if (list == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        int i = 0;
        try {
            for (; i < list.size(); i++) {
                JSONObject item = new JSONObject();
                YHCConfMember member = list.get(i);
                // App accounts are sent by account with idType 2. Other members are sent by phone
                // number with idType 1.
                boolean isApp = ConferenceUtils.isAppAccount(member);
                item.put("memberId", isApp ? member.getAccount() : member.getPhoneNum());
                item.put("idType", isApp ? 2 : 1);
                // A blank name falls back to a display name looked up from that same id. An app
                // account that also has a phone number sends it as well.
                item.put("userName",
                        !StringUtils2.isEmpty(member.getName()) ? member.getName()
                                : ConferenceUtils.getMemberDisplayName(ConferenceManager.getInstance().ctx,
                                isApp ? member.getAccount() : member.getPhoneNum(),
                                isApp ? member.getAccount() : member.getPhoneNum(),
                                isApp ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM));
                if (isApp && !StringUtils2.isEmpty(member.getPhoneNum())) {
                    item.put("phoneNumber", member.getPhoneNum());
                }
                array.put(item);
            }
            object.put("members", array);
            Logger6.logDebugTagged("ConferenceService", "json is " + object.toString());
            return object;
        } catch (JSONException e) {
            e.printStackTrace();
            return object;
        }
    }


    /**初始构造自己的信息NetMeetingMember
     * @return
     */
    public synchronized static NetMeetingMember getSelfMember() {
        // Synchronized, so concurrent first calls cannot build two self members. The meeting
        // number current at that first call decides voice mode and whether video starts closed.
        if (instance.self == null) {
            instance.self = new NetMeetingMember();
            instance.self.setAccountId(AppMgr.getUserId());
            instance.self.type = NetMeetingMember.Type.IN;
            if (!StringUtils2.isEmpty(instance.mMeetingNo) && instance.mMeetingNo.startsWith("0")) {
                instance.self.setVoiceMode(true);
                instance.self.setVideoClosed(true);

            } else {
                instance.self.setVoiceMode(false);
                instance.self.setVideoClosed(false);

            }
            instance.self.setUserName(AppMgr.getUserName());
            Logger6.logDebugTagged("ConferenceService", "instance.mMembers add self meetingno is " + instance.mMeetingNo);

            // The self member is put at the head only if mMembers does not already hold an equal
            // member, which keeps the list free of a duplicate self.
            if (!instance.mMembers.contains(instance.self)) {
                instance.mMembers.add(0, instance.self);
            }

            // Screens of LARGE size class or bigger use device type code 11. All others, and a
            // missing context, use ANDROID_PHONE.
            Context context = AppContextHolder.getContext();
            boolean ista = false;
            if (context != null) {
                ista = (context.getResources()
                        .getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
            }
            if (ista) {//平板
                instance.self.setDeviceType(ConferenceUtils.toDeviceType(11));
            } else {
                instance.self.setDeviceType(ECDeviceType.ANDROID_PHONE);
            }
        }

        return instance.self;
    }




    /**
     * 对单个成员进行媒体控制
     */
    public static void controlMemberMedia(NetMeetingMember member, String confId, ECConferenceEnums.ECControlMediaAction action) {
        // Wraps one member for controlMedia with both muteState and the extra argument set to 0.
        ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
        arrayList.add(member);
        controlMedia(arrayList, confId, action, 0, 0);
    }



    /**
     * 设置成员是否可以说话
     *
     * @param canSpeak 是否可以说话
     */
    public static void setMemberSpeak(int muteState, boolean canSpeak) {

        // canSpeak false closes speaking and true opens it. Only the first selected member is
        // targeted.
        ECConferenceEnums.ECControlMediaAction action;
        if (!canSpeak) {
            action = ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseSpeak;
        } else {
            action = ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenSpeak;
        }

        if (getSelectedMembers().get(0) == null) {
            return;
        }
        ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
        arrayList.add(getSelectedMembers().get(0));

        // controlMedia's muteState gets 2, and the caller's muteState goes in the "other" slot.
        controlMedia(arrayList, instance.mMeetingNo, action, 2, muteState);
    }


    public static void controlMedia(List<NetMeetingMember> arrayList, String confId, ECConferenceEnums.ECControlMediaAction action, int muteState, int other) {
        // A missing SDK manager or an empty conference id returns without any callback.
        if (ecCapacity.getConferenceManager() == null) {
            return;
        }

        if (BackwardSupportUtil.isEmpty(confId)) {
            return;
        }
        final List<ECConferenceMemberInfo> members = new ArrayList<>();
        // Each member becomes an SDK member info through buildMemberInfo with a null second
        // argument. List order is kept.
        for (NetMeetingMember acc : arrayList) {
            ECConferenceMemberInfo middleMember = ConferenceService.buildMemberInfo(acc, null);
            members.add(middleMember);

        }
        // The result goes to onMediaControlResult together with the original muteState, the action
        // and the unconverted member list.
        ecCapacity.getConferenceManager().conferenceMediaControl(action, confId, muteState, other, members,
                given0 -> ConferenceService.onConferenceMediaControl(muteState, action, arrayList, given0));
    }


    /**
     * 音视频发布
     *
     * @param isVideo 是否只是发布视频
     */
    public static void setVideoPublish(boolean isVideo) {
        // false stops publishing, and true publishes video. It always targets the first selected
        // member, with muteState 2.
        ECConferenceEnums.ECControlMediaAction action;
        if (!isVideo) {
            action = ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_StopPublish;
        } else {
            action = ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_PublishVideo;
        }
        ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
        arrayList.add(getSelectedMembers().get(0));
        controlMedia(arrayList, instance.mMeetingNo, action, 2, 0);
    }



    /**
     * 清空屏幕共享标志
     *
     * @param account
     */
    public static void clearScreenSharing(ECAccountInfo account) {
        // The screen-share state and the PC sharer id and type are cleared only when the given
        // account matches the current PC share member.
        NetMeetingMember selectedShareMember = getPcShareMember();

        if (selectedShareMember != null && selectedShareMember.equals(account)) {
            instance.screenSharingState = 0;
            pcShareId = null;
            pcShareType = null;

        }
    }




    /**
     * 邀请成员
     */
    public static void inviteMembers3(List<YHCConfMember> memberToList, String confId, ECConferenceManager.OnInviteMemberListener invitedListener) {
        // Empty or missing input returns without calling invitedListener.
        if (ecCapacity.getConferenceManager() == null || memberToList == null || memberToList.size() == 0 || BackwardSupportUtil.isEmpty(confId)) {
            return;
        }
        List<ECConferenceMemberInfo> memberlist = new ArrayList<>();
        for (YHCConfMember member : memberToList) {
            // Entries that are null, have no account, or are the logged-in account are skipped, so
            // the user never invites themself.
            if (member == null || StringUtils2.isEmpty(member.getAccount()) || member.getAccount().equals(AppMgr.getLoginAccount())) {
                continue;
            }
            ECConferenceMemberInfo conferenceMemberInfo = new ECConferenceMemberInfo();
            ECAccountInfo eAccountInfo = ConferenceService.toAccountInfo(member);
            conferenceMemberInfo.setMember(eAccountInfo);
            conferenceMemberInfo.setAppData(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_invite_notice));
            conferenceMemberInfo.setUserName(member.getName());
            memberlist.add(conferenceMemberInfo);
        }
        // If every entry was filtered out, no SDK call is made and the listener is never called.
        if (!memberlist.isEmpty()) {
            ecCapacity.getConferenceManager().inviteMembers(memberlist, confId, 0, "", invitedListener);
        }
    }


    /**
     * 设置是否开启本地预览
     *
     * @param bool
     */
    public static void setLocalPreview(boolean bool) {
        // true starts preview on the RTC engine when one exists. false turns preview off through
        // setPreviewEnabled.
        if (bool) {
            if (ECCapacity.getMediaManager() != null && ECCapacity.getMediaManager().getV3RtcEngine() != null) {
                ECCapacity.getMediaManager().getV3RtcEngine().startPreview();
            }
        } else {
            ECCapacity.setPreviewEnabled(false);
        }
    }


    public static void addInvitedMember(NetMeetingMember bean) {

        // Video is marked open before the lookup. An existing member with the same account and
        // device is only re-marked INVITE, which avoids adding a duplicate.
        bean.setVideoClosed(false);
        ArrayList<NetMeetingMember> arrayList = new ArrayList<>();
        arrayList.add(bean);
        NetMeetingMember member = findMember(bean.getAccountId(), bean.getDeviceType());
        if (member == null) {
            bean.type = NetMeetingMember.Type.INVITE;
            instance.mMembers.add(bean);
        } else {
            member.type = NetMeetingMember.Type.INVITE;
        }

        // The invitation is sent with the passed bean, not the existing member, using flag true.
        ConferenceService.inviteMembers2(ConferenceService.instance.mMeetingNo, arrayList, true);
    }


    /**
     * 解散会议
     */
    public static void disMeeting(String meetingNo, boolean closePage, ActionResultCallback callback) {
        Logger6.logDebugFormatted("ConferenceService", "disMeeting meetingNo:%s", meetingNo);
        // When the SDK and a meeting number are both present, the meeting is marked as exiting and
        // the server deletion runs. DeleteConferenceListener handles what happens after. Otherwise
        // local state is cleared at once.
        if (ecCapacity.getConferenceManager() != null && !BackwardSupportUtil.isEmpty(meetingNo)) {
            instance.isExitIng = true;
            // The info is built with duration -1 and auto-live disabled, and then only the
            // conference id is set.
            ECConferenceInfo info = createConferenceInfo(null, null, -1, null, ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable);
            info.setConferenceId(meetingNo);
            ecCapacity.getConferenceManager().deleteConference(info, new DeleteConferenceListener(meetingNo, closePage, callback));
            return;
        }
        instance.destroyConference();
    }


    /**
     * 添加会议成员
     */
    public static void addMembers(ArrayList list) {
        // The local variable shadows the field. A missing instance or an empty list does nothing.
        ConferenceService instance = ConferenceService.instance;
        if (instance != null && list != null && list.size() != 0) {
            // The member list is recreated if it is null, then updated locally before the
            // invitation is sent with flag false.
            if (instance.mMembers == null) {
                instance.mMembers = new ArrayList<>();
            }
            updateMemberList(list);
            inviteMembers2(ConferenceService.instance.mMeetingNo, list, false);
        }
    }


    /**
     * 锁定或解锁会议
     */
    public static void lockConference(int lockState, ECConferenceManager.OnLockConferenceListener listener) {
        // An empty meeting number returns without calling the listener. A missing SDK manager
        // reports 400.
        if (StringUtils2.isEmpty(instance.mMeetingNo)) {
            return;
        }
        if (ecCapacity.getConferenceManager() == null) {
            ECError error = new ECError();
            error.errorCode = 400;
            listener.onLockConference(error);
            return;
        }
        ecCapacity.getConferenceManager().lockConference(instance.mMeetingNo, lockState, listener);
    }

    /**
     * Stores the given activity as the static member-state listener and replaces any earlier one.
     */
    public static void setMeetingMemberStateListener(NewAVDConfActivity listener) {
        mMeetingMemberStateListener = listener;
    }


    /**
     * 是否是会议的创建者
     * @return  true-创建者  false-非创建者
     */
    public static boolean isHost(String account) {
        // An empty or null account never counts as host; the value is logged before returning
        // false.
        if (StringUtils2.isEmpty(account)) {
            AppLog.log("ConferenceService" + "isHost -> account:" + account);
            return false;
        }
        // The creator id may carry a prefix ending in "$". For example, "x$alice" is cut to
        // "alice", while an id without "$" is compared whole.
        String leader = instance.confHost.getAccountId();
        int indexOf = leader.indexOf("$");
        if(leader.contains("$")){
            leader = leader.substring(indexOf +1);
        }
        // The comparison is exact and case-sensitive against the stripped creator id set by
        // onJoinConference.
        if (account.equals(leader)) {
            return true;
        }
        return false;
    }

    public static void setGroupMaxNum(int groupMaxNum) {
        instance.groupMaxNum = groupMaxNum;
    }


    /**
     * True whenever the registry holds any entry under the key "conf", whatever its content.
     */
    public static boolean hasConfData() {
        return FloatWindowManager.getWindow("conf") != null;
    }

    /**
     * False when no instance exists, so callers need no null check of their own.
     */
    public static boolean isIncoming() {
        return instance != null && instance.inComing;
    }


    /**
     * Builds SDK invitations for a list of NetMeetingMember. When checkInvited is set, finding any
     * requested member already joined (by equals) stops the whole invitation, not just that
     * member, and shows a toast with the user name, or the account when the name is empty.
     */
    public static void inviteMembers2(String confId, List members, boolean checkInvited) {
        if (checkInvited) {
            for (Object o : members) {
                NetMeetingMember i = (NetMeetingMember) o;
                for (Object o2 : getMembers()) {
                    NetMeetingMember confMember = (NetMeetingMember) o2;
                    if (confMember != null && confMember.equals(i)
                            && confMember.isJoined()) {
                        String name = StringUtils2.isEmpty(i.getUserName()) ? i.getAccount() : i.getUserName();
                        ToastUtil.showError(name + AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_already_invite), 0);
                        return;
                    }
                }
            }
        }

        // Nothing is sent when the manager is missing, the list is null or empty, or the
        // conference id is empty.
        if (ecCapacity.getConferenceManager() == null || members == null || members.size() == 0
                || BackwardSupportUtil.isEmpty(confId)) {
            return;
        }

        List<ECConferenceMemberInfo> list = new ArrayList<>();
        for (Object o : members) {
            NetMeetingMember member = (NetMeetingMember) o;
            if (member == null) {
                continue;
            }
            // 构造参会成员信息
            ECConferenceMemberInfo info = new ECConferenceMemberInfo();
            ECAccountInfo account = new ECAccountInfo();
            // A phone member with a non-empty number is invited by number. With an empty number,
            // the account is used as the id but the type is still PhoneNumber and the phone number
            // is set to that empty value.
            String accountId = member.isPhoneMember() && !StringUtils2.isEmpty(member.getPhoneNumber()) ? member.getPhoneNumber() : member.getAccount();
            account.setAccountId(accountId);
            ECConferenceEnums.ECAccountType type = ECConferenceEnums.ECAccountType.ECAccountType_AppNumber;
            boolean isPhone = member.isPhoneMember();
            if (isPhone) {
                account.setPhoneNumber(member.getPhoneNumber());
                type = ECConferenceEnums.ECAccountType.ECAccountType_PhoneNumber;
            }
            account.setUserName(member.getUserName());
            account.setEcAccountType(type);
            ECDeviceType deviceType = member.getDeviceType();
            account.setDeviceType(deviceType);
            account.setRoleId(-1);
            info.setMember(account);
            info.setAppData("");
            list.add(info);
        }

        // Null members are skipped above, so the SDK call happens only when at least one real
        // member remains; the result goes to an InviteResultListener bound to confId.
        if (!list.isEmpty()) {
            ecCapacity.getConferenceManager().inviteMembers(list, confId, 1, "",
                    new InviteResultListener(confId));
        }
    }


    /**
     * 将历史会议中的文件转存到另一个会议
     */
    public static void transferConfFiles(String fromConfId, List fileIds, String toConfId, ActionResultCallback callback) {
        // When fromConfId is empty or fileIds is null, no request is made and the callback is
        // never called.
        if (!StringUtils2.isEmpty(fromConfId) && fileIds != null) {
            DumpFileCallback dumpFileCallback = new DumpFileCallback(fromConfId, callback);
            CalendarApi api = BaseRequestService.getRetrofit().create(CalendarApi.class);
            // IdentityHashMap 按引用区分键，可放入多个同名的 FilePubId
            IdentityHashMap<String, String> params = new IdentityHashMap<>();
            params.put("UserId", AppMgr.getUserId());
            params.put("FromConfId", fromConfId);
            for (String fileId : (List<String>) fileIds) {
                // A new String is needed for every key. The literal "FilePubId" is interned, so
                // reusing it would give the same reference each time and the map would keep only
                // the last file id.
                params.put(new String("FilePubId"), fileId);
            }
            params.put("FileFrom", "conf");
            params.put("FromHistoryConf", "1");
            params.put("ToConfId", toConfId);
            params.put("ToHistoryConf", "0");
            // The request runs asynchronously; DumpFileCallback receives the response together
            // with fromConfId and the caller's callback.
            Call<ConfFileUploadResult> call = api.transferFiles(params);
            Logger6.logDebugTagged("会议转存文件==========", params.toString());
            call.enqueue(dumpFileCallback);
        }
    }


    public static void setCallerId(String mCallerId) {
        if (instance == null) {
            return;
        }

        instance.mCallerId = mCallerId;
    }


    /**
     * Only the values 1, 2, 4, 5, 7 and 8 count as ongoing. isInConference passes the self
     * member's role id here.
     */
    public static boolean  isOngoingState(int participantState) {
        return participantState == 1 || participantState == 2 || participantState == 4 || participantState == 5
                || participantState == 7 || participantState == 8;
    }

    /**
     * Depends only on the static pcShareId being non-empty, not on any instance state.
     */
    public static boolean isPcSharing() {
        return !StringUtils2.isEmpty(pcShareId);
    }


    public static boolean isScreenSharing2() {
        return getInstance().screenSharingState == 1;
    }


    /**
     * Does nothing when the conference manager is missing; otherwise the member is converted with
     * toAccountInfo and the listener gets the SDK result.
     */
    public static void setMemberRole2(YHCConfMember user, String role, ECConferenceManager.OnSetMemberRoleListener listener) {
        if (ecCapacity.getConferenceManager() == null) return;
        ECAccountInfo accountInfo = toAccountInfo(user);
        ecCapacity.getConferenceManager().setMemberRole(accountInfo, role, listener);
    }


    /**
     * 可见成员列表 此处排除PC桌面共享流
     */
    public static ArrayList getVisibleMembers() {
        // Returns null rather than an empty list when there is no instance.
        if (instance == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        ArrayList<NetMeetingMember> tempList = instance.mMembers;
        for (NetMeetingMember nmTemp : tempList) {
            if (nmTemp == null) {
                continue;
            }
            // This fixed user name marks the PC desktop-share stream, which is never listed as a
            // member.
            if ("&*PC桌面共享*&".equals(nmTemp.getUserName())) {
                continue;
            }
            // Members whose role id passes isVideoStatus are left out, as are members not yet
            // joined.
            if (isVideoStatus(nmTemp.getRoleId()))
                continue;
            if (!nmTemp.isJoined())
                continue;
            list.add(nmTemp);
        }
        return list;
    }


    public static boolean isAllowOutCall() {
        return instance.allowOutCall;
    }


    /**
     * Counts as in a meeting only when an instance exists, the meeting number is non-empty and
     * mDuration is no longer -1. A successful join sets mDuration, so this turns true only after
     * one. The result is also written to the global flag.
     */
    public static boolean updateMeetingState() {
        AppContextHolder.isMeeting = instance != null
                && !BackwardSupportUtil.isEmpty(instance.mMeetingNo)
                && instance.mDuration != -1;
        return AppContextHolder.isMeeting;
    }



    /**
     * 主动关闭视频上传
     * @param member
     * @param stopVideo;  true-关闭视频   false-开启视频
     */
    public static void controlMemberVideo(NetMeetingMember member, boolean stopVideo) {
        // true maps to StopPublish and false to PublishVideo, always aimed at the current meeting
        // number.
        ECConferenceEnums.ECControlMediaAction action = stopVideo ? ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_StopPublish : ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_PublishVideo;
        controlMemberMedia(member, instance.mMeetingNo, action);
    }


    /**
     * 主动关闭语音扬声器
     *
     * @param member
     * @param closeSpeak : true-关闭扬声器   false-开启扬声器
     */
    public static void controlMemberSpeak(NetMeetingMember member, boolean closeSpeak) {
        // true maps to CloseSpeak and false to OpenSpeak, sent for the current meeting.
        ECConferenceEnums.ECControlMediaAction action = closeSpeak ? ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseSpeak : ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenSpeak;
        controlMemberMedia(member, instance.mMeetingNo, action);
    }


    /**
     * 有视频流的成员
     */
    public static ArrayList getPublishingMembers() {
        // Starts from the visible members, so the desktop share and members not yet joined are
        // already removed, then keeps only those with a video stream.
        ArrayList list = getVisibleMembers();
        ArrayList list2 = new ArrayList();
        for (Object aList : list) {
            NetMeetingMember m = (NetMeetingMember) aList;
            if (m.hasVideoStream()) {
                list2.add(m);
            }
        }
        return list2;
    }


    /**
     * False when there is no self member; otherwise the self member's role id must be an ongoing
     * state.
     */
    public static boolean isInConference() {
        NetMeetingMember meetingMember = getSelfMember();
        return meetingMember != null && isOngoingState(meetingMember.getRoleId());
    }


    /**
     * Chooses between raising and lowering the hand. With role 111, flag 131072 set means lower
     * with state 6, and unset means raise with state 2. Otherwise, confState bit 256 means lower
     * with state 5 and the microphone turned off first. Any other case raises with state 2.
     */
    public static void raiseHand() {
        Logger6.logDebug("点击举手");

        boolean isHandup = false;
        int state = 2;
        int confRole = getSelfMember().getRoleId();
        if (111 == confRole) {
            // Called without a null check, so a self member must exist.
            boolean flagged = hasFlag(getSelfMember().getStateFlags(), 131072);
            isHandup = !flagged;
            if (flagged) {
                state = 6;
            }
        } else if (hasFlag(getInstance().confState, 256)) {
            state = 5;
            isHandup = false;
        } else {
            isHandup = true;
        }

        if (isHandup) {
            ConferenceService.publishVoiceInConference2(state, null);
        } else {
            // Only the state-5 path mutes the local microphone, and only when the RTC manager and
            // its engine both exist.
            if (state == 5) {
                if (ECCapacity.getRtcManager() != null && ECCapacity.getRtcManager().getV3RtcEngine() != null) {
                    ECCapacity.getRtcManager().getV3RtcEngine().setAudioMicEnabled(false);
                }
            }
            ConferenceService.cancelVoiceInConference2(state, new ConfActionResultListener(state));
        }
    }


    /**
     * True when the whiteboard sharer's id matches the self member's account; anything from "@"
     * onward is cut first, so "bob@x" is compared as "bob". It is false with no whiteboard info,
     * no self member or an empty sharer id.
     */
    public static boolean isSelfMember() {
        NetMeetingMember selfMember = ConferenceService.getSelfMember();
        WhiteboardSession.getInstance();
        ConfWhiteboardInfo wbInfo = WhiteboardSession.getWbInfo();
        if(wbInfo != null){
            String sharedUserId = wbInfo.getUserId();
            if (sharedUserId != null && sharedUserId.contains("@")) {
                sharedUserId = sharedUserId.substring(0, sharedUserId.indexOf("@"));
            }
            if (selfMember != null && !StringUtils2.isEmpty(sharedUserId) &&
                    ((sharedUserId.equals(selfMember.getAccount()) && selfMember.getDeviceType() == wbInfo.getDeviceType()) || sharedUserId.equals(selfMember.getAccount()))) {
                return true;
            }
        }

        return false;
    }




    /**
     * 判断会议中是否使用的固定格式的会议布局
     */
    public static boolean hasConfLayout() {
        // False when there is no instance, no layout, or a layout without a layout list.
        if (instance == null) {
            return false;
        }

        ConfLayout confLayout = instance.confLayout;
        if (confLayout == null) {
            return false;
        }

        return confLayout.getLayoutList() != null;
    }


    /**
     * The quit result is passed to the emitter through ConferenceQuitCallback.
     */
    public static void quitConference3(String meetingNo, ObservableEmitter<Integer> emitter) {
        ecCapacity.getConferenceManager().quitConference(meetingNo, new ConferenceQuitCallback(emitter));
    }


    /**
     * Only error code 200 sets recordingState to 1; any other code keeps the state and shows the
     * failure text with the code appended.
     */
    public static void onStartRecordResult(MiscHelpers iYtxDemoStub, ECError error, String callJson) {
        Logger6.logDebug(("start record json is " + callJson));
        if (error.errorCode == 200) {
            instance.recordingState = 1;
            ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_record));
        } else {
            ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_record_fail) + error.errorCode);
        }
        String confId = YHCControlDeviceActivity.CONF_ID;
    }

    /**
     * When room booking is switched off, the listener gets (null, false) at once and no request is
     * sent.
     */
    public static void queryConfRooms(final ResultListener3 listener) {
        //判断当前的会议室预定功能是否开启
        if (!ConferenceConstants.USE_CONF_ROOM) {
            listener.onResult(null, false);
            return;
        }

        ApiRequestHelper.requestOrderAction(1, null, null, null, new Callback<ConfRoomListResponse>() {
            @Override
            public void onResponse(Call<ConfRoomListResponse> httpResponseBodyCall, Response<ConfRoomListResponse> responseBodyResponse) {
                if (responseBodyResponse != null && responseBodyResponse.body() != null) {
                    // Any status code other than "000000" counts as failure, even when a body is
                    // present.
                    if (!"000000".equals(responseBodyResponse.body().getStatusCode())) {
                        listener.onResult(null, false);
                        return;
                    }
                    List<ConferenceInfo3> confRooms = responseBodyResponse.body().getConfRooms();
                    int size = confRooms != null ? confRooms.size() : 0;
                    // Only the first room is used to build the cached setting, but the listener
                    // receives the full room list.
                    if (confRooms != null && size > 0) {
                        ConferenceSetting conferenceSetting = new ConferenceSetting();
                        ConferenceInfo3 conferenceInfo = confRooms.get(0);
                        if (conferenceInfo == null) {
                            listener.onResult(null, false);
                            return;
                        }
                        try {
                            conferenceSetting.setMaxMember(conferenceInfo.getMaxMember());
                            conferenceSetting.setMultiTerminal(conferenceInfo.getMultiTerminal());
                            conferenceSetting.setMaxDuration(conferenceInfo.getMaxDuration());

                            // The setting is stored with Java serialization, encoded as Base64 and
                            // saved under the user id; the room id is saved under the user id plus
                            // "confRoomId". The first write is applied asynchronously and the
                            // second is committed synchronously.
                            ByteArrayOutputStream baos = new ByteArrayOutputStream();
                            ObjectOutputStream oos = null;
                            oos = new ObjectOutputStream(baos);
                            oos.writeObject(conferenceSetting);
                            String objectToString = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
                            oos.close();
                            AppMgr.getSharedPreferencesEditor().putString(AppMgr.getUserId(), objectToString).apply();
                            AppMgr.getSharedPreferencesEditor().putString(AppMgr.getUserId() + "confRoomId", conferenceInfo.getConfRoomId()).commit();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        listener.onResult(responseBodyResponse.body().getConfRooms(), true);
                    } else {
                        listener.onResult(null, false);
                    }
                } else {
                    listener.onResult(null, false);
                }
            }


            @Override
            public void onFailure(Call<ConfRoomListResponse> httpResponseBodyCall, Throwable t) {
                listener.onResult(null, false);
            }
        });
    }


    /**
     * Nothing is shown for a null error or code 200; every other code shows an alert.
     */
    public static void showErrorDialog(Context activity, ECError error) {
        if (error == null) {
            return;
        }

        if (error.errorCode == 200) {
            return;
        }

        String msg = error.errorMsg;
        // For this code the message is read as JSON. When it has ConfRoomName, a
        // room-already-booked message naming the room replaces it. When parsing fails or the key
        // is missing, the raw message is shown.
        if (error.errorCode == 814060) {
            try {
                JSONObject obj = new JSONObject(msg);
                if (obj.has("ConfRoomName")) {
                    String name = obj.getString("ConfRoomName");
                    msg = "你选择的" + name + "会议室已被预订,请重新选择";
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        DialogUtil.showAlert(activity, "提示", msg);
    }


    /**
     * Handles the SDK join result. The callback always gets the raw code first. Codes 200 and 0
     * with non-null info fill the instance and members. Other codes choose a toast and sometimes
     * clear the incoming call. Either way, the UI stub gets onJoinConfResult afterwards.
     */
    public static void onJoinConference(ConferenceService conferenceService,
                                        ActionResultCallback callback,
                                        String meetingNo,
                                        String callerId,
                                        ECError error,
                                        ECConferenceInfo info) {
        String wbssIpValue = AppConfig3.WBSS_IP;
        instance.joiningTag = 0;
        Logger6.logInfoFormatted(
                "ConferenceService",
                "onJoinConference code:%d", error.errorCode);
        // The callback is told before any state is copied, so while it runs the instance still
        // holds the values from before this join.
        if (callback != null) {
            callback.onActionResult(error.errorCode);
        }
        // Both 200 and 0 count as success here, but only when the info object is present.
        if ((error.errorCode == 200 || error.errorCode == 0) && info != null) {
            instance.maxSpokesMembers = info.getMaxPublishVoiceMember();
            instance.mediaType = (int) info.getMediaType();
            instance.confState = info.getState();
            NetMeetingMember member = ConferenceService.getSelfMember();
            if(member != null){
                // Multi-terminal value 1 marks the self member as an Android phone; any other
                // value clears the device type to null.
                member.setDeviceType(info.getMultiTerminal() == 1 ?  ECDeviceType.ANDROID_PHONE : null);
                // The creator id is stripped of any prefix ending in "$", as in isHost; a self
                // member that created the conference gets role 1.
                String leader = info.getCreator().getAccountId();
                int indexOf = leader.indexOf("$");
                if(leader.contains("$")){
                    leader = leader.substring(indexOf +1);
                }
                if (member.getAccount().equals(leader)) {
                    member.setRoleId(1);
                }
            }

            instance.confDuration = info.getDuration();
            instance.confLayout = ConferenceUtils.parseConfLayout(info.getConferenceId(), info.getLayoutPos(),
                    info.getLayoutIdx(), info.getMainVenue());
            // For an incoming join, the UI stub is told the status changed, or a log line is
            // written when there is no stub.
            if (ConferenceService.isIncoming()) {
                ConfUiStub stub = instance.mUIStub;
                if (stub == null) {
                    Logger6.logDebugTagged(
                            "ConferenceService",
                            "inviter join instance is null or mUIStab is null");
                } else {
                    stub.onConferenceStatusChanged(true);
                }
            }

            updateConfState(info.getState(), false);

            // The live start time is parsed only while the live state is 1; a parse that returns
            // null leaves the old value.
            if (instance.confLiveState == 1) {
                String liveStartTime = info.getLiveStartTime();
                Date date = DateUtil.parseDate(liveStartTime, "yyyy-MM-dd HH:mm:ss");
                if (date != null) {
                    instance.confLiveStartTime = date.getTime();
                }
            }
            if(instance == null){
                return;
            }
            String wbInfo = info.getWbInfo();
            if (!StringUtils2.isEmpty(wbInfo)) {
                // Whiteboard info containing "stop" anywhere is treated as having no active share,
                // so no share is launched and no event is sent.
                if(!wbInfo.contains("stop")){
                    ConfWhiteboardInfo wbssInfo = parseRoomInfo(wbInfo);
                    instance.onWbssShareLaunched(wbssInfo);
                    ConfUiStub wbStub = instance.mUIStub;
                    if (wbStub != null) {
                        wbStub.onConferenceEvent(ConfEventCodes.VAR_START_SHARE_WBSS);
                    }
                }
            }
            instance.confEndTime = info.getEndTime();
            // Sets confHost, which isHost reads; until then isHost has no host to compare against.
            instance.confHost = info.getCreator();
            // 会议ID为空时使用传入的会议号
            instance.mMeetingNo = !StringUtils2.isEmpty(info.getConferenceId()) ? info.getConferenceId() : meetingNo;
            instance.chatGroupId = info.getChatGroupId();
            AppLog.log("ConferenceService" + "join" + "Conference 创建会议主持人 "
                    + " accountId:" + info.getCreator().getAccountId() + " nick:"
                    + info.getCreator().getUserName() + " mMeetingNo:" + instance.mMeetingNo
                    + " chatGroupId:" + instance.chatGroupId);
            // When the info has no chat group id, the app data is tried as JSON with a "groupId"
            // key; a parse error leaves the id empty.
            if (TextUtils.isEmpty(instance.chatGroupId)) {
                String appData = info.getAppData();
                if (!TextUtils.isEmpty(appData) && info.getAppData().contains("groupId")) {
                    try {
                        JSONObject object = new JSONObject(info.getAppData());
                        if (object.has("groupId")) {
                            instance.chatGroupId = object.getString("groupId");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            instance.allowOutCall = info.getAllowCallOut() == 1 ? true : false;
            instance.maxMembers = info.getMaxMember();
            // 24小时的时间
            String startTimeTemp = info.getCreateTime(); // 开始时间
            // When reserveEnable is 0 the create time is used, otherwise the reserve start time;
            // both are cut to the clock part, and an empty source gives "".
            if (info.getReserveEnable() == 0) {
                if (!StringUtils2.isEmpty(startTimeTemp)) {
                    startTimeTemp = startTimeTemp.substring(startTimeTemp.indexOf(" ") + 1, startTimeTemp.lastIndexOf(":"));
                } else {
                    startTimeTemp = "";
                }
            } else {
                startTimeTemp = info.getReserveStartTime();
                if (!StringUtils2.isEmpty(startTimeTemp)) {
                    startTimeTemp = startTimeTemp.substring(startTimeTemp.indexOf(" ") + 1, startTimeTemp.lastIndexOf(":"));
                } else {
                    startTimeTemp = "";
                }
            }
            instance.startTime = startTimeTemp;

            // 仅在尚未记录时保存会议的真实开始时间
            if(StringUtils2.isEmpty(instance.realStartTime)){
                instance.realStartTime = info.getStartTime();
            }
            instance.joinState = info.getMemberJoinState();

            applyConfState(false);

            instance.confName = info.getConfName();
            instance.telNums = info.getTelNums();
            // 记录会议开始时间
            long confDuration1 = DateUtil.parseDate(info.getStartTime(),
                    "yyyy-MM-dd HH:mm:ss").getTime();
            instance.mDuration = confDuration1;
            ConfUiStub stub = instance.mUIStub;
            if (stub != null) {
                stub.onConferenceEvent(ConferenceCodes.UPDATE_MEETING_INFO, "");
            }
            // 用于会议话题界面数据更新接收用
            instance.topicList = null;
            instance.topics = info.getConfTopic();
            instance.shareUrl = info.getShareUrl();
            Logger6.logInfoFormatted("ConferenceService", "joinConference topics:%s",
                    instance.topics);

            // The member list is refreshed from the info after the meeting fields are set, so
            // member handling sees the new meeting number and host.
            onUpdateMeetingMembers(info.getMemberInfos(), true, true);

            ConferenceManager.getInstance();
            String wbssIp = AppConfig3.WBSS_IP;
            ToastUtil.showSuccess(AppContextHolder.getLocalizedContext().getString(R.string.yhc_join_conf_success));
            Log.i("ConferenceService", "加入会议成功");
            // The join timeout is removed only on the success path; after a failure it stays
            // posted.
            ECHandlerHelper.removeCallbacksRunnOnUI(conferenceService.joinConferenceTimeoutRunnable);
        } else {
            // Codes 814006, 814011, 814012, 814052, 814055, 814056 and unknown codes clear the
            // incoming call. 814054, 814053 and 814026 only show a toast, and 814007 does nothing.
            switch (error.errorCode) {
                case 814006:
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_ended), 0);
                    clearIncomingCall();
                    break;
                case 814011:
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_overpopulation), 0);
                    clearIncomingCall();
                    break;
                case 814012:
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_locking), 0);
                    clearIncomingCall();
                    break;
                case 814052:
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_maximum_concurrency_exceeded), 0);
                    clearIncomingCall();
                    break;
                case 814007:
                    break;
                case 814054:
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_ended), 0);
                    break;
                case 814053:
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_join_error_deactivate), 0);
                    break;
                case 814055:
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_join_error_window), 0);
                    clearIncomingCall();
                    break;
                case 814056:
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_join_error_Cross_Enterprise), 0);
                    clearIncomingCall();
                    break;
                case 814026:
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_join_conf_not_start), 0);
                    break;
                default:
                    Logger6.logDebugTagged("ConferenceService", "加入失败 " + error.errorCode);
                    ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_join_conf_error_finish) + ": " + error.errorCode, 0);
                    clearIncomingCall();
                    break;
            }
        }
        // isJoined is true only for code 200, so a join accepted with code 0 is reported to the
        // stub as not joined.
        if (!StringUtils2.isEmpty(callerId)) {
            boolean isJoined = false;
            if (error.errorCode == 200) {
                isJoined = true;
            }
            AppLog.log("ConferenceService" + "会议加入成功 11 isJoined:" + isJoined );
            ConfUiStub stub = instance.mUIStub;
            if (stub != null) {
                stub.onJoinMeeting(error.errorCode, isJoined);
            }
        } else if (instance != null && instance.mUIStub != null) {
            RecordingManager.getInstance().stopRecording();
            boolean isJoined = false;
            if (error.errorCode == 200) {
                isJoined = true;
            }
            AppLog.log("ConferenceService" + "会议加入成功 22 isJoined:" + isJoined );
            instance.mUIStub.onJoinMeeting(error.errorCode, isJoined);
        }


    }



    /**
     * Builds the user-data JSON string for a call. Conference types 19 and 20 return at once with
     * only a confType key, ignoring flags and confInfo. Otherwise voipType is chosen in order:
     * "video" when hasFlag(flags, 4) holds, else "groupVoice" for type 17, else "voice"; flags=4
     * with confType=17 therefore gives "video". groupId is added only when confInfo is non-null.
     */
    public static String buildUserData(int flags, int confType, YHCConfInfo confInfo) {
        JSONObject object = new JSONObject();
        try {
            if (confType == 19) {
                object.put("confType", "SafeConf");
                return object.toString();
            }
            if (confType == 20) {
                object.put("confType", "LiveConf");
                return object.toString();
            }
            object.put("voipType", hasFlag(flags, 4) ? "video" : confType == 17 ? "groupVoice" : "voice");
            if (confInfo != null) {
                object.put("groupId", confInfo.getGroupId());
            }
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return object.toString();
        }
    }


    /**
     * Nothing happens when no instance exists. With both media off it only sends VAR_CAPTURE_STOP
     * with "donot" to the UI.
     */
    public static void startCapture(boolean openVoice, boolean openVideo, boolean isSelf) {
        Logger6.logInfoTagged("ConferenceService", "startCapture");
        ConferenceService instance = ConferenceService.instance;
        if (instance != null) {
            if (!openVoice && !openVideo) {
                AppLog.log("ConferenceServicevideo & voice all close ");
                ConfUiStub mUIStub = ConferenceService.instance.mUIStub;
                if (mUIStub != null) {
                    mUIStub.onConferenceEvent(ConfEventCodes.VAR_CAPTURE_STOP, "donot");
                    return;
                }
            } else {
                // The counter is read before it is incremented, so calls find it at 0, 1 and 2 and
                // proceed; a call that finds 3 resets it and reports a failed start.
                // onPublishVideoResult reads the value 1 to recognise the first attempt.
                int mRetryCounts = instance.mRetryCounts;
                if (mRetryCounts >= 3) {
                    AppLog.log("ConferenceServicestartCapture retryCounts " + ConferenceService.instance.mRetryCounts);
                    ConferenceService current = ConferenceService.instance;
                    current.mRetryCounts = 0;
                    ConfUiStub mUIStub = current.mUIStub;
                    if (mUIStub != null) {
                        mUIStub.onConferenceEvent(ConfEventCodes.VAR_CAPTURE_START, "fail");
                        return;
                    }
                } else {
                    mRetryCounts++;
                    instance.mRetryCounts = mRetryCounts;
                    // A missing manager counts as a failed start, but the incremented counter is
                    // kept.
                    if (ecCapacity.getConferenceManager() == null) {
                        ConfUiStub mUIStub = ConferenceService.instance.mUIStub;
                        if (mUIStub != null) {
                            mUIStub.onConferenceEvent(ConfEventCodes.VAR_CAPTURE_START, "fail");
                            return;
                        }
                    } else {
                        // Voice is published before video, and it is published even when the video
                        // path later returns early.
                        if (openVoice) {
                            publishVoiceInConference2(0, null);
                        }
                        ECConferenceManager manager = ecCapacity.getConferenceManager();
                        Logger6.logInfoFormatted("ConferenceService", "publishVideo isOpenVideo:%b, isSelf:%b", openVideo, isSelf);
                        if (manager != null) {
                            if (openVideo) {
                                ConferenceService current = ConferenceService.instance;
                                ECTextureViewRenderer mCaptureView = current.mCaptureView;
                                // A capture view is created only when none exists and a UI stub is
                                // present; without a stub the method returns before publishing
                                // video.
                                if (mCaptureView == null) {
                                    if (current.mUIStub == null) {
                                        return;
                                    }
                                    if (mCaptureView == null) {
                                        current.mCaptureView = new ECTextureViewRenderer(AppContextHolder.getContext());
                                    }
                                    ConferenceService.instance.usedCamaraIndex = 0;
                                    // Without connection info a network toast is shown and video
                                    // is not published.
                                    if (ecCapacity.getConnectionInfo() == null) {
                                        ToastUtil.showMessage(AppContextHolder.getLocalizedContext()
                                                .getString(com.yuntongxun.plugin.common.R.string.yhc_str_check_network),
                                                0);
                                        return;
                                    }
                                    current.mUIStub.setCaptureView(current.mCaptureView);
                                }
                                // The publish result is delivered asynchronously to
                                // onPublishVideoResult, which carries isSelf through.
                                manager.publishVideoInConference(ConferenceService.instance.mMeetingNo,
                                        error -> onPublishVideoResult(isSelf, error));
                                return;
                            }
                            // Voice-only capture is reported to the UI as a 200 result with video
                            // off, without calling the video publish.
                            onSelfVideoFrameChanged(200, false, isSelf);
                            return;
                        }
                    }
                }
            }
        }
    }


    /**
     * Handles the result of a mute or video control action. isAll > 0 means the action applied to
     * the whole conference; otherwise it targeted members. On success the UI stub and the member
     * action listener receive matching text, and any error code other than 200 only shows a
     * generic failure message.
     */
    public static void onConferenceMediaControl(int isAll, ECConferenceEnums.ECControlMediaAction action, List members,
            ECError error) {
        StringBuilder builder = ConcatHelper.newBuilder(isAll, "onConferenceMediaControl isall = ", " ecerror ");
        LogHelper.appendAndLog(error.errorCode, "ConferenceService", builder);
        if (error.errorCode == 200) {
            boolean allMute = false;
            // Any whole-conference action other than CloseSpeak, including OpenSpeak, sets
            // isAllMute to false, and the UI always learns the new value.
            if (isAll > 0) {
                if (action == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseSpeak) {
                    allMute = true;
                }
                ConferenceService instance = ConferenceService.instance;
                instance.isAllMute = allMute;
                ConfUiStub mUIStub = instance.mUIStub;
                if (mUIStub != null) {
                    mUIStub.onUpdateMute(allMute);
                }
                if (ConferenceService.instance.membersActionListener != null) {
                    switch (action) {
                        // Opening speech for everyone lifts all-mute, so it maps to the
                        // yhc_close_all_mute text, and CloseSpeak maps to yhc_open_all_mute.
                        case ECControlMediaAction_OpenSpeak:
                            {
                                StringCallback2 membersActionListener = ConferenceService.instance.membersActionListener;
                                if (membersActionListener != null) {
                                    membersActionListener.onResult(
                                            AppContextHolder.getLocalizedContext().getString(R.string.yhc_close_all_mute));
                                    return;
                                }
                                break;
                            }
                        case ECControlMediaAction_CloseSpeak:
                            {
                                StringCallback2 membersActionListener = ConferenceService.instance.membersActionListener;
                                if (membersActionListener != null) {
                                    membersActionListener.onResult(
                                            AppContextHolder.getLocalizedContext().getString(R.string.yhc_open_all_mute));
                                    return;
                                }
                                break;
                            }
                        default:
                            break;
                    }
                }
            } else if (ConferenceService.instance.mUIStub != null) {
                switch (action) {
                    case ECControlMediaAction_OpenSpeak:
                        {
                            ConferenceService.instance.mUIStub.onMeetingMsg(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_close_mute_success));
                            StringCallback2 membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onResult(
                                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_close_mute_success));
                                return;
                            }
                            break;
                        }
                    case ECControlMediaAction_CloseSpeak:
                        {
                            ConferenceService.instance.mUIStub.onMeetingMsg(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_mute_success));
                            StringCallback2 membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onResult(
                                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_mute_success));
                                return;
                            }
                            break;
                        }
                    case ECControlMediaAction_StopPublish:
                        {
                            ConferenceService.instance.mUIStub.onMeetingMsg(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_lose_video_success));
                            StringCallback2 membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onResult(
                                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_lose_video_success));
                                return;
                            }
                            break;
                        }
                    case ECControlMediaAction_PublishVideo:
                        {
                            // no waiting hint when the member already publishes video
                            if (members.size() > 0 && isVideoPublishing((NetMeetingMember) members.get(0))) {
                                break;
                            }
                            ConferenceService.instance.mUIStub.onMeetingMsg(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_wait_open_video));
                            StringCallback2 membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onResult(
                                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_wait_open_video));
                                return;
                            }
                            break;
                        }
                    case ECControlAction_ApplyPublishVoiceByModerator:
                        {
                            ConferenceService.instance.mUIStub.onMeetingMsg(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_roll_call));
                            StringCallback2 membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onResult(
                                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_roll_call));
                                return;
                            }
                            break;
                        }
                    default:
                        break;
                }
            }
        } else {
            ConferenceService instance = ConferenceService.instance;
            if (instance != null) {
                ConfUiStub mUIStub = instance.mUIStub;
                if (mUIStub != null) {
                    mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_control_action_fail_str));
                }
            }
        }
    }


    /**
     * Reads the duration from the shared instance, which must already be set.
     */
    public static long getConfDuration() {
        return instance.confDuration;
    }


    /**
     * Sends a start-record request for the current meeting to RECORD_START; the meeting number
     * fills both the conf id and the meeting number. The outcome reaches recordListener through
     * RecordStartCallback. With no manager it returns without calling the listener.
     */
    public static void startConferenceRecord(ActionResultCallback recordListener) {
        if (ConferenceService.ecCapacity.getConferenceManager() == null) {
            String confId = YHCControlDeviceActivity.CONF_ID;
            return;
        }
        RecordRequest request = new RecordRequest();
        request.setConfId(instance.mMeetingNo);
        request.initStart();
        // Start time is the current time formatted with DateUtil.sformat, set between initStart
        // and initDefaults.
        request.setTime(DateUtil.sformat.format(new Date()));
        request.initDefaults();
        request.setMeetingNo(instance.mMeetingNo);
        String data = ConferenceUtils.toJson(request);
        ConcatHelper.logConcat("startConferenceRecord data is ", data, "ConferenceService");
        ECCapacity ecCapacity = ConferenceService.ecCapacity;
        String path = ConfApiPaths.RECORD_START;
        ConferenceCommonCallback callback = new ConferenceCommonCallback(1, recordListener);
        ecCapacity.sendRequest(path, data, callback);
    }


    /**
     * Finishes startCapture's video publish. Code 200 turns on the local preview. A failure toast
     * appears only when mRetryCounts is 1, i.e. on the first attempt, so retries do not repeat it.
     * The UI then gets the real error code with video marked as requested.
     */
    public static void onPublishVideoResult(boolean isSelf, ECError error) {
        StringBuilder builder = new StringBuilder("publishVideoInConference  code is ");
        LogHelper.appendAndLog(error.errorCode, "ConferenceService", builder);
        if (error.errorCode == 200) {
            setLocalPreview(true);
        } else if (instance.mRetryCounts == 1) {
            ToastUtil.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.open_camera_failure), 0);
        }
        if (instance.mUIStub == null) {
            return;
        }
        onSelfVideoFrameChanged(error.errorCode, true, isSelf);
    }


    /**
     * Searches conferences for an account. A non-empty conferenceId filters by room id only and
     * skips the member conditions; otherwise the search is by member id with id type 2 and search
     * type ABOUT. The date bounds are applied in both cases.
     */
    public static void getConferenceListByAccount(int size, int number,
            ECConferenceManager.OnGetConferenceListWithCondition listener, String account, String conferenceId,
            String beginTime, String endTime) {
        // The account must be non-empty even when conferenceId is given; otherwise the listener
        // gets a synthetic 404 and a null list synchronously.
        if (ecCapacity.getConferenceManager() != null && !StringUtils2.isEmpty(account)) {
            ECConferenceCondition condition = new ECConferenceCondition();
            ECConferenceFilterInfo filterInfo = new ECConferenceFilterInfo();
            if (!TextUtils.isEmpty(conferenceId)) {
                filterInfo.setConfRoomId(conferenceId);
            } else {
                condition.setMemberId(account);
                condition.setIdType(2);
                condition.setConfType(null);
                condition.setSearchType(ECConferenceEnums.ECSearchType.ABOUT);
            }
            if (!StringUtils2.isEmpty(beginTime)) {
                condition.setCreateTimeBegin(beginTime);
            }
            if (!StringUtils2.isEmpty(endTime)) {
                condition.setCreateTimeEnd(endTime);
            }
            // -1 leaves a paging value unset. The parameter named size goes to setNumber and
            // number goes to setSize.
            if (size != -1) {
                filterInfo.setNumber(size);
            }
            if (number != -1) {
                filterInfo.setSize(number);
            }
            ecCapacity.getConferenceManager().getConferenceListWithCondition(condition, filterInfo, listener);
            return;
        }
        ECError error = new ECError();
        error.errorCode = 404;
        Logger6.logInfoTagged("ConferenceService", "getConferenceListByAccount manager or userid is null");
        listener.OnGetConferenceListWithCondition(error, null);
    }


    /**
     * Asks the SDK to stream a remote member's video into view. It returns -1 when the manager is
     * missing, the member is null or the member equals the local member; otherwise it returns the
     * SDK request code.
     */
    public static int requestMemberVideoFrame(NetMeetingMember member, View view, boolean updateView,
            boolean isDesktopShare) {
        AppLog.log("ConferenceService\u6e32\u67d3View\u7684\u5c3a\u5bf8 measuredWidth\uff1a" + view.getMeasuredWidth()
                + " measuredHeight\uff1a" + view.getMeasuredHeight());
        AppLog.log("ConferenceService\u54d2\u54d2\u54d2\u54d2  startRequestFrameOnMain \u6267\u884c member:" + member
                + "\n changeState:" + updateView + "\n screenShare:" + isDesktopShare);
        if (ecCapacity.getConferenceManager() != null && member != null && !member.equals(getSelfMember())) {
            int width = view.getWidth();
            int halfScreenWidth = instance.defaultScreenWidth / 2;
            // A tile narrower than half the screen width plus 50dp gets the small stream. With
            // defaultScreenWidth 1080 and dpToPx(50) = 150 the threshold is 690px, so a 600px tile
            // is SMALL and a 720px tile is BIG. The laid-out width is used here, not the measured
            // width logged above.
            if (width < DensityUtils.dpToPx(50.0F) + halfScreenWidth) {
                member.setVideoSize(NetMeetingMember.VIDEO_SIZE.SMALL);
            } else {
                member.setVideoSize(NetMeetingMember.VIDEO_SIZE.BIG);
            }
            ECConferenceVideoInfo videoInfo = buildVideoInfo(view, member);
            if (isDesktopShare) {
                // Screen-share streams are tagged with the account plus "screenShare", so they
                // stay apart from the same member's camera stream.
                videoInfo.setVideoTag(member.getAccount() + "screenShare");
                videoInfo.setSourceType(ECConferenceEnums.ECConferenceSourceType.ECConferenceSourceType_Screen);
            } else {
                videoInfo.setSourceType(ECConferenceEnums.ECConferenceSourceType.ECConferenceSourceType_Video);
            }
            int result = ecCapacity.getConferenceManager().requestMemberVideoSSRC(videoInfo);
            // The UI is told the member's frame changed only when the request returns 0 and
            // updateView is true. Code 171557 is returned as 0 without that notification.
            if (result == 0 && updateView) {
                onMemberVideoFrameChanged(member, true);
            } else if (result == 171557) {
                result = 0;
            }
            Logger6.logVerboseFormatted("ConferenceService",
                    "requestMemberVideoSSRC requestCode %d ,SourceType %s , [%s , %s ] -[width %d , height %d ] ",
                    result, videoInfo.getSourceType(), member.getUserName(), member.getAccount(),
                    DensityUtils.pxToDp(AppContextHolder.getContext(), videoInfo.getView().getWidth()),
                    DensityUtils.pxToDp(AppContextHolder.getContext(), videoInfo.getView().getHeight()));
            return result;
        }
        return -1;
    }


    /**
     * Tells the UI that joining failed with code 1001, then ends the conference. service must be
     * non-null, and endConference runs even when no shared instance exists.
     */
    public static void onWeakNetworkTimeout(ConferenceService service) {
        Log.i("ConferenceService", "\u5f31\u7f51\u4e0b\uff0c\u52a0\u5165\u4f1a\u8bae\u8d85\u65f6");
        ConferenceService instance = ConferenceService.instance;
        if (instance != null) {
            ConfUiStub mUIStub = instance.mUIStub;
            if (mUIStub != null) {
                mUIStub.onJoinMeeting(1001, false);
            }
        }
        service.endConference(true, null);
    }


    /**
     * Returns null when there is no instance or no stored host. A host with an empty user name
     * gets one copied from the matching member, if any. The stored object is updated, so later
     * calls skip the lookup.
     */
    public static ECAccountInfo getConfHostInfo() {
        ConferenceService instance = ConferenceService.instance;
        if (instance != null) {
            ECAccountInfo confHost = instance.confHost;
            if (confHost != null) {
                if (StringUtils2.isEmpty(confHost.getUserName())) {
                    NetMeetingMember member = findMemberByAccount(ConferenceService.instance.confHost);
                    if (member != null) {
                        ConferenceService.instance.confHost.setUserName(member.getUserName());
                    }
                }
                return ConferenceService.instance.confHost;
            }
        }
        return null;
    }


    /**
     * On 200 it resets the recording state and shows a success toast; otherwise the toast text is
     * the failure string followed directly by the error code digits. The callback always receives
     * the code, after the toast.
     */
    public static void onStopRecordResult(ActionResultCallback callBack, ECError error, String json) {
        if (error.errorCode == 200) {
            instance.recordingState = 0;
            ToastUtil.showSuccess(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_record_save_success));
        } else {
            ToastUtil.showMessage(
                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_record_save_fail) + error.errorCode,
                    0);
        }
        callBack.onActionResult(error.errorCode);
        Logger6.logDebug("stop record json is " + json);
    }


    // seconds since the conference started; while the clock lags behind, counts up one per call
    public static long getElapsedSeconds(long startTime) {
        // Example: startTime 10000, now 12000 and mDuration 5000 give -3000, so durationTag goes
        // from 0 to 1, amendTime becomes 1000 and 1 is returned; a positive difference of 4500
        // would return 4. No instance or mDuration ≤ 0 returns 0.
        ConferenceService instance = ConferenceService.instance;
        if (instance != null && instance.mDuration > 0L) {
            long elapsed = System.currentTimeMillis() - startTime - ConferenceService.instance.mDuration;
            if (elapsed < 0L) {
                return (amendTime = ++durationTag * 1000) / 1000L;
            }
            return elapsed / 1000L;
        }
        return 0L;
    }


    /**
     * Starts whiteboard sharing in the current meeting, using the room and user data held by the
     * WhiteboardSession singleton. It does nothing without a manager or a meeting number.
     */
    public static void startShareWbss() {
        if (ecCapacity.getConferenceManager() != null && !StringUtils2.isEmpty(instance.mMeetingNo)) {
            ConfWhiteboardInfo wbInfo = WhiteboardSession.getInstance().getWhiteboardInfo();
            Logger6.logInfoFormatted("ConferenceService", "startShareWbss wbInfo:%s", wbInfo);
            ECConferenceManager manager = ecCapacity.getConferenceManager();
            String mMeetingNo = instance.mMeetingNo;
            int roomId = wbInfo.getRoomId();
            String userId = wbInfo.getUserId();
            ECDeviceType deviceType = wbInfo.getDeviceType();
            String userName = wbInfo.getUserName();
            JSONObject object = new JSONObject();
            try {
                // Every value is sent as a string, so the int roomId and the device type code are
                // concatenated onto "".
                object.put("roomId", "" + roomId);
                object.put("pwd", "<WHITEBOARD_PASSWORD>");
                object.put("userid", userId);
                object.put("roomtype", "1");
                object.put("boardtype", "1");
                object.put("userName", userName);
                // deviceType is added only when the whiteboard info has one; the other keys are
                // always present.
                if (deviceType != null) {
                    object.put("deviceType", "" + ConferenceUtils.getDeviceTypeCode(deviceType));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            manager.startWhiteboardSharing(mMeetingNo, object.toString(),
                    new ECConferenceManager.OnStartOrStopWhiteboardListener() {
                @Override
                public final void onStartOrStop(ECError error) {
                    // The start result is only logged; callers are not told whether sharing began.
                    StringBuilder builder = new StringBuilder("startShareWbss ecerror is ");
                    LogHelper.appendAndLog(error.errorCode, "ConferenceService", builder);
                }
            });
        }
    }


    /**
     * Static accessors like this one read a field of an explicit service object rather than the
     * shared instance.
     */
    public static String getCancelConfTag(ConferenceService service) {
        return service.cancelConfTag;
    }


    /**
     * Queries member details over HTTP through a Retrofit ConferenceApi built from
     * BaseRequestService. The request carries 3, the meeting number, the tag, the member list and
     * query type 1, together with the current user id from AppMgr. It is enqueued asynchronously,
     * and results arrive through callback, wrapped in MembersResponseCallback.
     */
    public static void queryConfMembers(List members, String meetingNo, String tag, ListResultCallback callback) {
        LoginResponseCallback responseCallback = new LoginResponseCallback(callback);
        CalendarApi api = BaseRequestService.getRetrofit().create(CalendarApi.class);
        OrderActionRequest request = new OrderActionRequest(Integer.valueOf(3), null, meetingNo, tag, members);
        request.setQueryType(1);
        api.queryMembers(request, AppMgr.getUserId()).enqueue(responseCallback);
    }


    /**
     * True only for account types 1, 2, 4, 5, 7 and 8; a null member or empty account gives false.
     */
    public static boolean isPublishTypeMember(NetMeetingMember member) {
        if (member != null && !StringUtils2.isEmpty(member.getAccount())) {
            return member.getAccountType() == 1 || member.getAccountType() == 2 || member.getAccountType() == 4
                    || member.getAccountType() == 5 || member.getAccountType() == 7
                    || member.getAccountType() == 8;
        }
        return false;
    }


    /**
     * Cancels local video with the same shared retry counter and limit as startCapture. The shared
     * instance is dereferenced without a null check. The cancel result goes to CancelVideoListener
     * with isSelf.
     */
    public static void stopCapture(boolean isSelf) {
        ConferenceService instance = ConferenceService.instance;
        int mRetryCounts = instance.mRetryCounts;
        if (mRetryCounts >= 3) {
            AppLog.log("ConferenceService\u5173\u95ed\u9884\u89c81 stopCapture retryCounts " + ConferenceService.instance.mRetryCounts);
            ConferenceService current = ConferenceService.instance;
            current.mRetryCounts = 0;
            ConfUiStub mUIStub = current.mUIStub;
            if (mUIStub != null) {
                mUIStub.onConferenceEvent(ConfEventCodes.VAR_CAPTURE_STOP, "fail");
                return;
            }
        } else {
            mRetryCounts++;
            instance.mRetryCounts = mRetryCounts;
            if (ecCapacity.getConferenceManager() != null) {
                ecCapacity.getConferenceManager().cancelVideoInConference(ConferenceService.instance.mMeetingNo,
                        new CancelVideoListener(isSelf));
                return;
            }
            // Without a manager the counter is reset at once and a failed stop is reported, so
            // this path never reaches the retry limit.
            AppLog.log("ConferenceService\u5173\u95ed\u9884\u89c82 stopCapture retryCounts " + ConferenceService.instance.mRetryCounts);
            ConferenceService current = ConferenceService.instance;
            current.mRetryCounts = 0;
            ConfUiStub mUIStub = current.mUIStub;
            if (mUIStub != null) {
                mUIStub.onConferenceEvent(ConfEventCodes.VAR_CAPTURE_STOP, "fail");
            }
        }
    }


    public static ECAccountInfo getConfHost(ConferenceService service) {
        return service.confHost;
    }


    /**
     * True only for account types 4, 5 and 6. onConferenceMediaControl uses it to skip the waiting
     * hint for the first listed member.
     */
    public static boolean isVideoPublishing(NetMeetingMember member) {
        if (member != null && !StringUtils2.isEmpty(member.getAccount())) {
            return member.getAccountType() == 4 || member.getAccountType() == 5 || member.getAccountType() == 6;
        }
        return false;
    }


    /**
     * Sends a stop-record request for the current meeting to RECORD_STOP; the outcome reaches
     * callBack through RecordStopCallback. Without a manager, callBack gets 400 immediately and no
     * request is sent.
     */
    public static void stopConferenceRecord(ActionResultCallback callBack) {
        if (ConferenceService.ecCapacity.getConferenceManager() == null) {
            callBack.onActionResult(400);
            return;
        }
        RecordRequest request = new RecordRequest();
        request.setMeetingNo(getInstance().mMeetingNo);
        request.initStop();
        String data = ConferenceUtils.toJson(request);
        ConcatHelper.logConcat("startConferenceRecord data is ", data, "ConferenceService");
        ECCapacity ecCapacity = ConferenceService.ecCapacity;
        String path = ConfApiPaths.RECORD_STOP;
        ConferenceCommonHandler callback = new ConferenceCommonHandler(1, callBack);
        ecCapacity.sendRequest(path, data, callback);
    }


    public static ConferenceEventListener getListener(ConferenceService service) {
        return service.listener;
    }


    /**
     * Fetches past conferences between beginDate and endDate. Without a manager the listener gets
     * a synthetic 404 and a null list. Paging uses the same -1 rule and swapped size and number as
     * getConferenceListByAccount.
     */
    public static void getHistoryConferenceList(int size, int number,
            ECConferenceManager.OnGetConferenceListWithCondition listener, String userId, String confRoomId,
            String beginDate, String endDate) {
        if (ecCapacity.getConferenceManager() == null) {
            ECError error = new ECError();
            error.errorCode = 404;
            listener.OnGetConferenceListWithCondition(error, null);
            return;
        }
        ECConferenceFilterInfo filter = new ECConferenceFilterInfo();
        if (!TextUtils.isEmpty(confRoomId)) {
            filter.setConfRoomId(confRoomId);
        }
        if (size != -1) {
            filter.setNumber(size);
        }
        if (number != -1) {
            filter.setSize(number);
        }
        // The value before the filter is 3 when no room id is given and -1 when one is.
        ecCapacity.getConferenceManager().getHistoryConferenceListWithCondition(beginDate, endDate, -1,
                TextUtils.isEmpty(confRoomId) ? 3 : -1, filter, userId, listener);
    }


    /**
     * Types 7, 8, 9, 22 and 23 count as out of the conference; 7 and 8 are also in
     * isPublishTypeMember's set.
     */
    public static boolean isOutOfConfType(int accountType) {
        return accountType == 7 || accountType == 8 || accountType == 9 || accountType == 22 || accountType == 23;
    }


    public static int getRetryCounts(ConferenceService service) {
        return service.mRetryCounts;
    }


    /**
     * Fetches up to 100 history members from the first page. If the manager is missing or confId
     * is empty, it returns without ever calling the listener.
     */
    public static void getHistoryMembers(String confId, int returnDuplicate,
            ECConferenceManager.OnGetMembersListener listener) {
        if (ecCapacity.getConferenceManager() != null && !StringUtils2.isEmpty(confId)) {
            ECConferenceFilterInfo filter = new ECConferenceFilterInfo();
            filter.setNumber(0);
            filter.setSize(100);
            filter.setReturnDuplicate(returnDuplicate);
            ecCapacity.getConferenceManager().getHistoryMemberListOfConference(confId, "", -1, filter, listener);
        }
    }


    /**
     * A null member or empty account counts as out of the conference (true), while
     * isPublishTypeMember and isVideoPublishing return false for the same input.
     */
    public static boolean isMemberOutOfConf(NetMeetingMember member) {
        if (member != null && !StringUtils2.isEmpty(member.getAccount())) {
            return isOutOfConfType(member.getAccountType());
        }
        return true;
    }


    /**
     * Returns the shared instance without creating it, so callers may get null before getInstance
     * has run.
     */
    public static ConferenceService peekInstance() {
        return instance;
    }


    /**
     * Creates the shared instance on the first call and returns that same object afterwards;
     * unlike peekInstance it never returns null.
     */
    public static ConferenceService getInstance() {
        if (instance == null) {
            instance = new ConferenceService();
        }
        return instance;
    }


    /*是否在主界面*/
    public static boolean isConferenceInMain() {
        // True only when updateMeetingState reports a meeting and the isInMainActivity flag is
        // also set; updateMeetingState runs on every call, even when the flag is false.
        boolean exist = updateMeetingState();
        return exist && isInMainActivity;
    }


    /**
     * Without a conference manager the callback gets 400 at once; otherwise the SDK error code
     * arrives later, and the info argument is always null on both paths.
     */
    public static void updateHistoryConference2(String str, List<String> list, ConferenceInfoCallback callback) {
        if (ecCapacity.getConferenceManager() == null) {
            callback.onConferenceInfo(400, null);
        } else {
            ConferenceService.addSelfMember(null);

            ECConferenceInfo conferenceInfo = new ECConferenceInfo();
            // An empty id leaves the conference id unset rather than setting an empty string.
            if (!BackwardSupportUtil.isEmpty(str)) {
                conferenceInfo.setConferenceId(str);
            }
            // Only the first list entry is used, as the topic; a null or empty list, or a null
            // first entry, leaves the topic unset.
            if (list != null && list.size() > 0) {
                String str2 = list.get(0);
                if (str2 != null) {
                    conferenceInfo.setConfTopic(str2);
                }
            }
            ecCapacity.getConferenceManager().updateHistoryConference(conferenceInfo, new ECConferenceManager.OnUpdateiHistoryConferenceListener() {
                @Override
                public final void onUpdateiHistoryConference(ECError eCError) {
                    ConferenceInfoCallback conferenceInfoCallback = callback;
                    if (conferenceInfoCallback != null) {
                        conferenceInfoCallback.onConferenceInfo(eCError.errorCode, null);
                    }
                }
            });
        }
    }


    /**
     * 获取白板信息
     */
    public static ConfWhiteboardInfo parseRoomInfo(String str) {
        // Each key is copied only when present, so absent keys keep the object's defaults.
        // Malformed JSON, or a key whose value has the wrong type, stops parsing at that point;
        // the exception is printed and the partly filled object is returned, never null. Example:
        // {"roomId":5,"pwd":"x"} yields room id 5 and password "x" with every other field left at
        // its default.
        ConfWhiteboardInfo confWhiteboardInfo = new ConfWhiteboardInfo();
        try {
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("roomId")) {
                confWhiteboardInfo.setRoomId(jSONObject.getInt("roomId"));
            }
            if (jSONObject.has("pwd")) {
                confWhiteboardInfo.setPassword(jSONObject.getString("pwd"));
            }
            if (jSONObject.has("userid")) {
                confWhiteboardInfo.setUserId(jSONObject.getString("userid"));
            }
            if (jSONObject.has("roomtype")) {
                confWhiteboardInfo.setRoomType(jSONObject.getInt("roomtype"));
            }
            if (jSONObject.has("boardtype")) {
                confWhiteboardInfo.setBoardType(jSONObject.getInt("boardtype"));
            }
            if (jSONObject.has("userName")) {
                confWhiteboardInfo.setUserName(jSONObject.getString("userName"));
            }
            if (jSONObject.has("deviceType")) {
                confWhiteboardInfo.setDeviceType(ConferenceUtils.toDeviceType(jSONObject.getInt("deviceType")));
            }
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        return confWhiteboardInfo;
    }


    /**
     * Updates an existing conference (str is its id, str2 its name, i its media flags, j the new
     * start time or -1, i2 the duration, i3 the member limit or -1, str3 the password and str4 the
     * JSON content), adding the signed-in user to the member list; a null list sends no members.
     */
    public static void updateConference(AppCompatActivity appCompatActivity, String str, List list, String str2, int i, long j, int i2, int i3, String str3, String str4, ConferenceInfoCallback callback) {
        // Reports 171139 without a manager; nothing is sent in that case.
        if (ecCapacity.getConferenceManager() == null) {
            callback.onConferenceInfo(171139, null);
        } else {
            // The self member is added to the list before the member JSON is built from it, so the
            // JSON includes it.
            addSelfMember(list);
            JSONObject createConferenceMembers = buildMembersJson(list);

            ECConferenceInfo conferenceInfo = createConferenceInfo(str2, str, i, null, ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable);
            // Only an alias for the same object, so the settings below and above apply to one info
            // instance.
            ECConferenceInfo eCConferenceInfo = conferenceInfo;
            eCConferenceInfo.setJsonContent(str4);
            // An empty password becomes "" rather than null.
            eCConferenceInfo.setPassword(!StringUtils2.isEmpty(str3) ? str3 : "");
            // Any value of -1 or below keeps the SDK default maximum; 0 or more is applied.
            if (i3 > -1) {
                conferenceInfo.setMaxMember(i3);
            }
            // -1 means no start time and sends an empty string; any other value is formatted as
            // "yyyy-MM-dd HH:mm:ss" in the device's default time zone.
            String format = j == -1 ? "" : DateUtil.format("yyyy-MM-dd HH:mm:ss", new Date(j));
            // confMode, autoClose and moderator are static and shared by all calls; a null member
            // JSON is sent as an empty string, and the result reaches the callback through
            // ConferenceUpdateListener.
            ecCapacity.getConferenceManager().updateConference(conferenceInfo, confMode, autoClose, moderator, format,
                    createConferenceMembers != null ? createConferenceMembers.toString() : "", i2,
                    -1, -1, -1, -1, -1, new ConferenceUpdateListener(callback, appCompatActivity));
        }
    }


    /**
     * Reports 400 without a manager; otherwise posts a body with the current meeting number and
     * setSessionIdAll to the record-pause path, with the answer handled by
     * ConferenceCommonHandler.
     */
    public static void pauseRecording(ControlDeviceCallback2 callBack) {
        if (ecCapacity.getConferenceManager() == null) {
            callBack.onActionResult(400);
        } else {
            ConfCommonBean body = new ConfCommonBean();
            body.setConfId(instance.mMeetingNo);
            body.setSessionIdAll();

            String payload = ConferenceUtils.toJson(body);
            ecCapacity.sendRequest(ConfApiPaths.RECORD_PAUSE, payload, new ConferenceCommonHandler(0, callBack));
        }
    }


    /*发言*/
    public static void publishVoiceInConference2(int i, ActionResultCallback callBack) {
        // Without a manager, 400 goes to the callback only when one was given; either way nothing
        // is sent.
        if (ecCapacity.getConferenceManager() == null) {
            if (callBack != null) {
                callBack.onActionResult(400);
                return;
            }
            return;
        }
        // The result handler can call this method again, so each retry reuses the same i and
        // callback.
        ecCapacity.getConferenceManager().publishVoiceInConference(instance.mMeetingNo, i, new ECConferenceManager.OnPublishVoiceInConferenceListener() {
            @Override
            public void onPublishVoiceInConference(ECError eCError) {
                Logger6.logDebugTagged("ConferenceService", "publishVoiceInConference  code is " + eCError.errorCode);
                // With no UI stub the whole result is ignored, including the callback.
                if (peekInstance().mUIStub != null) {
                    // 200 and 814047 both end the attempt and reset the counter, so the callback
                    // below fires with that code.
                    if (eCError.errorCode == 200) {
                        ConferenceService conferenceService = peekInstance();
                        setVoiceRetryCounts(conferenceService, 0);
                    } else if (eCError.errorCode == 814047) {
                        ConferenceService conferenceService2 = peekInstance();
                        setVoiceRetryCounts(conferenceService2, 0);
                    } else if (getVoiceRetryCounts(peekInstance()) < 3) {
                        ConferenceService conferenceService3 = peekInstance();
                        setVoiceRetryCounts(conferenceService3, getVoiceRetryCounts(conferenceService3) + 1);
                        publishVoiceInConference2(i, callBack);
                    } else if (eCError.errorCode == 814005 && peekInstance().mediaType == 105) {
                        setVoiceRetryCounts(peekInstance(), 0);
                        if (peekInstance().mUIStub.getContext() != null) {
                            peekInstance().mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_not_permissions));
                        }
                    } else {
                        ConferenceService conferenceService7 = peekInstance();
                        setVoiceRetryCounts(conferenceService7, 0);
                    }
                    // The callback fires only when the counter is 0, so it is skipped on
                    // intermediate retries.
                    if (callBack != null && getVoiceRetryCounts(peekInstance()) == 0) {
                        callBack.onActionResult(eCError.errorCode);
                    }
                }
            }
        });
    }


    /**
     * Sends a one-member list naming the new moderator; without a manager it reports 400 and sends
     * nothing.
     */
    public static void transferModerator(NetMeetingMember netMeetingMember, CallbackAdapter callback) {
        if (ecCapacity.getConferenceManager() == null) {
            callback.onActionResult(400);
            return;
        }
        ConfCommonBean common = new ConfCommonBean();
        // A local that shadows the static field; getInstance also creates the singleton if it is
        // missing.
        ConferenceService instance = getInstance();
        common.setConfId(instance.mMeetingNo);
        JsonArray compositeNode = new JsonArray();
        try {
            JsonObject jsonObjectBuilder = new JsonObject();
            //是否APP成员
            boolean isLeaguer = (netMeetingMember != null && netMeetingMember.isAppAccount());
            //membId
            String valId = isLeaguer ? netMeetingMember.getAccount() : netMeetingMember.getPhoneNumber();
            //devType
            int deviceType = ConferenceUtils.getDeviceTypeValue(netMeetingMember.getDeviceType());
            // App members are identified by account and others by phone number; a positive device
            // type is appended after "@", so account "u1" with device type 2 becomes "u1@2", while
            // type 0 leaves "u1".
            jsonObjectBuilder.addProperty("memberId", deviceType > 0 ? valId + "@" + deviceType : valId);
            //idType 电话号(1) or App号(2)
            Integer idType = isLeaguer ? 2 : 1;
            jsonObjectBuilder.add("idType", new JsonPrimitive(idType));

            //userName: getUserName or getDisplayName(phoneMember)
            String userName = !StringUtils2.isEmpty(netMeetingMember.getUserName()) ?
                    netMeetingMember.getUserName() :
                    ConferenceUtils.getMemberDisplayName(AppContextHolder.getContext(),
                            isLeaguer ? netMeetingMember.getAccount() : netMeetingMember.getPhoneNumber(),
                            isLeaguer ? netMeetingMember.getAccount() : netMeetingMember.getPhoneNumber(),
                            isLeaguer ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM);
            jsonObjectBuilder.addProperty("userName", userName);

            // The phone number is added only for app members that are also flagged as phone
            // members.
            if (isLeaguer && netMeetingMember.isPhoneMember()) {
                jsonObjectBuilder.addProperty("phoneNumber", netMeetingMember.getPhoneNumber());
            }

            compositeNode.add(jsonObjectBuilder);
            Logger6.logDebugTagged("ConferenceService", "json is " + compositeNode.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        common.setMembers(compositeNode);
        String serializedBody = ConferenceUtils.toJson(common);
        // ConferenceHostListener gets both the member and the callback, so it can act on the
        // result for that member.
        ecCapacity.sendRequest(ConfApiPaths.MEMBER_TRANSFER_MODERATOR, serializedBody, new ConferenceHostListener(netMeetingMember, callback));
    }


    public static void setConfHost(ConferenceService service, ECAccountInfo eCAccountInfo) {
        service.confHost = eCAccountInfo;
    }


    /**
     * Does nothing when no audio-device event handler is attached; true sends ResetAction and
     * false sends NoneAction.
     */
    public static void switchAudioDevice(boolean toSpeaker) {
        RoomAudioDeviceEvent roomAudioDeviceEvent = instance.roomAudioDeviceEvent;
        if (roomAudioDeviceEvent == null) {
            return;
        }
        roomAudioDeviceEvent.handleViewEvent(toSpeaker ? AudioDeviceAction.ResetAction.INSTANCE : AudioDeviceAction.NoneAction.INSTANCE);
    }


    /**
     * Two routes: with the device selector on, only the event handler is told (speakerphone, or
     * its default action when turning off), and mSpeakerOn, the RTC loudspeaker and the UI are
     * left untouched; without it, the flag, the loudspeaker and the UI are all updated.
     */
    public static void setSpeakerOn(boolean z) {
        ConferenceService conferenceService = instance;
        if (conferenceService.useAudioDeviceSelector) {
            RoomAudioDeviceEvent roomAudioDeviceEvent = conferenceService.roomAudioDeviceEvent;
            if (roomAudioDeviceEvent != null) {
                roomAudioDeviceEvent.handleViewEvent(z ? new AudioDeviceAction.SelectAudioDevice(AudioDevice.Speakerphone.INSTANCE)
                        : roomAudioDeviceEvent.getPreferredDevice());
                return;
            }
            return;
        }
        conferenceService.mSpeakerOn = z;
        // The loudspeaker is switched only when an RTC manager exists, but the UI is still updated
        // without one.
        if (ecCapacity.getRtcManager() != null) {
            ecCapacity.getRtcManager().enableLoudSpeaker(z);
        }
        ConfUiStub confUiStub = instance.mUIStub;
        if (confUiStub != null) {
            confUiStub.onUpdateHandFree(z);
        }
    }


    /**
     * Silently does nothing when the RTC manager or its V3 engine is absent.
     */
    public static void startLocalPreview() {
        if (ecCapacity.getRtcManager() == null) {
            return;
        }
        if (ecCapacity.getRtcManager().getV3RtcEngine() != null) {
            ecCapacity.getRtcManager().getV3RtcEngine().startPreview();
        }
    }

                 //发起者(主叫)

    public static void setCaller(ConferenceService service, String str) {
        service.mCaller = str;
    }


    public static void clearCancelConfTag(ConferenceService service) {
        service.cancelConfTag = "";
    }


    public static String getQueryConfTag(ConferenceService service) {
        return service.queryConfTag;
    }


    public static void clearQueryConfTag(ConferenceService service) {
        service.queryConfTag = "";
    }


    public static int getSelfJoinState(ConferenceService service) {
        return service.selfJoinState;
    }


    public static int getVoiceRetryCounts(ConferenceService service) {
        return service.mVoiceRetryCounts;
    }


    public static void setVoiceRetryCounts(ConferenceService service, int i) {
        service.mVoiceRetryCounts = i;
    }


    public static void resetRetryCounts(ConferenceService service) {
        service.mRetryCounts = 0;
    }


    public static String getCallerId() {
        if (instance == null) {
            return null;
        }
        return instance.mCallerId;
    }


    public static ECCapacity getEcCapacity() {
        return ecCapacity;
    }


    public static Class<?> getConfActivityClass() {
        // The stored value 1, which is also the default when the key is absent, picks
        // MemberInMeetingActivity; any other value picks ConfRunningActivity.
        if (AppMgr.getPreferences().getInt(ConferenceConstants2.CONF_LAYOUT_ID_KEY, 1) == 1) {
            return MemberInMeetingActivity.class;
        }
        return ConfRunningActivity.class;
    }


    /**
     * Returns the configured value parsed as an int, or 20 when there is no config or the setting
     * is null.
     */
    public static int getMaxMemberCount() {
        GetConfig config = AppMgr.getConfig();
        if (config != null) {
            String confsettingmaxmember = config.getConfsetting().getConfsettingmaxmember();
            if (confsettingmaxmember != null) {
                return Integer.parseInt(confsettingmaxmember);
            }
        }
        return 20;
    }


    /**
     * The small window is fetched again before each event and stored in mVoipSmallWindow; this
     * sends event 263 with the member, while postSmallWindowEvent sends 261 with no payload.
     */
    public static void postSmallWindowMemberEvent(NetMeetingMember member) {
        ConferenceService conferenceService = instance;
        if (conferenceService == null) {
            return;
        }
        conferenceService.mVoipSmallWindow = conferenceService.getVoipSmallWindow();
        conferenceService.mVoipSmallWindow.updateState(263, member);
    }


    public static void postSmallWindowEvent() {
        ConferenceService conferenceService = instance;
        if (conferenceService == null) {
            return;
        }
        conferenceService.mVoipSmallWindow = conferenceService.getVoipSmallWindow();
        conferenceService.mVoipSmallWindow.updateState(261, null);
    }


    /**
     * A null account gives null; otherwise the lookup uses both the account id and the device
     * type, so one account on two devices counts as two members.
     */
    public static NetMeetingMember findMemberByAccount(ECAccountInfo info) {
        if (info == null) {
            return null;
        }
        return findMember(info.getAccountId(), info.getDeviceType());
    }


    /**
     * The log line is always built but printed only when ConfLogger.DEBUG is set.
     */
    public static void onMemberVideoFrameChanged(NetMeetingMember was, boolean z) {
        AppLog.log("参会成员视频发生变化 obtainOnMemberVideoFrameChanged");
        final StringBuilder append = new StringBuilder("onMemberVideoFrameChanged isRequest ");
        final String log = append.append(z).append(" mConferenceId ").append(peekInstance().mMeetingNo).append(" account ").append(was.getAccount()).toString();
        if (ConfLogger.DEBUG) {
            Log.i("ConferenceService", ConfLogger.format(log));
        }
        ConferenceService conferenceService = peekInstance();
        if (conferenceService != null) {
            final ConferenceService conferenceService2 = peekInstance();
            // The UI is told only when the stored meeting number passes isCurrentMeeting and a UI
            // stub exists; both the video and the video-request state get the same flag.
            if (conferenceService2.isCurrentMeeting(conferenceService2.mMeetingNo)) {
                ConfUiStub confUiStub = peekInstance().mUIStub;
                if (confUiStub != null) {
                    confUiStub.obtainVideoFrameChange(was, z);
                    peekInstance().mUIStub.onRemoteSourceChanged(was, z);
                }
            }
        }
    }


    public static void onSelfVideoFrameChanged(int i, boolean z, boolean z2) {
        AppLog.log("自己发布的视频发生变化 obtainOnSelfVideoFrameChanged");
        // Any code other than 200 re-drives the change: z true calls applyConfState and z false
        // calls stopCapture, each with z2.
        if (i != 200) {
            if (z) {
                ConferenceService.applyConfState(z2);
            } else {
                ConferenceService.stopCapture(z2);
            }
        } else if (peekInstance() != null) {
            ConfUiStub confUiStub = peekInstance().mUIStub;
            if (confUiStub != null) {
                // On 200 the detail string is the code plus "self" or "other", so z2 false gives
                // "200other"; the retry counter is then reset.
                confUiStub.onConferenceEvent(z ? ConfEventCodes.VAR_CAPTURE_START : ConfEventCodes.VAR_CAPTURE_STOP, i + (z2 ? "self" : "other"));
            }
            peekInstance().mRetryCounts = 0;
        }
    }


    /**
     * Returns null when there is no instance, which is different from an empty list; null members
     * and members whose role passes isVideoStatus are left out. The list is new but holds the same
     * member objects.
     */
    public static ArrayList<NetMeetingMember> getValidMembers() {
        if (instance == null) {
            return null;
        }
        ArrayList<NetMeetingMember> memberArrayList = new ArrayList<>();
        for (NetMeetingMember member : instance.mMembers) {
            if (member != null && !isVideoStatus(member.getRole())) {
                memberArrayList.add(member);
            }
        }
        return memberArrayList;
    }


    /*停止白板共享*/
    public static void stopWhiteboardSharing2() {
        // Runs only with a manager and a non-empty meeting number; the result is only logged, and
        // no caller is told.
        if (ecCapacity.getConferenceManager() != null && !StringUtils2.isEmpty(instance.mMeetingNo)) {
            Logger6.logInfoTagged("ConferenceService", "stopShareWbss");
            ecCapacity.getConferenceManager().stopWhiteboardSharing(instance.mMeetingNo, "stop", new ECConferenceManager.OnStartOrStopWhiteboardListener() {
                @Override
                public void onStartOrStop(ECError eCError) {
                    MiscUtils.logWithBuilder(eCError.errorCode, "ConferenceService", new StringBuilder("stopShareWbss ecerror is "));
                }
            });
        }
    }


    /*移除白板删除房间*/
    public static void stopWhiteboardAndDeleteRoom(StartStopListener stopCallback) {
        // The room is deleted first, and stopping the share happens inside the delete callback, so
        // the two steps always run in that order. The delete error is not checked before stopping,
        // and stopCallback is called only after the stop finishes. When the manager or meeting
        // number is missing, nothing runs and stopCallback is never called.
        if (ecCapacity.getConferenceManager() != null && !StringUtils2.isEmpty(instance.mMeetingNo)) {
            Logger6.logInfoTagged("ConferenceService", "stopShareWbss");
            int roomId = WhiteboardSession.getInstance().getRoomId();
            ECWBSSRoomManager.OnDeleteRoomListener onDeleteRoomListener = new ECWBSSRoomManager.OnDeleteRoomListener() {
                @Override
                public final void onDeleteRoom(ECWBSSError eCWBSSError, ECWBSSRoom eCWBSSRoom) {
                    Log.e("ConferenceService", "onDeleteRoom: ");
                    // The meeting number is read when the callback runs, not when the delete was
                    // started.
                    ConferenceService.getEcCapacity().getConferenceManager().stopWhiteboardSharing(ConferenceService.peekInstance().mMeetingNo,
                            "stop",
                            new ECConferenceManager.OnStartOrStopWhiteboardListener() {
                                @Override
                                public void onStartOrStop(ECError eCError) {
                                    MiscUtils.logWithBuilder(eCError.errorCode, "ConferenceService", new StringBuilder("stopShareWbss ecerror is "));
                                    stopCallback.onStartOrStop(eCError);
                                }
                            }
                    );
                }
            };
            ECWBSSRoom room = new ECWBSSRoom();
            room.setRoomId(roomId);
            ECWbss.getECWBSSManager().deleteRoom(room, onDeleteRoomListener);
        }
    }


    /*主屏成员状态*/
    public static String getMemberStateText(NetMeetingMember member, String code) {
        // An empty code returns null and leaves the member unchanged; in every other case
        // member.type is set as a side effect, so member must not be null.
        if (StringUtils2.isEmpty(code)) {
            return null;
        }
        String msg;
        switch (code) {
            case "107775":
                member.type = NetMeetingMember.Type.MISS_CALLS;
                msg = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_missed_calls);
                break;
            case "107771":
                member.type = NetMeetingMember.Type.HALT;
                msg = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_halt);
                break;
            case "107770":
                member.type = NetMeetingMember.Type.POWER_OFF;
                msg = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_shutdown);
                break;
            // Both codes map to the same rejected-invite state and text.
            case "107603":
            case "107781":
                member.type = NetMeetingMember.Type.REJECT_INVITE;
                msg = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_refuse_an_invitation);
                break;
            case "107774":
                member.type = NetMeetingMember.Type.ERROR_NUM;
                msg = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_invalid_number);
                break;
            case "107773":
                member.type = NetMeetingMember.Type.BUSY;
                msg = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_on_call);
                break;
            // Any code not listed, such as "1", becomes UNABLE_CONNECT with the not-available
            // text.
            default:
                member.type = NetMeetingMember.Type.UNABLE_CONNECT;
                msg = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_not_available);
                break;
        }
        return msg;
    }


    /**
     * Builds a batch from the SDK list and merges it into mMembers. Null entries, entries without
     * an account and entries with version 13 are skipped. When flag is set, the current user's own
     * entry is never added to the batch; for an account id containing "vistor" it only renames the
     * self member.
     */
    public static void onUpdateMeetingMembers(List<ECConferenceMemberInfo> list, boolean z, boolean flag) {
        ArrayList<NetMeetingMember> newMembers = new ArrayList<>();
        Iterator<ECConferenceMemberInfo> it = list.iterator();
        while (it.hasNext()) {
            ECConferenceMemberInfo conferenceMemberInfo = it.next();
            if (!(conferenceMemberInfo == null || conferenceMemberInfo.getMember() == null)) {
                ECAccountInfo account = conferenceMemberInfo.getMember();
                if (account != null && conferenceMemberInfo.version != 13) {
                    Logger6.logVerboseTagged("ConferenceService", "onUpdataMeetingMembers  = " + account.getAccountId());
                    if (flag && AppMgr.getUserId().equals(account.getAccountId())) {
                        NetMeetingMember self = getSelfMember();
                        if (account.getAccountId().contains("vistor") && self != null) {
                            self.setUserName(!StringUtils2.isEmpty(conferenceMemberInfo.getUserName()) ? conferenceMemberInfo.getUserName() : account.getAccountId());
                        }
                    } else {
                        // Reuses a known member found by account and device type when there is
                        // one, so fields not set below keep their earlier values.
                        NetMeetingMember member = findMember(account.getAccountId(), account.getDeviceType());
                        if (member == null) {
                            member = new NetMeetingMember();
                            member.setAccount(account.getAccountId());
                        }
                        if (account.getEcAccountType() == ECConferenceEnums.ECAccountType.ECAccountType_AppNumber) {
                            member.setAppMember(true);
                        } else {
                            member.setPhoneMember(true);
                        }
                        // Also used as the empty default for the two time fields before it is
                        // given its remark meaning.
                        String remarkName = "";
                        member.setActionTime(StringUtils2.isEmpty(account.getActionTime()) ? remarkName : account.getActionTime());
                        member.setJoinTime(StringUtils2.isEmpty(conferenceMemberInfo.getJoinTime()) ? remarkName : conferenceMemberInfo.getJoinTime());
                        member.setPhoneNumber(account.getPhoneNumber());
                        // A role of 0 or less keeps the member's existing role.
                        if (account.getRoleId() > 0) {
                            member.setRole(account.getRoleId());
                        }
                        member.setDeviceType(account.getDeviceType());
                        // Phone members, the current user, and sessions whose own user id contains
                        // "vistor" skip the remark lookup, so they always get a user name instead.
                        if (account.getEcAccountType() == ECConferenceEnums.ECAccountType.ECAccountType_PhoneNumber || AppMgr.getUserId().equals(member.getAccount()) || AppMgr.getUserId().contains("vistor")) {
                            remarkName = "";
                        } else {
                            remarkName = ConferenceUtils.getMemberDisplayName(AppContextHolder.getContext(), "just_remark", member.getAccount(), !member.isPhoneMember() ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM);
                        }
                        // A non-empty remark is stored and the user name is left alone; otherwise
                        // the entry's user name is used, or a looked-up display name when that is
                        // empty.
                        if (!StringUtils2.isEmpty(remarkName)) {
                            member.setRemark(remarkName);
                        } else {
                            member.setUserName(!StringUtils2.isEmpty(conferenceMemberInfo.getUserName()) ? conferenceMemberInfo.getUserName() : ConferenceUtils.getMemberDisplayName(AppContextHolder.getContext(), member.getAccount(), member.getAccount(), !member.isPhoneMember() ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM));
                        }
                        member.setVideoSsrc(account.getVideoSsrc());
                        member.setMasterInfo(conferenceMemberInfo.getMasterInfo());
                        member.setDeviceUserId(conferenceMemberInfo.getDeviceUserId());
                        // State handling gets the invite result and z, and runs before the host
                        // check so that state-derived fields are set first.
                        instance.handleMemberState(conferenceMemberInfo.getState(), member, conferenceMemberInfo.getMember().getInviteResult(), null, z);
                        // Only a host whose role is 1 or 2 replaces confHost; the last such entry
                        // in the list wins.
                        if (member.isHost() && (member.getRole() == 1 || member.getRole() == 2)) {
                            instance.confHost = conferenceMemberInfo.getMember();
                        }
                        newMembers.add(member);
                    }
                }
            }
        }
        mergeMembers(newMembers);
    }


    /**
     * Null or empty input does nothing. Members already present, matched by equality, have
     * selected fields copied onto the last matching entry; others are appended, so the list never
     * shrinks here.
     */
    public static void mergeMembers(final List<NetMeetingMember> newMembers) {
        if (newMembers != null && newMembers.size() >= 1) {
            Iterator<NetMeetingMember> it = newMembers.iterator();
            while (it.hasNext()) {
                NetMeetingMember member = it.next();
                if (instance.mMembers.contains(member)) {
                    NetMeetingMember oldMember = instance.mMembers.get(instance.mMembers.lastIndexOf(member));
                    oldMember.setNickName(member.getNickName());
                    oldMember.type = member.type;
                    oldMember.setVideoSsrc(member.getVideoSsrc());
                    oldMember.setMasterInfo(member.getMasterInfo());
                    oldMember.setInviteTime(member.getInviteTime());
                    // A role of 0 or less does not overwrite the stored role.
                    if (member.getRole() > 0) {
                        oldMember.setRole(member.getRole());
                    }
                    // The user name is filled only when none is stored, so an existing name is
                    // kept.
                    if (oldMember.getUserName() == null) {
                        oldMember.setUserName(member.getUserName());
                    }
                    // The remark is copied only when the stored account is non-empty and differs
                    // from the stored phone number.
                    if (!(StringUtils2.isEmpty(oldMember.getAccount()) || oldMember.getAccount().equals(oldMember.getPhoneNumber()))) {
                        oldMember.setRemark(member.getRemark());
                    }
                    instance.mMembers.set(instance.mMembers.lastIndexOf(member), oldMember);
                } else {
                    instance.mMembers.add(member);
                }
            }
        }
    }


    /**
     * 查找会议成员信息
     * @param voip 成员账号
     * @param deviceType 设备类型，为空或未知时不比较
     * @return 找到的成员，否则为null
     */
    public static NetMeetingMember findMember(String voip, ECDeviceType deviceType) {
        // An empty account can never match, so the list is not scanned.
        if(StringUtils2.isEmpty(voip)) {
            return null;
        }

        List<NetMeetingMember> members = getMembers();
        if(members == null) {
            return null;
        }
        for(int i = 0; i < members.size(); i++) {
            final NetMeetingMember nmm = members.get(i);
            // Entries with no account id are skipped rather than compared, which keeps the equals
            // call below free of nulls.
            if(nmm == null || StringUtils2.isEmpty(nmm.getAccountId())) {
                continue;
            }

            // Entries carrying this marker display name are never returned, even when their
            // account matches.
            if("&*PC\u684c\u9762\u5171\u4eab*&".equals(nmm.getDisplayName())) {
                continue;
            }

            if(nmm.getAccountId().equals(voip)) {

                // A null or UN_KNOW device type matches any device, so the first entry with that
                // account wins. With the account listed first on one device type and later on
                // another, passing null returns the first and passing the second type returns the
                // later one.
                if(deviceType == null || deviceType == ECDeviceType.UN_KNOW || deviceType == nmm.getDeviceType()) {
                    // Records the entry's position in the member list on the returned object,
                    // overwriting any earlier index.
                    nmm.setIndex(i);
                    return nmm;
                }
            }
        }

        return null;
    }


    public static void getConferenceDetail(final int type, String meetingNo, ConferenceDetailListener listener) {
        // With no manager the listener is never called, so callers get no result at all.
        if (ecCapacity.getConferenceManager() == null) {
            return;
        }

        if (BackwardSupportUtil.isEmpty(meetingNo)) {
            // An empty meeting number falls back to the stored mMeetingNo; this reads instance
            // directly.
            meetingNo = instance.mMeetingNo;
        }

        ecCapacity.
                getConferenceManager().
                getConference(type, meetingNo, listener);
    }


    /**
     * 设置会议主体<p>
     * 在允许的时机主动修改会议主题
     * @param conferenceId 邀请后的会议id
     * @param topics 会议主题
     * @param onReserResultListener 回调
     */
    public static void updateConferenceTopic(String conferenceId, List<String> topics, final ConferenceInfoCallback onReserResultListener) {
        if (ecCapacity.getConferenceManager() == null) {
            // With no manager the callback gets the fixed code 171139 and a null result at once.
            // This call has no null check, so the callback must be non-null here.
            onReserResultListener.onConferenceInfo(171139, null);
            return;
        }
        ECConferenceInfo conferenceInfo = new ECConferenceInfo();
        // Only the conference id and the first non-null topic are filled in; every other update
        // argument below is passed as -1 or an empty string.
        conferenceInfo.setMaxMember(-1);
        if (!BackwardSupportUtil.isEmpty(conferenceId)) {
            conferenceInfo.setConferenceId(conferenceId);
        }
        if (topics != null && topics.size() > 0) {
            // Only the first list entry is used, and any further topics are ignored.
            String topic = topics.get(0);
            if (topic != null) {
                conferenceInfo.setConfTopic(topic);
            }
        }

         ecCapacity.
                getConferenceManager().
                updateConference(conferenceInfo, -1, -1, "", "", "", -1, -1, -1, -1, -1, -1,
                        new ECConferenceManager.OnUpdateConferenceListener() {
                            @Override
                            public void onUpdateConference(ECError error) {
                                if (onReserResultListener != null) {
                                    // Passes the SDK error code through with a null info object;
                                    // nothing is called when the callback is null.
                                    onReserResultListener.onConferenceInfo(error.errorCode, null);
                                }
                            }
                        });
    }


    public static void sendConferenceCmd(String cmdType, ArrayList<NetMeetingMember> members) {
        // With no meeting number or no manager the command is dropped silently, and no callback
        // fires.
        if (StringUtils2.isEmpty(instance.mMeetingNo) || ecCapacity.getConferenceManager() == null) {
            return;
        }

        // The member list becomes a JSON payload with a dstMembers array, built by getCmdJson.
        final JSONObject cmdObj = getCmdJson(members);
        ecCapacity.
                getConferenceManager().
                confserenceSendCmd(instance.mMeetingNo,
                        false,
                        cmdObj.toString(),
                        cmdType, new ConfCmdSendCallback());
    }


    /**
     * Builds {"dstMembers":[...]} with one object per non-null member. When a JSONException
     * occurs, the partly built object is still returned, possibly without dstMembers.
     */
    private static JSONObject getCmdJson(List<NetMeetingMember> members) {
        final JSONObject cmdObj = new JSONObject();

        JSONArray dstMembersArray = new JSONArray();
        try {
            for (NetMeetingMember netMeetingMember : members) {
                if (netMeetingMember == null) {
                    continue;
                }
                JSONObject memberObj = new JSONObject();
                final boolean validMember = (netMeetingMember != null && netMeetingMember.isAppAccount());
                // Members that ConferenceUtils accepts as valid are addressed by account id with
                // idType 2; the others by phone number with idType 1.
                String accountId = validMember ?
                        netMeetingMember.getAccountId() : netMeetingMember.getPhoneNumber();

                final int deviceValue = ConferenceUtils.getDeviceTypeValue(netMeetingMember.getDeviceType());
                if (deviceValue > 0) {
                    // A positive device type value is appended after '@'. For example, account
                    // "u1" with value 3 becomes "u1@3", while a value of 0 or less leaves "u1"
                    // unchanged.
                    accountId = accountId + '@' + deviceValue;
                }

                memberObj.put("memberId", accountId);
                memberObj.put("idType", validMember ? 2 : 1);

                // Valid members flagged as phone accounts also carry their phone number, so the
                // payload holds both ids.
                if (validMember && netMeetingMember.isPhoneAccount()) {
                    memberObj.put("phoneNumber", netMeetingMember.getPhoneNumber());
                }

                dstMembersArray.put(memberObj);
            }
            cmdObj.put("dstMembers", dstMembersArray);
            Logger6.logVerboseTagged("ConferenceService", "getCmdJson json is " + cmdObj.toString());
        } catch (JSONException e) {
            Logger6.logDebugTagged("ConferenceService", "getCmdJson error is " + e.getMessage());
        }
        return cmdObj;
    }


    /**
     * 获取群组会议列表
     * @return ArrayList<NetMeetingMember>
     */
    public static ArrayList<NetMeetingMember> getMembers() {
        // Reads instance once into a local so the null check and the return use the same object.
        ConferenceService service = instance;
        if (service == null) {
            return null;
        }
        // Returns the live list rather than a copy, so callers that add or remove entries change
        // the service state.
        return service.mMembers;
    }


    public static void getConferenceInfo(String confNo, ECConferenceManager.OnGetConferenceListener listener) {
        if (ecCapacity.getConferenceManager() == null) {
            return;
        }

        if (BackwardSupportUtil.isEmpty(confNo)) {
            // Falls back to the stored meeting number; as with getConferenceDetail, a null manager
            // means no callback.
            confNo = instance.mMeetingNo;
        }

        ecCapacity.
                getConferenceManager().
                getConference(confNo, listener);
    }


    public static void toggleCapture(boolean open, boolean oldCamera) {
        if(open) {
            // The local preview is started before capture, and the camera choice is passed through
            // to both start and stop.
            startLocalPreview();
            startCapture(false, true, oldCamera);
        } else {
            stopCapture(oldCamera);
        }
    }


    /**
     * 获取当前在线的成员列表<p>
     * 并非媒体是否连接
     * @return 成员列表
     */
    public static ArrayList<NetMeetingMember> getOnlineMembers() {
        // Null before the service exists, which differs from the empty list returned when no
        // member qualifies.
        if(instance == null) {
            return null;
        }

        // A new list is filled, so callers can change it freely, although the member objects are
        // shared with mMembers.
        ArrayList<NetMeetingMember> members = new ArrayList<NetMeetingMember>();
        final ArrayList<NetMeetingMember> onlineMembers = instance.mMembers;

        for(NetMeetingMember member : onlineMembers) {
            if(member == null) {
                continue;
            }
            // 跳过PC桌面共享成员
            if("&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getDisplayName())) {
                continue;
            }

            // Members whose stored state counts as a video status are left out.
            if(isVideoStatus(member.getState())) {
                continue;
            }

            // 此处判断媒体是否连接
            if(member.isConnected()) {
                continue;
            }

            // 其他情况均显示
            members.add(member);
        }

        return members;
    }


    /**
     * 获取会议成员列表
     * @param groupId 会议ID
     * @param listener OnGetMembersListener
     */
    public static void getMemberList(String groupId, final ConfMembersListener2 listener) {
        if (ecCapacity.getConferenceManager() == null) {
            // A null manager yields error code 816001 with a null list, and only when a listener
            // was given.
            if (listener != null) {
                ECError error = new ECError();
                error.errorCode = 816001;
                listener.onGetMember(error, null);
            }
            return;
        }

        if (BackwardSupportUtil.isEmpty(groupId)) {
            groupId = instance.mMeetingNo;
        }

        ECConferenceFilterInfo filterInfo = new ECConferenceFilterInfo();
        // Asks for page 0 with size 2000, so a single call covers up to 2000 members.
        filterInfo.setNumber(0);
        filterInfo.setSize(2000);
        ecCapacity.
                getConferenceManager().
                getMemberListOfConference(groupId, filterInfo, listener != null ? listener : new EmptyMembersListener());
    }


    /**
     * 发送麦克风开关申请
     * @param publish 是否开麦
     * @param callBack 回调
     */
    public static void publishVoice(boolean publish, ActionResultCallback callBack) {
        if (ecCapacity.getConferenceManager() == null) {
            // With no manager the callback gets 400 and a network-check toast is shown. The
            // callback is called without a null check, so callers must supply one.
            callBack.onActionResult(400);
            String networkOffStr = AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.yhc_str_check_network);
            ToastUtil.showError(networkOffStr, 0);
            return ;
        }
        if (publish) {
            // Both paths pass 0 as the first argument and hand the callback on, and it reports the
            // outcome.
            publishVoiceInConference2(0, callBack);
        } else {
            cancelVoiceInConference2(0, callBack);
        }

    }


    public static int getMaxMembers() {
        // Reads maxMembers from the shared instance, so instance must already be set.
        return instance.maxMembers;
    }


    public static ECAccountInfo toAccountInfo(YHCConfMember netMeetingMember) {
        ECAccountInfo accountInfo  = new ECAccountInfo();
        //用户在应用层的唯一标识Id
        accountInfo.setAccountId(netMeetingMember.getAccount());
        //手机号
        ECConferenceEnums.ECAccountType accountType = ECConferenceEnums.ECAccountType.ECAccountType_AppNumber;
        // Out-call members are sent as phone-number accounts carrying their phone number; all
        // others stay app-number accounts with only the account id.
        if(netMeetingMember.isOutCall()) {
            accountInfo.setPhoneNumber(netMeetingMember.getPhoneNum());
            accountType = ECConferenceEnums.ECAccountType.ECAccountType_PhoneNumber;
        }
        //用户的昵称
        accountInfo.setUserName(netMeetingMember.getName());
        // Only positive role ids are kept. For example, 3 stays 3, while 0 or a negative id
        // becomes -1.
        if(netMeetingMember.getRoleId() > 0) {
            accountInfo.setRoleId(netMeetingMember.getRoleId());
        } else {
            accountInfo.setRoleId(-1);
        }
        accountInfo.setEcAccountType(accountType);
        return accountInfo;
    }



    /**
     * 查找第一个不是自己的成员
     * @return 第一个其他成员
     */
    public static NetMeetingMember getFirstOtherMember() {

        // Works on getVisibleMembers rather than mMembers.
        ArrayList<NetMeetingMember> members = getVisibleMembers();

        if(members.size() > 0) {
            for(NetMeetingMember netMeetingMember : members) {
                // Compares the self member against each entry using the self member's equals, and
                // the first entry that is not equal is returned.
                if(!getSelfMember().equals(netMeetingMember)) {
                    return netMeetingMember;
                }
            }
        }

        // Also reached when every visible entry equals the self member.
        return null;
    }


    /**
     * 释放本地预览视图，并清空引擎中的预览视图
     */
    public final void releaseCaptureView() {
        ECTextureViewRenderer captureView = this.mCaptureView;
        if (captureView != null) {
            // The renderer is released before the reference is dropped, so the preview does not
            // stay bound.
            captureView.release();
            this.mCaptureView = null;
        }

        if (ecCapacity.getRtcManager() != null && ecCapacity.getRtcManager().getV3RtcEngine() != null) {
            // The field is already null at this point, so the engine is given a null capture view,
            // which clears its preview. This happens only when the voip manager and its V3 engine
            // both exist.
            ecCapacity.getRtcManager().setCaptureView(this.mCaptureView);
        }
    }


    /**
     * 为列表首位以外、媒体已连接且开启视频的成员请求视频
     */
    public final void requestMembersVideo() {
        ConferenceService service = instance;
        // Skipped entirely when the meeting number is empty or starts with "0".
        if (service != null && service.mMembers != null && !StringUtils2.isEmpty(service.mMeetingNo)
                && !instance.mMeetingNo.startsWith("0")) {
            // Requests run on the UI thread, where the member list is changed and views are
            // measured; the list is re-read through getInstance on every pass.
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < getInstance().mMembers.size(); i++) {
                        // Index 0 is never requested, so the first entry in the list gets no video
                        // request.
                        if (i != 0) {
                            NetMeetingMember member = getInstance().mMembers.get(i);
                            if (member != null && member.isConnected() && member.isVideoOpen()) {
                                // Entries with the marker display name are requested with true;
                                // all other connected members with video open are requested with
                                // false.
                                if ("&*PC\u684c\u9762\u5171\u4eab*&".equals(member.getDisplayName())) {
                                    requestMemberVideo(member, true);
                                } else {
                                    requestMemberVideo(member, false);
                                }
                            }
                        }
                    }
                }
            }, 0);
        }
    }


    public final VoipSmallWindow2 getVoipSmallWindow() {
        if (mVoipSmallWindow == null) {
            // Created once with the caller name and the conference video icon, then reused.
            mVoipSmallWindow = new VoipSmallWindow2(instance.mCallerName, R.drawable.yh_notify_conf_video_icon);
        }
        // Refreshes the shown time on every call, so mDuration must be current before calling; -1
        // is passed until it is set.
        mVoipSmallWindow.updateTime(mDuration);
        return mVoipSmallWindow;
    }


    public final synchronized boolean isHeadsetConnected() {
        // getDefaultAdapter returns null on devices without Bluetooth, and then the method reports
        // false.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        boolean is = false;
        if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            int a2dp = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
            int headset = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            int health = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);

            Logger6.logDebugTagged("ConferenceService", "ConferenceService.getInstance().getheadsetStatsu() a2dp: " + a2dp);
            Logger6.logDebugTagged("ConferenceService", "ConferenceService.getInstance().getheadsetStatsu() headset: " + headset);
            Logger6.logDebugTagged("ConferenceService", "ConferenceService.getInstance().getheadsetStatsu() health: " + health);
            Logger6.logDebugTagged("ConferenceService", "ConferenceService.getInstance().getheadsetStatsu() ba.getState(): " + bluetoothAdapter.getState());

            int headsetStatsu = -1;
            // A2DP is checked first, then HEADSET, then HEALTH. Any of them in the connected state
            // makes the result true; the stored value only matters for its difference from -1.
            if(a2dp == BluetoothAdapter.STATE_CONNECTED){
                headsetStatsu = a2dp;
            }else if(headset == BluetoothAdapter.STATE_CONNECTED){
                headsetStatsu = headset;
            }else if(health == BluetoothAdapter.STATE_CONNECTED){
                headsetStatsu = health;
            }

            is = headsetStatsu != -1;
        }

        return is;
    }


    public final String getCallOrMeetingNo() {
        // A non-empty call id takes precedence, and the meeting number is returned otherwise.
        if(StringUtils2.isEmpty(mCallId)) {
            return mMeetingNo;
        }

        return mCallId;
    }


    /**
     * 删除退出成员数据
     * @param newMembers newMembers
     */
    public final void removeLeftMembers(List<ECConferenceMemberInfo> newMembers) {

        // The incoming list is the current server membership, and any local member not found in it
        // is treated as having left.
        if (newMembers == null) {
            return;
        }
        int members = instance.mMembers.size();
        if(members <= 0) {
            return;
        }

        if(newMembers.size() <= 0) {
            return;
        }

        // 不存在的成员则剔除
        if(newMembers.size() >= members) {
            return;
        }

        final ArrayList<ECAccountInfo> outAccountInfos = new ArrayList<ECAccountInfo>();
        // An explicit Iterator is used so members can be removed safely in the middle of the loop.
        Iterator<NetMeetingMember> iter = instance.mMembers.iterator();
        while (iter.hasNext()) {
            final NetMeetingMember oldMember = iter.next();

            if(oldMember == null) {
                continue;
            }

            if("&*PC\u684c\u9762\u5171\u4eab*&".equals(oldMember.getDisplayName())) {
                continue;
            }

            // Stops once the local list has shrunk to the new size. For example, with 5 local and
            // 3 new entries, the loop ends after two removals.
            final int newCount = newMembers.size();
            if(newCount >= instance.mMembers.size()) {
                break;
            }

            for(int i = 0; i < newMembers.size();i++) {
                ECConferenceMemberInfo memberInfo = newMembers.get(i);
                if(memberInfo == null) {
                    continue;
                }

                ECAccountInfo accountInfo = memberInfo.getMember();
                if(accountInfo == null) {
                    continue;
                }

                // Compares the local member with the server account using the member's equals; a
                // match means it stayed, so the scan ends.
                if(oldMember.equals(accountInfo)) {
                    break;
                }
                // Reaching the last new entry without a match marks the member as gone. Its
                // account is rebuilt, using the phone number for phone accounts that have one, and
                // it is removed from the list.
                if (i == (newMembers.size()-1)) {
                    ECAccountInfo eci = new ECAccountInfo();
                    eci.setAccountId(oldMember.isPhoneAccount() && !StringUtils2.isEmpty(oldMember.getPhoneNumber()) ? oldMember.getPhoneNumber() : oldMember.getAccountId());
                    eci.setPhoneNumber(oldMember.getPhoneNumber());
                    eci.setDeviceType(oldMember.getDeviceType());
                    outAccountInfos.add(eci);
                    iter.remove();
                }
            }
        }

        if(outAccountInfos.size() <= 0) {
            return;
        }


        // One VAR_EXIT event carries every removed account as an array, and the listener gets the
        // same accounts as a list.
        instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_EXIT,
                outAccountInfos.toArray(new ECAccountInfo[outAccountInfos.size()]));
        if (listener != null) {
            listener.onConferenceEvent(ConfEventCodes.VAR_EXIT, outAccountInfos);
        }
    }


    public final void handleMemberState(int state, NetMeetingMember member, String account,
            ECConferenceEnums.ECControlMediaAction controlMediaAction, boolean mainThread) {

        // Members whose stored state is a video status only take part in screen-share detection;
        // their new state is not saved.
        if(isVideoStatus(member.getState())) {

            if(instance.mUIStub != null && mainThread) {
                // The 8 flag starts screen sharing and sets screenSharingState to 1 even for the
                // self member, but the UI event is suppressed for self.
                if(hasFlag(state, 8)) {
                    instance.screenSharingState = 1;
                    ECAccountInfo ecAccountInfo = new ECAccountInfo();
                    ecAccountInfo.setAccountId(member.isPhoneAccount() && !StringUtils2.isEmpty(member.getPhoneNumber()) ? member.getPhoneNumber() : member.getAccountId());
                    ecAccountInfo.setDeviceType(member.getDeviceType());
                    if(getSelfMember().equals(ecAccountInfo)) {
                        Logger6.logDebugTagged("ConferenceService", "ignore checkState self open screen memberShouldHide.");
                        return ;
                    }
                    instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_START_SCREEN_SHARE, ecAccountInfo);
                }
            }
        } else {
            Logger6.logDebugTagged("ConferenceService", "account = " + member.getAccountId() + " state = " + state);
            // Members with no account id are ignored before their state is stored.
            if(StringUtils2.isEmpty(member.getAccountId())) {
                return ;
             }

            // The new state is stored before classification, so later readers see it even when no
            // event fires.
            member.setState(state);

            // The flags are tested in the order 1024, 512, 256, 2048. When hasFlag matches an
            // earlier value, the later branches are not reached.
            if(hasFlag(state, 1024)) {
                member.type = NetMeetingMember.Type.INVITE;// 被动邀请状态
            } else if(hasFlag(state, 512)) {

                member.type = NetMeetingMember.Type.REJECT_INVITE;

                Logger6.logDebugTagged("ConferenceService", "handlerMemberState " + account);

                // For a rejected invite, the status text is produced from the member and the given
                // account.
                getMemberStateText(member, account);
            } else if(hasFlag(state, 256)) {

                ECAccountInfo ecAccountInfo = new ECAccountInfo();
                ecAccountInfo.setAccountId(member.isPhoneAccount() && !StringUtils2.isEmpty(member.getPhoneNumber()) ? member.getPhoneNumber() : member.getAccountId());
                ecAccountInfo.setDeviceType(member.getDeviceType());

                // 由邀请、离线或退出状态加入会议时需通知
                boolean notifyJoin = false;

                final String nick;
                // The current user is shown with a localized word instead of a display name in the
                // join message.
                if(member.getAccountId().equals(AppMgr.getUserId())) {
                    nick = AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_already);
                } else {
                    nick = member.getDisplayName();
                }

                // A join is announced only when the member was previously INVITE, OFF_LINE or EXIT
                // and mainThread is false. The type is read here before it is overwritten to IN
                // below.
                if((member.type == NetMeetingMember.Type.INVITE || member.type == NetMeetingMember.Type.OFF_LINE || member.type == NetMeetingMember.Type.EXIT) && !mainThread) {
                    notifyJoin = true;

                    if(instance.mUIStub != null) {
                        MeetingLog commonLogMsg = new MeetingLog(chatGroupId
                                , AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_join, nick));
                        instance.mUIStub.onUpdateConfLog(commonLogMsg);
                    }
                }

                // Audio on or off follows flag 64 on every join update.
                boolean openAudio = hasFlag(state, 64);
                AppLog.log("ConferenceService");
                member.setAudioOpen(openAudio);

                member.type = NetMeetingMember.Type.IN;


                // Video state is updated only when mainThread is true or the action is
                // PublishVideo or StopPublish. Other actions leave isVideoOpen as it was.
                if(mainThread
                        || ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_PublishVideo == controlMediaAction
                        || ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_StopPublish == controlMediaAction) {

                    // Flag 4 decides between VAR_VIDEO_OPEN_ACTION and VAR_VIDEO_ClOSE_ACTION, and
                    // the event fires even when the value has not changed.
                    final boolean openVideo = hasFlag(state, 4);

                    AppLog.log("ConferenceService 检查摄像头是否打开 isOpenVideo：" + openVideo);
                    if(openVideo) {
                        member.setVideoOpen(true);

                        if( instance.mUIStub   != null) {
                            instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_VIDEO_OPEN_ACTION, ecAccountInfo);
                        }
                    } else {
                        member.setVideoOpen(false);
                        if( instance.mUIStub   != null) {
                            instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_VIDEO_ClOSE_ACTION, ecAccountInfo);
                        }
                    }
                }

                // Flag 131072 marks a self-made request to speak. The UI is told only while in a
                // conference.
                if(hasFlag(state, 131072)) {
                    member.type = NetMeetingMember.Type.APPLY_SPOKES_SELF;// 主动申请状态
                    if(instance.mUIStub != null && isInConference()) {
                        instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_MEMBER_REQUEST_TO_SPOKES, ecAccountInfo);
                    }
                } else if(member.type == NetMeetingMember.Type.APPLY_SPOKES_SELF) {
                    member.type = NetMeetingMember.Type.IN;
                }

                // Checked after the request flag, so when both 131072 and 65536 are set the member
                // ends as TO_SPOKES_BY_OTHER, although the request event has already fired.
                if(hasFlag(state, 65536)) {
                    member.type = NetMeetingMember.Type.TO_SPOKES_BY_OTHER;// 被动提升状态
                } else if(member.type == NetMeetingMember.Type.TO_SPOKES_BY_OTHER) {
                    member.type = NetMeetingMember.Type.IN;
                }

                if(instance.mUIStub != null && mainThread) {
                    // Screen-share start via flag 8 is handled here too, with the same self check
                    // as the video-status branch.
                    if(hasFlag(state, 8)) {
                        instance.screenSharingState = 1;
                        if(getSelfMember().equals(ecAccountInfo)) {
                            Logger6.logDebugTagged("ConferenceService", "ignore checkState self open screen.");
                        } else {
                            instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_START_SCREEN_SHARE, ecAccountInfo);
                        }
                    }
                }
                if(notifyJoin) {
                    // A newly joined member is added to the shared list only if it is not already
                    // there, which avoids duplicates.
                    if(!getMembers().contains(member)) {
                        getMembers().add(member);
                    }

                    if( instance.mUIStub    != null) {
                        instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_MEDIA_JOIN, ecAccountInfo);
                    }

                    if(listener != null) {
                        ArrayList<ECAccountInfo> list = new ArrayList<ECAccountInfo>();
                        list.add(ecAccountInfo);
                        // The listener gets a one-element list with the joined account.
                        listener.onConferenceEvent(ConfEventCodes.VAR_MEDIA_JOIN, list);
                    }
                }

            } else if(hasFlag(state, 2048)) {
                // Connection is read before the type is set to OFF_LINE, so the disconnect message
                // and VAR_CUT fire only when isConnected was true on entry.
                boolean state_change = member.isConnected();
                member.type = NetMeetingMember.Type.OFF_LINE;

                if( instance.mUIStub  != null && state_change) {

                    ECAccountInfo ecAccountInfo = new ECAccountInfo();
                    ecAccountInfo.setAccountId(member.isPhoneAccount() && !StringUtils2.isEmpty(member.getPhoneNumber()) ? member.getPhoneNumber() : member.getAccountId());
                    ecAccountInfo.setPhoneNumber(member.getPhoneNumber());
                    ecAccountInfo.setDeviceType(member.getDeviceType());

                    instance.mUIStub.onUpdateConfLog(new MeetingLog(String.format(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_media_disconnection), member.getDisplayName())));
                    instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_CUT, ecAccountInfo);
                }
            } else {

                // Any state that matched none of the tested flags is treated the same as 2048: the
                // member becomes OFF_LINE, with a notice only when it was connected on entry.
                boolean state_change = member.isConnected();

                member.type = NetMeetingMember.Type.OFF_LINE;
                if( instance.mUIStub  != null && state_change) {
                    ECAccountInfo ecAccountInfo = new ECAccountInfo();
                    ecAccountInfo.setAccountId(member.isPhoneAccount() && !StringUtils2.isEmpty(member.getPhoneNumber()) ? member.getPhoneNumber() : member.getAccountId());
                    ecAccountInfo.setPhoneNumber(member.getPhoneNumber());
                    ecAccountInfo.setDeviceType(member.getDeviceType());
                    instance.mUIStub.onUpdateConfLog(new MeetingLog(String.format(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_media_disconnection), member.getDisplayName())));
                    instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_CUT, ecAccountInfo);
                }
            }
        }
    }

 // 0 没有屏幕共享 1有屏幕共享

    /**
     * Called once per notification; msgtype, data and speakingMembers are rebuilt on each call, so
     * only the fields it writes carry over to the next call.
     */
    public final void onReceivedConferenceNotification(final ECConferenceNotification notification) {
        if (notification instanceof ECConferenceUpdateNotification) {
            ECConferenceUpdateNotification update = (ECConferenceUpdateNotification) notification;
            // Runs before the joiningTag check so that a start time delivered during a join is not
            // lost.
            if (update.getAction() == 55) {
                realStartTime = update.getStartTime();
            }
        }
        // Any other value than 1 lets the notification through; 1 means a join is in progress and
        // everything below is skipped.
        if (joiningTag != 1) {
            // These three types only cause a broadcast asking the conference list to refresh in
            // this first chain; join notifications send the same broadcast in the next branch.
            // Their real handling happens in the second chain further down.
            if (notification instanceof ECConferenceCancelInviteNotification || notification instanceof ECConferenceKickOutNotification
                    || notification instanceof ECConferenceDeleteNotification) {
                //会议成员或会议变化  发送站内广播刷新会议列表
                AppLog.log("会议的通知消息  111");
                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
            } else if (notification instanceof ECConferenceJoinNotification) {
                AppLog.log("会议的通知消息  ECConferenceJoinNotification");
                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
                ECConferenceJoinNotification join = (ECConferenceJoinNotification) notification;
                List<ECConferenceMemberInfo> list = join.getMembersList();
                if (changeListener != null && list != null) {
                    ((ConfUpdateListener) changeListener).updateMemberList(list);
                }
            } else if (notification instanceof ECConferenceUpdateNotification) {
                AppLog.log("会议的通知消息  ECConferenceUpdateNotification");
                ECConferenceUpdateNotification item = (ECConferenceUpdateNotification) notification;
                Log.e("ConferenceService", "延迟的action" + item.getAction());
                // Action 54 carries a new topic, forwarded only when a change listener is
                // registered.
                if (item.getAction() == 54) {
                    //更新会议主题
                    if (changeListener != null) {
                        String confTopic = item.getConfTopic();
                        ((ConfUpdateListener) changeListener).updateConfSubject(confTopic);
                    }
                } else if (item.getAction() == 52 || item.getAction() == 55) {
                    // Written through the static instance; the same assignment repeats in the
                    // second chain for actions 52 and 55.
                    instance.confName = item.confName;
                    if (changeListener != null) {
                        ((ConfUpdateListener) changeListener).updateConfInfo(item);
                    }
                    if (item.getAction() == 55) {
                        realStartTime = item.getStartTime();
                    }
                } else if (item.action == 58) {
                    // Action 58 branches on the notification type value: 17 posts a
                    // ConfRefreshEvent on the bus, and any other value updates end time and
                    // duration.
                    ECConferenceEnums.ECConferenceNotificationType notificationType = item.type;
                    Log.e("ConferenceService", "handlerReceiveConfMsg: type.getValue() = " + notificationType.getValue());
                    if (notificationType.getValue() == 17) {
                        EventBus.getDefault().post(new ConfRefreshEvent());
                    } else {
                        String endTime = item.getEndTime();
                        // Both strings must be non-empty, otherwise confEndTime and confDuration
                        // keep their previous values.
                        if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(item.getStartTime())) {
                            instance.confEndTime = endTime;
                            instance.confDuration = CommonUtils.minutesBetween(item.startTime, endTime);
                        }
                    }
                }
            }
            // Operator precedence reads this as cancel-invite OR invite-result OR (UI stub set AND
            // notification non-null AND (empty conference id OR current meeting)). So those two
            // types pass even without a UI stub, while every other type needs a UI stub and must
            // concern this meeting or carry no id.
            if (notification instanceof ECConferenceCancelInviteNotification
                    || notification instanceof ECConferenceInviteResultNotification
                    || instance.mUIStub != null && notification != null
                    && (BackwardSupportUtil.isEmpty(notification.conferenceId) || isCurrentMeeting(notification.conferenceId))) {
                // -1 means no event; any branch that never assigns msgtype ends with nothing
                // dispatched.
                int msgtype = -1;
                ConfLogger.logDebugTagged("ConferenceService", "onReceivedConferenceNotification " + notification.conferenceId + notification.toString());
                // Only the extend branch and the topic-change branch set data; elsewhere the UI
                // stub receives null.
                String data = null;
                // Accounts the event concerns, handed to the UI stub as an array and to the
                // listener as this list.
                ArrayList<ECAccountInfo> speakingMembers = new ArrayList<ECAccountInfo>();
                if (notification instanceof ECConferenceJoinNotification) {//加入会议通知
                    AppLog.log("会议的通知消息  ECConferenceJoinNotification");
                    msgtype = ConfEventCodes.VAR_JOIN;
                    List<ECConferenceMemberInfo> membersList = ((ECConferenceJoinNotification) notification).getMembersList();
                    // The roster update is skipped for an empty list, and the loop below then adds
                    // no accounts either.
                    if (membersList != null && membersList.size() > 0) {
                        instance.mUIStub.onUpdataMeetingMembers(membersList, false);
                    }
                    if (membersList != null) {
                        for (ECConferenceMemberInfo item : membersList) {
                            speakingMembers.add(item.getMember());
                        }
                    }
                } else if (notification instanceof ECConferenceQuitNotification) {//退出会议通知
                    AppLog.log("退出会议的通知消息  ECConferenceQuitNotification");
                    ECConferenceQuitNotification quit = (ECConferenceQuitNotification) notification;
                    // The departing account; the roster lookup and dialog cleanup below use it.
                    ECAccountInfo memberInfo = quit.member;
                    ECConferenceEnums.ECControlMediaAction action = quit.action;
                    AppLog.log("有人退出会议  markMemberExit");
                    if (memberInfo != null) {
                        NetMeetingMember quitMember = null;
                        for (NetMeetingMember m : mMembers) {
                            // Skips nulls, members with role 22 or 23, members not equal to the
                            // quitting account, and the entry whose display name is the fixed
                            // desktop-sharing marker, so those are never marked as exited or
                            // removed.
                            if (m == null || m.getRole() == 22 || m.getRole() == 23 || !m.equals(memberInfo)
                                    || "&*PC桌面共享*&".equals(m.getDisplayName())) {
                                continue;
                            }
                            m.type = NetMeetingMember.Type.EXIT;
                            m.setActive(false);
                            // The exit chat message is suppressed when the quit action is
                            // MultiMediaRemove, but the video-close event is still sent.
                            if (mUIStub != null && action != ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_MultiMediaRemove) {
                                mUIStub.onUpdateConfLog(new MeetingLog(chatGroupId, AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_exit, m.getDisplayName())));
                            }
                            if (mUIStub != null) {
                                mUIStub.onConferenceEvent(ConfEventCodes.VAR_VIDEO_ClOSE_ACTION, memberInfo);
                            }
                            quitMember = m;
                            // Only the first matching roster entry is handled.
                            break;
                        }
                        // Removal happens after the for-each so the iteration does not throw
                        // ConcurrentModificationException; screen sharing is cleared only when a
                        // roster entry matched.
                        if (quitMember != null) {
                            if (mMembers != null) {
                                mMembers.remove(quitMember);
                            }
                            clearScreenSharing(memberInfo);
                        }
                    }

                    // These steps run even when no roster entry matched, so pending invite and
                    // call dialogs for the account are always dismissed.
                    msgtype = ConfEventCodes.VAR_EXIT;
                    speakingMembers.add(memberInfo);
                    ConferenceUtils.dismissInviteDialog(memberInfo, false, msgtype);
                    ConfCallDialogOfMeeting.cancelDialog(memberInfo, false, msgtype);
                } else if (notification instanceof ECConferenceSpeakingMembersNotification) {//讲话人均衡
                    AppLog.log("会议的通知消息  ECConferenceSpeakingMembersNotification");
                    ECConferenceSpeakingMembersNotification statusNotification = (ECConferenceSpeakingMembersNotification) notification;
                    // Speaking updates produce an event only when the UI stub reports speaking as
                    // enabled and the list is non-empty; otherwise msgtype stays -1.
                    if (instance != null && instance.mUIStub != null && instance.mUIStub.memberCanSwitch()) {
                        List<ECAccountInfo> members = statusNotification.getSpeakMembers();
                        if (members != null && members.size() > 0) {
                            msgtype = ConfEventCodes.VAR_SPEAKING_MEMBER;
                            speakingMembers.addAll(members);
                        }
                    }
                } else if (notification instanceof ECConferenceExtendNotification) {//延时通知
                    AppLog.log("会议的通知消息  ECConferenceExtendNotification");
                    // Extend uses the literal event code 18644 and passes the new end time as the
                    // event's data.
                    msgtype = 18644;
                    ECConferenceExtendNotification extend = (ECConferenceExtendNotification) notification;
                    Log.e("ConferenceService", "handlerReceiveConfMsg: ECConferenceExtendNotification");
                    String endTime = extend.getNextEndTime();//延迟时间
                    data = endTime;
                    instance.confEndTime = endTime;
                } else if (notification instanceof ECConferenceDeleteNotification) {//删除会议的通知
                    AppLog.log("会议的通知消息  ECConferenceDeleteNotification");
                    ECConferenceDeleteNotification delete = (ECConferenceDeleteNotification) notification;
                    String no = delete.conferenceId;
                    // Acted on only when the deleted conference is the current one; a delete for
                    // another conference leaves msgtype at -1 and dispatches nothing.
                    if (no != null && no.equals(instance.mMeetingNo)) {
                        msgtype = ConfEventCodes.VAR_DELETE;
                        ConferenceUtils.dismissInviteDialog(delete.getOperator(), false, msgtype);
                        ConfCallDialogOfMeeting.cancelDialog(delete.getOperator(), false, msgtype);

                        // Two broadcasts follow: one for the deletion of the current conference,
                        // and one that refreshes the list.
                        AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.action.intent.current_conf_del"));
                        AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
                        // An extra broadcast is sent only when the operator is present and its
                        // role id is 22.
                        if (null != delete.getOperator() && 22 == delete.getOperator().getRoleId()) {
                            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.show_dialog_by_host");
                        }
                        // The toast is shown for 5000 only when the SHOW_PRIVATE_ROOMS_TIPS flag
                        // is on and the delete type is ECCONTROL_DELCONF_BYEXCEEDLIMIT.
                        if (ConferenceConstants.SHOW_PRIVATE_ROOMS_TIPS && delete.getAction()
                                .equals(ECConferenceEnums.ECConferenceDeleteNotificationType.ECCONTROL_DELCONF_BYEXCEEDLIMIT)) {
                            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_meeting_timeout_disband), 5000);
                        }
                    }
                } else if (notification instanceof ECConferenceKickOutNotification) {//踢出会议
                    AppLog.log("会议的通知消息  ECConferenceKickOutNotification");
                    ECConferenceKickOutNotification kickOut = (ECConferenceKickOutNotification) notification;
                    msgtype = ConfEventCodes.VAR_REMOVE_MEMBER;
                    // Dialogs are dismissed for the notification's member field, which can differ
                    // from the kicked list handled below.
                    ConferenceUtils.dismissInviteDialog(kickOut.member, false, msgtype);
                    ConfCallDialogOfMeeting.cancelDialog(kickOut.member, false, msgtype);
                    List<ECConferenceMemberInfo> memberInfo = kickOut.kickedMembers;
                    if (memberInfo != null && memberInfo.size() > 0) {
                        NetMeetingMember kickOutMember = null;
                        for (ECConferenceMemberInfo item : memberInfo) {


                            // Resolved again for every kicked account.
                            NetMeetingMember self = getSelfMember();
                            // When the local user is among the kicked accounts it is told, a
                            // broadcast goes out, endConference(true, null) runs and the loop
                            // stops, so accounts listed after self are not marked in the roster.
                            if (self != null && self.equals(item.getMember())) {
                                // 明确告诉自己被踢出会议
                                ToastUtil.showPlain(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_please_out_meeting));
                                AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.action.intent.conf_kick_off_conf"));
                                endConference(true, null);
                                break;
                            }
                            ECAccountInfo member = item.getMember();
                            for (NetMeetingMember m : mMembers) {
                                // The first roster entry equal to the kicked account is marked
                                // KICK_OUT and inactive, and the UI gets two chat entries: a
                                // removal notice and an exit notice.
                                if (m != null && m.equals(member)) {
                                    m.type = NetMeetingMember.Type.KICK_OUT;
                                    m.setActive(false);
                                    if (mUIStub != null) {
                                        mUIStub.onUpdateConfLog(new MeetingLog(AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_remove, m.getDisplayName())));
                                        mUIStub.onUpdateConfLog(new MeetingLog(chatGroupId, AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_exit, m.getDisplayName())));
                                    }
                                    kickOutMember = m;
                                    break;
                                }
                            }


                        }
                        // kickOutMember holds the match for the last kicked account that was
                        // found. It is removed only after both loops, so the for-each over
                        // mMembers never sees a structural change.
                        if (mMembers != null) {
                            mMembers.remove(kickOutMember);
                        }
                    }
                    //待清除的成员
                    for (ECConferenceMemberInfo item : memberInfo) {
                        if (changeListener != null) {
                            ECAccountInfo e = item.getMember();
                            ((ConfUpdateListener) changeListener).removeMemberByAccount(e);
                        }
                        speakingMembers.add(item.getMember());
                        clearScreenSharing(item.getMember());
                    }
                } else if (notification instanceof ECConferenceMemberInfoNotification) {//成员信息更改通知
                    ECConferenceMemberInfoNotification memberInfoNotification = (ECConferenceMemberInfoNotification) notification;
                    AppLog.log("ConferenceService会议的通知消息  ECConferenceMemberInfoNotification" + "  action：" + memberInfoNotification.getAction());

                    // This block only logs camera on/off actions when a state listener is
                    // registered; it changes no state.
                    if (mMeetingMemberStateListener != null) {
                        ECConferenceEnums.ECControlMediaAction action = memberInfoNotification.getAction();
                        if (action == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_StopPublish) {
                            AppLog.log("类名：NewAVDConfActivity 方法名：publishVideoState 关闭会议视频");
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_PublishVideo) {
                            AppLog.log("类名：NewAVDConfActivity 方法名：publishVideoState 开启会议视频");
                        }
                    }
                    // The action comes from the notification, not the item, so every member in one
                    // notification takes the same branch below.
                    List<ECConferenceMemberInfo> members = memberInfoNotification.getMembers();
                    if (members != null && members.size() > 0) {

                        for (ECConferenceMemberInfo item : members) {
                            ECAccountInfo member = item.getMember();
                            if (member != null) {
                                NetMeetingMember self = getSelfMember();
                                // Master info is applied only to items that carry it; the roster
                                // entry for the account receives it through setMasterInfo.
                                if (item.getMasterInfo() != null) {
                                    // If self names this account as its master but the item's
                                    // master info is not self, msgtype becomes 18638 and the
                                    // member loop stops. The break also skips the action branches
                                    // and the append for that item.
                                    if (!StringUtils2.isEmpty(self.getMasterAccount()) && self.getMasterAccount().equals(member.getAccountId())
                                            && !self.equals(item.getMasterInfo())) {
                                        msgtype = 18638;
                                        break;
                                    }
                                    NetMeetingMember master = findMemberByAccount(member);
                                    if (master != null) {
                                        master.setMasterInfo(item.getMasterInfo());
                                    }
                                }
                            }

                            if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_SetRole) {//设置角色信息
                                // Role changes read the new role from the item's state value.
                                instance.updateRole(member, item.getState());
                                msgtype = ConfEventCodes.VAR_SET_ROLE;
                            } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_UserInfo) {
                                ConferenceService service = instance;
                                String userName = item.getUserName();
                                int state = item.getState();
                                ArrayList<NetMeetingMember> currentMembers = service.mMembers;
                                // Finds the roster entry for the account, fills in a user name
                                // only if none is stored yet, then applies the reported state
                                // through applyMemberState.
                                if (currentMembers != null && member != null) {
                                    for (NetMeetingMember m : currentMembers) {
                                        if (m != null && m.equals(member)) {
                                            if (StringUtils2.isEmpty(m.getUserName())) {
                                                m.setUserName(userName);
                                            }
                                            service.handleMemberState(state, m, null, memberInfoNotification.getAction(), false);
                                            break;
                                        }
                                    }
                                }
                                msgtype = ConfEventCodes.VAR_UPDATE_USER_INFO;
                            } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenScreen) {
                                AppLog.log("ConferenceService打开屏幕共享 ECControlMediaAction_OpenScreen");
                                //单人管理
                                instance.screenSharingState = 1;
                                // A self-originated open returns from the whole method: no event
                                // is dispatched and any later members in the notification are not
                                // processed.
                                if (Objects.equals(getSelfMember(), member)) {
                                    ConfLogger.logDebugTagged("ConferenceService", "ignore receive self open screen notification.");
                                    instance.selfShare = true;
                                    return;
                                }

                                msgtype = ConfEventCodes.VAR_START_SCREEN_SHARE;
                                speakingMembers.add(member);
                            } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseScreen) {
                                AppLog.log("ConferenceService关闭屏幕共享 ECControlMediaAction_CloseScreen");
                                //单人管理
                                instance.screenSharingState = 0;
                                if (Objects.equals(member, getSelfMember())) {
                                    ConfLogger.logDebugTagged("ConferenceService", "ignore receive self close screen notification.");
                                    instance.selfShare = false;
                                    return;
                                }

                                msgtype = ConfEventCodes.VAR_STOP_SCREEN_SHARE;
                                clearScreenSharing(member);

                                speakingMembers.add(member);
                            } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_MoreChange) {
                                // isOpenVideo reflects flag 4 of joinState and is passed on to
                                // updateMemberState.
                                boolean isOpenVideo = hasFlag(instance.joinState, 4);
                                instance.updateMemberState(member, item.getMember().getVideoSsrc(), item.getState(), memberInfoNotification.getAction(), isOpenVideo);
                                // 角色为 1 或 2 时同时更新角色
                                if (item.getMember().getRoleId() == 1
                                        || item.getMember().getRoleId() == 2) {
                                    instance.updateRole(member, item.getState());
                                    msgtype = ConfEventCodes.VAR_SET_ROLE;
                                } else {
                                    msgtype = ConfEventCodes.VAR_SPEAK_OPT;
                                }
                            } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceByModerator
                                    || memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_StopPublishVoiceBySelf
                                    || memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_StopPublishVoiceByModerator
                                    || memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceByModerator
                                    || memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceBySelf
                                    || memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceByModerator
                                    || memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceBySelf
                                    || memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceBySelf
                                    || memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_CancelRaiseHandBySelf) {
                                // applyMediaControl runs for all nine voice actions. msgtype
                                // defaults to VAR_ABOUT_SPOKES_EVENT, and that default is then
                                // overwritten per action; StopPublishVoiceBySelf and
                                // RejectPublishVoiceByModerator keep it.
                                applyMediaControl(member, memberInfoNotification.getAction(), item.getState());
                                msgtype = ConfEventCodes.VAR_ABOUT_SPOKES_EVENT;
                                if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_StopPublishVoiceByModerator) {
                                    // StopPublishVoiceByModerator maps to 80. The others map as
                                    // follows: ApplyByModerator 18635, RejectBySelf 83,
                                    // AcceptByModerator 78, AcceptBySelf 82, ApplyBySelf 84,
                                    // CancelRaiseHandBySelf 85.
                                    msgtype = 80;

                                } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceByModerator) {
                                    msgtype = 18635;
                                } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceBySelf) {
                                    msgtype = 83;
                                } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceByModerator) {
                                    msgtype = 78;

                                } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceBySelf) {
                                    msgtype = 82;

                                } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceBySelf) {
                                    msgtype = 84;
                                } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_CancelRaiseHandBySelf) {//自己取消举手
                                    msgtype = 85;
                                }
                            } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenListen) {
                                // OpenListen and OpenLookVideo only log; msgtype is not changed,
                                // but the member is still appended to the event's accounts below.
                                AppLog.log("ConferenceService查看  ECControlMediaAction_OpenListen");
                            } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenLookVideo) {
                                AppLog.log("ConferenceService查看视频");
                            } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenSpeak) {
                                // The camera state is pushed to the registered activity before the
                                // member state is updated; the event code is 18674.
                                boolean isOpenVideo = hasFlag(instance.joinState, 4);
                                if (mMeetingMemberStateListener != null) {
                                    ((NewAVDConfActivity) mMeetingMemberStateListener).updateCameraState(isOpenVideo);
                                }
                                AppLog.log("ConferenceService会议的通知消息 查看音频状态 isOpenVideo：" + isOpenVideo);
                                instance.updateMemberState(member, item.getMember().getVideoSsrc(), item.getState(), memberInfoNotification.getAction(), isOpenVideo);
                                msgtype = 18674;
                            } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlAction_ControlMemberDisconnect) {
                                //强制终止与会成员媒体链接
                                NetMeetingMember offMember = findMemberByAccount(member);
                                // An unknown account still yields VAR_DISCONNECT, but no roster
                                // entry is marked OFF_LINE and no message is shown.
                                if (offMember != null) {
                                    offMember.type = NetMeetingMember.Type.OFF_LINE;
                                    instance.mUIStub.onUpdateConfLog(new MeetingLog(offMember.getDisplayName() + AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_media_disconnected_by_moderator)));

                                }
                                msgtype = ConfEventCodes.VAR_DISCONNECT;
                            } else if (!isGridConference) {//当前会议类型不是视频群组会议
                                // In non-grid conferences a camera stop or start becomes an
                                // immediate video close or open event, and the method returns,
                                // skipping the shared dispatch.
                                if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_StopPublish) {
                                    AppLog.log("ConferenceService会议的通知消息 关闭摄像头");
                                    instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_VIDEO_ClOSE_ACTION, member);
                                    return;
                                } else if (memberInfoNotification.getAction() == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_PublishVideo) {
                                    AppLog.log("ConferenceService会议的通知消息 打开摄像头");
                                    instance.mUIStub.onConferenceEvent(ConfEventCodes.VAR_VIDEO_OPEN_ACTION, member);
                                    return;
                                } else {
                                    // Remaining actions in non-grid conferences update member
                                    // state with isOpenVideo forced to true.
                                    instance.updateMemberState(member, item.getMember().getVideoSsrc(), item.getState(), memberInfoNotification.getAction(), true);
                                    msgtype = ConfEventCodes.VAR_SPEAK_OPT;
                                }
                            } else {
                                instance.updateMemberState(member, item.getMember().getVideoSsrc(), item.getState(), memberInfoNotification.getAction(), true);
                                msgtype = ConfEventCodes.VAR_SPEAK_OPT;
                            }
                            // Reached for every branch that neither breaks nor returns, so the
                            // member is appended once per processed item.
                            speakingMembers.add(member);
                        }

                    }

                } else if (notification instanceof ECConferenceMediaControlNotification) {
                    AppLog.log("会议的通知消息  ECConferenceMediaControlNotification");
                    ECConferenceMediaControlNotification mediaControl = (ECConferenceMediaControlNotification) notification;
                    final ECAccountInfo operator = mediaControl.getOperator();

                    // Media-control commands are dropped when the local member cannot be resolved.
                    NetMeetingMember self = getSelfMember();
                    if (self == null) {
                        return;
                    }

                    // Commands issued by self, or with no operator, are ignored.
                    if (operator != null && !self.equals(operator)) {
                        ECConferenceEnums.ECControlMediaAction action = mediaControl.action;
                        if (action == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_PublishVideo) {
                            // The camera prompt needs a UI context; without one the method returns
                            // without dispatching.
                            if (mUIStub == null || mUIStub.getContext() == null) {
                                return;
                            }
                            // getAllMember() == 2 marks that the command targets everyone, so the
                            // conference-wide all-video-closed flag is cleared here and set in the
                            // StopPublish branch.
                            if (mediaControl.getAllMember() == 2) {
                                ConferenceUtils.saveAllVideoClose(getInstance().getMeetingNo(), false);
                            }
                            // The dialog is built once with the current UI context; title, message
                            // and both button listeners are replaced on every request, so they
                            // follow the current provincialMode.
                            if (alertDialog == null) {
                                alertDialog = new AlertDialogBuilder(mUIStub.getContext()).create();
                            }
                            alertDialog.setTitle(AppContextHolder.getLocalizedContext().getString(R.string.conf_prompt));
                            if (provincialMode == 1) {
                                alertDialog.setMessage(AppContextHolder.getLocalizedContext().getString(R.string.conf_is_open_muteCamera_provincialmode));
                            } else {
                                alertDialog.setMessage(AppContextHolder.getLocalizedContext().getString(R.string.conf_is_open_muteCamera));
                            }

                            alertDialog.setNegativeButton(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.yhc_str_talk_later),
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View view) {
                                            // Declining sends nothing when mediaType is 105 or the
                                            // operator is no longer in the roster.
                                            if (peekInstance().mediaType != 105) {
                                                final NetMeetingMember beInvitedMembers = findMemberByAccount(operator);
                                                if (beInvitedMembers != null) {
                                                    final ArrayList<NetMeetingMember> beInvitedTempMembers = new ArrayList<>();
                                                    beInvitedTempMembers.add(beInvitedMembers);
                                                    final String confId = peekInstance().mMeetingNo;
                                                    // The reply lists only the local member. With
                                                    // account "abc" and device type value 3 the entry is
                                                    // {"memberId":"abc@3","idType":2} when isValidMember
                                                    // holds, and idType 1 otherwise. A device type of 0
                                                    // or less leaves the id without the suffix.
                                                    final NetMeetingMember[] members = new NetMeetingMember[]{getSelfMember()};
                                                    JSONObject cmdJson = new JSONObject();

                                                    try {
                                                        cmdJson.put("action", 12);
                                                        JSONArray array = new JSONArray();
                                                        for (NetMeetingMember member1 : members) {
                                                            JSONObject object = new JSONObject();
                                                            boolean val = (member1 != null && member1.isAppAccount());
                                                            int deiceType = ConferenceUtils.getDeviceTypeValue(member1.getDeviceType());
                                                            String accountId = member1.getAccountId();
                                                            if (deiceType > 0) {
                                                                accountId = accountId + "@" + deiceType;
                                                            }
                                                            object.put("memberId", accountId);
                                                            object.put("idType", val ? 2 : 1);
                                                            array.put(object);
                                                        }
                                                        cmdJson.put("members", array);
                                                        cmdJson.put("confId", confId);
                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // The command goes only to the operator who asked.
                                                    // On the receiving side, the
                                                    // ECConferenceCmdNotification branch maps action 12
                                                    // to event 18636.
                                                    ConferenceService.sendConferenceCmd(cmdJson.toString(), beInvitedTempMembers);
                                                }
                                            }
                                        }
                                    });
                            alertDialog.setPositiveButton(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.app_ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // In provincial mode accepting closes the conference instead
                                    // of turning the camera on.
                                    if (ConferenceService.this.provincialMode == 1) {
                                        peekInstance().mUIStub.onExitCurrentRoom();
                                        return;
                                    }
                                    publishVideo(true, false);
                                }

                            });
                            // The dialog is not shown when the UI context's activity is finishing,
                            // because showing a dialog on a finishing Activity fails with a window
                            // token error. The cast requires the stub's context to be an Activity.
                            if (!((Activity) mUIStub.getContext()).isFinishing()) {
                                // Skipping show when already visible keeps a repeated request from
                                // stacking dialogs; the updated text and listeners still apply.
                                if (!alertDialog.isShowing()) {
                                    alertDialog.show();
                                }
                            }
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_StopPublish) {
                            AppLog.log("ConferenceService停止视频 ECControlMediaAction_StopPublish");
                            // A conference-wide stop also sets the all-video-closed flag before
                            // local capture stops.
                            if (mediaControl.getAllMember() == 2) {
                                ConferenceUtils.saveAllVideoClose(getInstance().getMeetingNo(), true);
                            }
                            stopCapture(false);
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseSpeak) {
                            // Host mute and unmute change the local speak state and show a toast,
                            // but leave msgtype at -1, so no event is dispatched.
                            setSpeakState(false, null);
                            instance.mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.you_have_been_muted_by_the_host));
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenSpeak) {
                            setSpeakState(true, null);
                            instance.mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.You_have_been_silenced_by_the_host));
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceByModerator) {
                            // An apply-to-speak request from the moderator opens UI dialog 77 and
                            // produces no event.
                            instance.mUIStub.onShowAlertDialog(77, null);
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceByModerator) {
                            // Only accept and stop by moderator produce an event here, after the
                            // local speak state is set.
                            setSpeakState(true, null);
                            msgtype = ConfEventCodes.VAR_MODERATOR_ACCEPT_TO_SPOKES;
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_StopPublishVoiceByModerator) {
                            setSpeakState(false, null);
                            msgtype = ConfEventCodes.VAR_MODERATOR_Stop_Publish_SPOKES;
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceByModerator) {
                            // A rejected raise-hand request only shows an error toast, with
                            // duration argument 0.
                            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_moderator_reject_raise_hands), 0);
                        }
                    }
                } else if (notification instanceof ECConferenceInviteResultNotification) {//邀请回复
                    AppLog.log("会议的通知消息  ECConferenceInviteResultNotification");
                    ECConferenceInviteResultNotification invited = (ECConferenceInviteResultNotification) notification;
                    String result = invited.getResult();
                    // An empty result is treated as "404", which then selects the dialog-dismiss
                    // flag below.
                    if (StringUtils2.isEmpty(result)) {
                        result = "404";
                    }

                    // The inviter is the default, but if the member list contains the local
                    // account, that member replaces it.
                    ECAccountInfo invitee = invited.getInviter();

                    for (int i = 0; i < invited.getMembers().size(); i++) {
                        String accountID = AppMgr.getMyAccount();
                        if (accountID.equals(invited.getMembers().get(i).getMember().getAccountId())) {
                            invitee = invited.getMembers().get(i).getMember();
                            break;
                        }
                    }


                    // The chat line is built from the roster entry's display name and
                    // getMemberStateText for the result; it is shown only if the account is in the
                    // roster.
                    if (invitee != null && mMembers != null) {
                        NetMeetingMember inviteeTemp = null;
                        for (NetMeetingMember m : mMembers) {
                            if (m != null && m.equals(invitee)) {
                                inviteeTemp = m;
                                break;
                            }
                        }
                        if (inviteeTemp != null) {
                            String memberStateText = getMemberStateText(inviteeTemp, result);
                            if (mUIStub != null) {
                                mUIStub.onUpdateConfLog(new MeetingLog(inviteeTemp.getDisplayName() + memberStateText));
                            }
                        }
                    }
                    speakingMembers.add(invitee);

                    msgtype = ConfEventCodes.VAR_REJECT_INVITE;
                    // The second argument is false only for result "107408". For example, an empty
                    // result becomes "404", which gives true.
                    ConferenceUtils.dismissInviteDialog(invitee, !"107408".equals(result), msgtype);
                    ConfCallDialogOfMeeting.cancelDialog(invitee, !"107408".equals(result), msgtype);
                } else if (notification instanceof ECConferenceCmdNotification) {
                    AppLog.log("会议的通知消息  ECConferenceCmdNotification");
                    ECConferenceCmdNotification ecConferenceCmdNotification = (ECConferenceCmdNotification) notification;
                    String cmdData = ecConferenceCmdNotification.getCmdData();
                    // A null parse result sets no msgtype. Action 12 adds the listed accounts and
                    // maps to 18636, and a command type of 1 maps to 18675.
                    ConfCommandInfo confCommand = ConferenceUtils.parseCmdData(cmdData);
                    if (confCommand != null && confCommand.getAction() == 12) {
                        List<ECAccountInfo> accountInfos = confCommand.getAccountInfos();
                        speakingMembers.addAll(accountInfos);
                        msgtype = 18636;
                    } else if (confCommand != null && confCommand.getCmdType() == 1) {
                        msgtype = 18675;
                    }
                } else if (notification instanceof ECConferenceUpdateNotification) {
                    AppLog.log("会议的通知消息  ECConferenceUpdateNotification");
                    ECConferenceUpdateNotification item = (ECConferenceUpdateNotification) notification;
                    if (item.getAction() == 2) {//开启全员静音
                        // Members with role 111 get neither the toast nor the local all-muted
                        // flag; everyone gets the chat log entry.
                        if (getSelfMember().getRole() != 111) {
                            instance.mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_host_open_mute));
                            ConferenceUtils.saveAllMute(getInstance().getMeetingNo(), true);
                        }
                        instance.mUIStub.onUpdateConfLog(new MeetingLog(instance.chatGroupId, AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_mute)));
                        msgtype = 18672;
                        // Mute updates also refresh mediaType, confState and confJoinState from
                        // the notification.
                        instance.mediaType = item.getMediaType();
                        instance.confState = item.getState();
                        instance.confJoinState = item.getJoinState();

                    } else if (item.getAction() == 3) {//关闭全员静音
                        // This role check reads the self field rather than getSelfMember().
                        if (self.getRole() != 111) {
                            instance.mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_close_all_mute));
                        }
                        instance.mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_host_close_mute));
                        instance.mUIStub.onUpdateConfLog(new MeetingLog(instance.chatGroupId, AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_close_mute)));
                        // Unlike the mute-on branch, the all-muted flag is cleared for every role.
                        ConferenceUtils.saveAllMute(getInstance().getMeetingNo(), false);
                        msgtype = 18673;
                        instance.mediaType = item.getMediaType();
                        instance.confState = item.getState();
                        instance.confJoinState = item.getJoinState();
                    } else if (item.getAction() == 33) {//开始白板共享
                        String wbInfo = item.getWbInfo();
                        // Whiteboard start needs room info; an empty string leaves msgtype at -1.
                        if (!StringUtils2.isEmpty(wbInfo)) {
                            final ConfWhiteboardInfo confWbInfo = parseRoomInfo(wbInfo);
                            // When SharedHelpers.queryStatus() already equals the announced room
                            // id, the method returns without any event.
                            if (SharedHelpers.queryStatus() != -1 && SharedHelpers.queryStatus() == confWbInfo.getRoomId()) {
                                return;
                            } else if (SharedHelpers.queryStatus() != -1 && instance.isShareWbss && SharedHelpers.queryStatus() != confWbInfo.getRoomId()) {
                                instance.mUIStub.clearWbssShare();
                                ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                                    @Override
                                    public void run() {
                                        ConferenceService.this.onWbssShareLaunched(confWbInfo);
                                        peekInstance().isShareWbss = true;
                                        final int val = ConfEventCodes.VAR_START_SHARE_WBSS;
                                        ConfUiStub confUiStub = ConferenceService.this.mUIStub;
                                        if (confUiStub != null) {
                                            confUiStub.onConferenceEvent(val);
                                        }

                                        if (getListener(ConferenceService.this) != null) {
                                            getListener(ConferenceService.this).onConferenceEvent(val, null);
                                        }
                                    }
                                }, 300);
                                return;
                            }
                            // When a room is active but not marked as shared, its state is sent
                            // for the current session room before the new room launches.
                            if (!instance.isShareWbss && SharedHelpers.queryStatus() != -1) {
                                ConfStateSender.send(WhiteboardSession.getInstance().getRoomId(), null);
                            }
                            onWbssShareLaunched(confWbInfo);
                            instance.isShareWbss = true;
                            msgtype = ConfEventCodes.VAR_START_SHARE_WBSS;
                        }
                    } else if (item.getAction() == 32) {//停止白板共享
                        instance.isShareWbss = false;
                        msgtype = ConfEventCodes.VAR_STOP_SHARE_WBSS;
                        // Session state is sent and reset only when a room is active; the stop
                        // event is raised either way.
                        if (SharedHelpers.queryStatus() != -1) {
                            ConfStateSender.send(WhiteboardSession.getInstance().getRoomId(), null);
                            WhiteboardSession.getInstance().reset();
                        }
                    } else if (item.getAction() == 53) {
                        // Action 53 hands the state value to applyConfFlags and sets no event.
                        updateConfState(item.getState(), true);
                    } else if (item.getAction() == 54) {//更新会议主题
                        // The new topic travels as the event's data as well as to changeListener.
                        msgtype = ConfEventCodes.VAR_ISSUE_CHANGER;
                        data = item.getConfTopic();

                        if (changeListener != null) {
                            String confTopic = item.getConfTopic();
                            ((ConfUpdateListener) changeListener).updateConfSubject(confTopic);
                        }
                    } else if (item.getAction() == 52 || item.getAction() == 55) {
                        instance.confName = item.confName;
                        if (changeListener != null) {
                            ((ConfUpdateListener) changeListener).updateConfInfo(item);
                        }
                    } else if (item.getAction() == 69) {//开始直播
                        // If the live start time does not parse with the pattern, the live state
                        // still becomes 1 and confLiveStartTime keeps its previous value.
                        Date startDate = DateUtil.parseDate(item.getLiveStartTime(), "yyyy-MM-dd HH:mm:ss");
                        instance.confLiveState = 1;
                        if (startDate != null) {
                            instance.confLiveStartTime = startDate.getTime();
                        }
                        msgtype = ConfEventCodes.VAR_STATR_CONF_LIVE;
                    } else if (item.getAction() == 70) {//停止直播
                        instance.confLiveState = 0;
                        // -1 marks the stopped live stream's start time.
                        instance.confLiveStartTime = -1;
                        msgtype = ConfEventCodes.VAR_STOP_CONF_LIVE;

                    } else if (item.action == 75) {
                        msgtype = 18637;
                    } else if (item.action == 49) {
                        // Action 49 stores the notification's member limit and maps to 18639.
                        instance.maxMembers = item.getMaxMember();
                        msgtype = 18639;
                    } else if (item.action == 111) {//开始录制
                        // Recording actions set recordingState as follows: 111 gives 1 and event
                        // 18642, 112 gives 0 plus a toast and 18643, 122 gives 2 and 18646, 123
                        // gives 1 and 18647.
                        instance.recordingState = 1;
                        msgtype = 18642;
                    } else if (item.action == 112) {//停止录制
                        instance.recordingState = 0;
                        ToastUtil.showInfo(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_video_end));
                        msgtype = 18643;
                    } else if (item.action == 122) {
                        instance.recordingState = 2;
                        msgtype = 18646;
                    } else if (item.action == 123) {
                        instance.recordingState = 1;
                        msgtype = 18647;
                    } else if (item.action == 92) {//会议布局变化
                        ConfLogger.logDebug("setConfLayout  notification LayoutPos is " + item.getLayoutPos() +
                                " LayoutIds is " + item.getLayoutIdx());
                        // The layout is rebuilt from position, index and main-venue data; a
                        // present main venue gives 18669 and an absent one gives 18671.
                        instance.confLayout = ConferenceUtils.parseConfLayout(instance.mMeetingNo,
                                item.getLayoutPos(), item.getLayoutIdx(), item.getMainVenue());
                        if (instance.confLayout.getMainVenue() != null) {
                            // The toast names the main venue by display name, falling back to the
                            // account id when the display name is empty.
                            instance.mUIStub.onMeetingMsg(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_become_main_position,
                                            instance.confLayout.getMainVenue() == null ? "" :
                                                    (TextUtils.isEmpty(instance.confLayout.getMainVenue().getDisplayName()) ?
                                                            instance.confLayout.getMainVenue().getAccountId() :
                                                            instance.confLayout.getMainVenue().getDisplayName())));
                            msgtype = 18669;
                        } else {
                            instance.mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_main_venue_cancelled));
                            msgtype = 18671;
                        }
                    }
                } else if (notification instanceof ECConferenceCancelInviteNotification) {//取消邀请
                    AppLog.log("会议的通知消息  ECConferenceCancelInviteNotification");
                    ECConferenceCancelInviteNotification cancel = (ECConferenceCancelInviteNotification) notification;
                    MiscUtils.logAppended(new StringBuilder("no is "), cancel.conferenceId, "ECConferenceCancelInviteNotification");
                    // The cancelled conference id is remembered only while queryConfTag is
                    // non-empty.
                    if (!StringUtils2.isEmpty(queryConfTag)) {
                        instance.cancelConfTag = cancel.conferenceId;
                    }
                    // Only the first answering member is compared; a matching account and device
                    // type means the local device already answered.
                    if (cancel.getAnswerMembers() != null) {
                        ECAccountInfo answerMember = cancel.getAnswerMembers().get(0).getMember();
                        NetMeetingMember self = getSelfMember();
                        // 自己的设备已应答时不处理
                        if (self != null && answerMember != null && self.getAccountId().equals(answerMember.getAccountId())
                                && self.getDeviceType() == answerMember.getDeviceType()) {
                            // Returning here also skips the shared dispatch, so no cancel event
                            // reaches the UI or the listener.
                            return;
                        }
                    }
                    msgtype = ConfEventCodes.VAR_CANCEL_INVITE;
                }
                // One event per notification: the UI stub gets msgtype, data and the accounts
                // array, and the listener gets msgtype with the same accounts as a list.
                if (msgtype != -1) {
                    MiscUtils.logMessageType(msgtype, "msgtype == ", "ConferenceService");
                    // A missing UI stub only skips the UI call; the listener is still notified.
                    if (mUIStub != null) {
                        ECAccountInfo[] members = speakingMembers.toArray(new
                                ECAccountInfo[speakingMembers.size()]);
                        mUIStub.onConferenceEvent(msgtype, data, members);
                    }

                    if (listener != null) {
                        listener.onConferenceEvent(msgtype, speakingMembers);
                    }
                }

            }
        }
    }


    /**
     * @param confName     会议名称
     * @param duration     时长
     * @param scheduleMem  会议类型
     * @param allowJoinTme 允许入会时间
     * @param autoJoiner   创建成功后是否直接入会
     * @param maxMember    最大人数
     * @param password     密码
     * @param confInfo     带聊天群组ID时创建九宫格会议
     * @param autoRecord   自动录制
     */
    public void createConference3(final String confName, int duration, int scheduleMem, int allowJoinTme, final boolean autoJoiner,
        int maxMember, final String password, final YHCConfInfo confInfo, int autoRecord) {
        // With no manager the create fails at once: an error toast, a failure shown on the UI
        // stub, and the listener gets 816002 with null info and is cleared.
        if (ecCapacity.getConferenceManager() == null) {
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.create_conf_fail) + "816001", Toast.LENGTH_SHORT);
            if (instance.mUIStub != null) {
                instance.mUIStub.onCreateConference(false);
            }
            if (instance.createConfResultListener != null) {
                instance.createConfResultListener.onConferenceInfo(816002, null);
                instance.createConfResultListener = null;
            }
            return;
        }

        // A maxMember below 1 only shows a toast. Neither the UI stub nor createConfResultListener
        // is told.
        if (maxMember < 1) {
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getResources().getString(R.string.yhc_create_conference_fail), Toast.LENGTH_SHORT);
            return;
        }

        // Member JSON may be null. It is then sent as an empty string.
        JSONObject jsonObject = buildMembersJson(instance != null ? instance.YHCConfMember_list : null);

        // Auto-live is always disabled on a created conference.
        final ECConferenceInfo conferenceInfo = createConferenceInfo(confName, null, duration, instance.topicList, ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable);
        // A null or empty password is sent as "".
        conferenceInfo.setPassword(StringUtils2.isEmpty(password) ? "" : password);
        // Only scheduleMem values 16 and 17 attach app data from buildConfJson. For example, 16
        // sets app data and 15 leaves it unset.
        if (scheduleMem == 17 || scheduleMem == 16) {
            conferenceInfo.setAppData(buildUserData(duration, scheduleMem, confInfo));
        }
        // Temporary type is the default. A chat group below changes it to Sudoku.
        conferenceInfo.setConfType(ECConferenceEnums.ECConferenceType.ECConferenceType_Temporary);
        conferenceInfo.setConfCreatorName(AppMgr.getUserName());
        conferenceInfo.setConfRoomId(StringUtils2.isEmpty(instance.confRoomId) ? "" : instance.confRoomId);
        conferenceInfo.setAutoRecord(autoRecord);
        conferenceInfo.setBookInfos("");

        if (!StringUtils2.isEmpty(conferenceInfo.getConfRoomId())) {
            String wbssIp = AppConfig3.WBSS_IP;
        }

        // The caller's maxMember is set first and may be overwritten just below.
        conferenceInfo.setMaxMember(maxMember);
        // A chat group id forces the grid layout with 9 members whatever maxMember was. For
        // example, maxMember 50 with a chat group is sent as 9.
        if (confInfo != null && !StringUtils2.isEmpty(confInfo.getGroupId())) {
            conferenceInfo.setChatGroupId(confInfo.getGroupId());
            conferenceInfo.setMaxMember(9);
            conferenceInfo.setConfType(ECConferenceEnums.ECConferenceType.ECConferenceType_Sudoku);
        }
        String wbssIp = AppConfig3.WBSS_IP;
        // Conference settings come from the static config fields and the member JSON from
        // buildMembersJson. allowJoinTme, the fixed integer arguments and the singleton's
        // mediaType are passed unchanged on every create.
        ecCapacity.getConferenceManager().createConference(conferenceInfo, confMode, autoClose, moderator, "",
            jsonObject != null ? jsonObject.toString() : "",
            allowJoinTme, -1, 0, 3, 10, instance.mediaType, 2, new ECConferenceManager.OnCreateConferenceListener() {
                @Override
                public void onCreateConference(ECError error, ECConferenceInfo confInfo) {
                    // Only errorCode 200 counts as success. Every other code falls through to an
                    // error toast.
                    int code = error.errorCode;
                    if (code == 200) {
                        Log.i("ConferenceService", "会议创建成功");
                        // The refresh broadcast goes out on every success, whether or not an
                        // auto-join follows.
                        AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
                        // Auto-join needs a live singleton and no current conference. Otherwise
                        // the conference is created and not joined.
                        if (peekInstance() != null && !isInConference()) {
                            if (autoJoiner) {
                                // When the self member exists, the host record is created if
                                // missing and filled with the self account id and app-number type.
                                // Self gets role 1. If there is no self member, the host is left
                                // unchanged.
                                NetMeetingMember member = getSelfMember();
                                if (member != null) {
                                    if (getConfHost(peekInstance()) == null) {
                                        AppLog.log("ConferenceServicecreateConf 创建会议主持人");
                                        setConfHost(peekInstance(), new ECAccountInfo());
                                    }
                                    getConfHost(peekInstance()).setAccountId(member.getAccountId());
                                    getConfHost(peekInstance()).setEcAccountType(ECConferenceEnums.ECAccountType.ECAccountType_AppNumber);
                                    member.setRoleId(1);
                                }
                                peekInstance().creatorName = AppMgr.getUserName();
                                // The meeting number is taken from the confInfo returned by the
                                // SDK.
                                peekInstance().mMeetingNo = confInfo.getConferenceId();
                                //是否有文件传输
                                if (peekInstance().fileIds != null) {
                                    transferConfFiles(peekInstance().lastConfId, peekInstance().fileIds, peekInstance().mMeetingNo, new ActionResultCallback() {
                                        @Override
                                        public void onActionResult(int reason) {
                                            joinConference2(conferenceInfo.getConferenceId(), null, getSelfJoinState(peekInstance()), null, password, 0, null);
                                        }
                                    });
                                } else {
                                    // With no files, the join starts at once with the creation
                                    // password and join source 0.
                                    joinConference2(conferenceInfo.getConferenceId(), null, getSelfJoinState(peekInstance()), null, password, 0, null);
                                }
                            }
                        }
                        // The success toast shows on every code-200 result, even when no join was
                        // attempted.
                        ToastUtil.showSuccess(AppContextHolder.getLocalizedContext().getString(R.string.yhc_create_conf_success));
                    } else if (code == 814053) {
                        // Known failure codes each map to their own string resource. Other codes
                        // use the server's errorMsg if there is one, else a generic message, and
                        // the code is logged.
                        ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_create_error_deactivate), Toast.LENGTH_SHORT);
                    } else if (code == 814055) {
                        ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_join_error_window), Toast.LENGTH_SHORT);
                    } else if (code == 814056) {
                        ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_join_error_Cross_Enterprise), Toast.LENGTH_SHORT);
                    } else if (code == 814026) {
                        ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_join_conf_not_start), Toast.LENGTH_SHORT);
                    } else if (!StringUtils2.isEmpty(error.errorMsg)) {
                        ToastUtil.showError(error.errorMsg, Toast.LENGTH_SHORT);
                    } else {
                        Logger6.logDebugTagged("ConferenceService", "创建失败 " + error.errorCode);
                        ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_create_conf_error), Toast.LENGTH_SHORT);
                    }
                    // The listener gets every outcome, success or failure, with the returned info,
                    // and is then cleared.
                    if (peekInstance().createConfResultListener != null) {
                        peekInstance().createConfResultListener.onConferenceInfo(error.errorCode, confInfo);
                        peekInstance().createConfResultListener = null;
                    }

                    // The UI stub hears the result only for auto-join creates, and never for code
                    // 814028.
                    if (autoJoiner && peekInstance().mUIStub != null && error.errorCode != 814028) {
                        peekInstance().mUIStub.onCreateConference(error.errorCode == 200);
                    }
                }
            });
    }


    public void setChangeListener(ConfUpdateListener changeListener) {
        this.changeListener = changeListener;
    }


    /**
     * 修改会议状态
     *
     * @param userId
     * @param action
     * @param deviceId
     */
    public void applyMediaControl(final ECAccountInfo userId, final ECConferenceEnums.ECControlMediaAction action,
        final int deviceId) {
        // Events for accounts not found in the member list are ignored.
        NetMeetingMember member = findMemberByAccount(userId);
        if (member != null) {
            // The role is copied only when it is positive, so an event carrying 0 keeps the
            // member's current role.
            if (userId.getRoleId() > 0) {
                member.setRoleId(userId.getRoleId());
            }
            // Member state is updated before any tip, so the UI shows the new state when the tip
            // appears.
            handleMemberState(deviceId, member, "", null, false);
            if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceByModerator) {
                // A rejection by the moderator is shown only to the rejected member. Here the
                // check uses equals on getSelfMember().
                if (getSelfMember().equals(member)) {
                    instance.mUIStub.onUpdateConfLog(new MeetingLog(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_host_refuse_you_speak)));
                }
            } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceBySelf) {
                // A member declining to speak is reported only when the local user is moderator.
                if (isSelfModerator()) {
                    instance.mUIStub.onUpdateConfLog(
                        new MeetingLog(
                            AppContextHolder.getLocalizedContext().getString(
                                com.yuntongxun.plugin.common.R.string.yhc_str_attendee)
                                + member.getDisplayName()
                                + AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_refuse_speak)));
                }
            } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceBySelf) {
                // The raise-hand tip carries the member so the UI can act on that person.
                MeetingLog tc1 = new MeetingLog(member.getDisplayName() + AppContextHolder.getLocalizedContext()
                    .getString(R.string.yhc_str_conf_raise_hands));
                tc1.setMeetingMember(member);
                instance.mUIStub.onUpdateConfLog(tc1);
            } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceByModerator) {
                // 主持人请求发言时不提示
            } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceBySelf
                || action == ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceByModerator) {
                // An accepted speaker shows as a message when it is the local member, by reference
                // equality with self, and as a named tip to everyone else.
                if (self == member) {
                    instance.mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_you_become_speak));
                } else {
                    instance.mUIStub.onUpdateConfLog(new MeetingLog(AppContextHolder.getLocalizedContext().getString(
                        com.yuntongxun.plugin.common.R.string.yhc_str_attendee)
                        + member.getDisplayName() + AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_become_speak)));
                }
            }
        }
    }


    public void setConfBuilder(boolean isConfBuilder) {
        this.isConfBuilder = isConfBuilder;
    }



    /**
     * 设置会议的布局
     *
     * @param member
     */
    public void setConfLayout(NetMeetingMember member) {
        // A null member is logged and ignored, so no command is sent.
        if (member == null) {
            Logger6.logDebugTagged("ConferenceService", "setConfLayout error, member is null.");
            return;
        }
        Logger6.logInfoFormatted("ConferenceService", "setConfLayout call, member: %s", member);
        boolean finalCancelMainVenue = false;
        // Choosing the member who is already the main venue cancels it. The request then leaves
        // out the MainVenue key.
        if (member.equals(getInstance().getLayoutMember())) { //已经是主会场的人再被设置为主会场，则是取消主会场操作
            finalCancelMainVenue = true;
            Logger6.logInfoTagged("ConferenceService", "setConfLayout cancel main venue.");
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("confId", getInstance().mMeetingNo);
            if (!finalCancelMainVenue) {
                // The venue id is the account id followed by the device type code derived from the
                // member id. For example, account A with code C gives "AC".
                jsonObject.put("MainVenue", member.getAccountId() + ConferenceUtils.getDeviceTypeCode(member.getDeviceType()));
            }
            // The layout index is always "1_1", for both set and cancel.
            jsonObject.put("LayoutIdx", "1_1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger6.logDebugFormatted("ConferenceService", "mainVenueJson: %s", jsonObject.toString());
        // With no manager, the command is skipped and no tip reaches membersActionListener.
        if (ecCapacity.getConferenceManager() != null) {
            final boolean finalCancelMainVenue1 = finalCancelMainVenue;
            ecCapacity.sendCommand(ConfApiPaths.SET_CONFERENCE_LAYOUT, jsonObject.toString(),
                new ECConferenceManager.OnConferenceCommonListener() {
                    @Override
                    public void onConferenceCommon(ECError reason, String json) {
                        Logger6.logInfoFormatted("ConferenceService", "setConfLayout reason: %s, json: %s, finalCancelMainVenue:%b"
                                , reason, json, finalCancelMainVenue1);
                        // One of four tips is chosen by the cancel flag and whether the code is
                        // 200. It is delivered only through membersActionListener.
                        boolean success = reason.errorCode == 200;
                        String tips = "";
                        if (!finalCancelMainVenue1) {
                            tips = success ? AppContextHolder.getLocalizedContext().getString(R.string.ytx_conf_set_main_venue_success) : AppContextHolder
                                .getLocalizedContext().getString(R.string.ytx_conf_set_main_venue_failure);
                        } else {
                            tips = success ? AppContextHolder.getLocalizedContext().getString(R.string.ytx_conf_cancel_main_venue_success) : AppContextHolder
                                .getLocalizedContext().getString(R.string.ytx_conf_cancel_main_venue_failure);
                        }
                        if (peekInstance() != null) {
                            ConfUiStub mainStage = peekInstance().mUIStub;
                        }
                        if (peekInstance().membersActionListener != null) {
                            peekInstance().membersActionListener.onResult(tips);
                        }
                    }
                });
        }
    }


    /**
     * 解散会议
     *
     * @param meetingNo
     * @param callback
     */
    public void disMeeting(final String meetingNo, final ConfCancelCallback callback) {
        // Needs a manager and a non-empty meeting number. Otherwise it only logs, and callback is
        // never invoked.
        Logger6.logInfoFormatted("ConferenceService", "disMeeting meetingNo:%s", meetingNo);
        if (ecCapacity.getConferenceManager() != null && !BackwardSupportUtil.isEmpty(meetingNo)) {
            // A blank info with duration -1 carries only the conference id, which is all
            // deleteConference is given. ConfDeleteCallback handles the result with this service
            // and the caller's callback.
            ECConferenceInfo confInfo = createConferenceInfo(null, null, -1, null, ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable);
            confInfo.setConferenceId(meetingNo);
            ecCapacity.getConferenceManager().deleteConference(confInfo, new ConfDeleteCallback(this, callback));
        } else {
            Logger6.logDebugFormatted("ConferenceService", "disMeeting error, conferenceManager:%s", ecCapacity.getConferenceManager());
        }
    }


    /**
     * @return 返回当前是否是会议创建者
     */
    public boolean isConfBuilder() {
        return isConfBuilder;
    }


    public void setConfType(ConfType confType) {
        this.confType = confType;
    }


    public void onWbssShareLaunched(ConfWhiteboardInfo wbInfo) {
        // Events with no info, room id -1 or no user id are dropped before any state changes.
        if (wbInfo == null || wbInfo.getRoomId() == -1
            || wbInfo.getUserId() == null) {
            return;
        }
        // Share state 1 and the info are stored in the whiteboard session before the UI is
        // updated, even if the sharer is not a known member.
        WhiteboardSession.getInstance().setCurrentShareState(1);
        WhiteboardSession.getInstance().setWhiteboardInfo(wbInfo);
        // The sharer is matched by user id and device type.
        NetMeetingMember member = findMember(wbInfo.getUserId(), wbInfo.getDeviceType());
        // When a user name is present it is shown at once. A known member then adds a second
        // message with the display name.
        if (!StringUtils2.isEmpty(wbInfo.getUserName()) && instance.mUIStub != null) {
            instance.mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_launch_wbss_share,
                wbInfo.getUserName()));
        }
        if (member != null && instance.mUIStub != null) {
            instance.mUIStub.onMeetingMsg(StringUtils2.isEmpty(member.getDisplayName()) ? "" : AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_launch_wbss_share, member.getDisplayName()));
            // The host tip needs both account id and device type to match confHost. Anyone else
            // gets a named tip, or an empty one if there is no display name.
            if (confHost != null && wbInfo.getUserId().equals(confHost.getAccountId()) && wbInfo.getDeviceType() == confHost.getDeviceType()) {
                instance.mUIStub.onUpdateConfLog(new MeetingLog(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_host_launch_wbss_share)));
            } else {
                instance.mUIStub.onUpdateConfLog(new MeetingLog(StringUtils2.isEmpty(member.getDisplayName()) ? "" : AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_launch_wbss_share, member.getDisplayName())));
            }
        }
    }


    public void setInviteNotification(ECConferenceInviteNotification inviteNotification) {
        this.inviteNotification = inviteNotification;
    }


    public boolean isCurrentMeeting(String meeting) {
        // Loose matching: true when meeting starts with, contains, or is a suffix of mMeetingNo.
        // For example, with mMeetingNo "123", both "123#1" and "23" match. Empty values never
        // match.
        if (!BackwardSupportUtil.isEmpty(mMeetingNo) && !BackwardSupportUtil.isEmpty(meeting)) {
            return meeting.startsWith(mMeetingNo) || mMeetingNo.endsWith(meeting) || meeting.contains(mMeetingNo);
        }
        return false;
    }


    public void endConference(boolean isQuitOnly, ActionResultCallback callback) {
        // Any screen share is stopped first, whichever path follows.
        getInstance().stopScreenShare();
        // Quits alone when asked, when no host is known, or when self is not moderator. The end
        // flag is set before each call so later handling can tell a quit from an end for everyone.
        if (isQuitOnly || instance.confHost == null || !isSelfModerator()) {
            ecCapacity.setEndFlag(false);
            quitConference(instance.mMeetingNo, callback);
        } else {
            ecCapacity.setEndFlag(true);
            disMeeting(instance.mMeetingNo, true, callback);
        }
    }


    public void setListener(ConferenceEventListener listener) {
        this.listener = listener;
    }


    public ConfType getConfType() {
        return confType;
    }


    /**
     * 加入会议入口
     *
     * @param meetingNo
     * @param userName
     * @param joinState
     * @param deviceUserId
     * @param password
     * @param joinSource
     * @param callback
     */
    public void joinConference2(final String meetingNo, String userName, int joinState, String deviceUserId, String password,
        int joinSource, ActionResultCallback callback) {
        // joinState is logged in binary so its bit flags can be read.
        Logger6.logInfoFormatted("ConferenceService", "joinConference meetingNo:%s, joinState:%s",
            meetingNo, Integer.toBinaryString(joinState));
        // A missing manager or empty meeting number reports 400 to callback. No request is sent
        // and no timeout is posted.
        if (ecCapacity.getConferenceManager() == null || StringUtils2.isEmpty(meetingNo)) {
            if (callback != null) {
                callback.onActionResult(400);
            }
            return;
        }
        // The loading text is shown only for incoming joins.
        if (isIncoming()) {
            ConfUiStub stub = instance.mUIStub;
            if (stub != null) {
                stub.onShowPostingDialog(R.string.yh_join_ing);
            }
        }
        ECConferenceJoinInfo joinInfo = new ECConferenceJoinInfo();
        joinInfo.setConferenceId(meetingNo);
        joinInfo.setJoinSource(joinSource);
        // The saved avatar URL, "" if none, is sent as app data in the form {"photoUrl": url}.
        String avatar = AppMgr.getSharedPreferences().getString(ECPreferenceSettings.SETTINGS_LOGINED_USER_AVATAR.getId(), "");
        HashMap<String, String> appData = new HashMap<>();
        appData.put("photoUrl", avatar);
        JsonSerializer serializer = new JsonSerializer();
        joinInfo.setAppData(serializer.serialize(appData));
        AppLog.log("加入会议-添加头像:" + joinInfo.getAppData());

        joinInfo.setPassword(StringUtils2.isEmpty(password) ? "" : password);
        // -1 means no join state is sent. Any other value has 128 added, for example 3 becomes
        // 131.
        if (joinState != -1) {
            //加入会议状态 +128
            joinState = joinState + 128;
            joinInfo.setJoinState(joinState);
        }
        // A blank userName falls back to the logged-in user's name.
        userName = StringUtils2.isEmpty(userName) ? AppMgr.getUserName() : userName;
        joinInfo.setUserName(userName);
        // The joining marker is set on the singleton before the request goes out.
        instance.joiningTag = 1;

        // Meeting numbers starting with "020" use call type 6 and all others use 7. The type is
        // set on the shared manager before each join.
        if (meetingNo.startsWith("020")) {
            ecCapacity.getConferenceManager().setConferenceCallType(6);
        } else {
            ecCapacity.getConferenceManager().setConferenceCallType(7);
        }

        // The device user id is sent only when not empty.
        if (!StringUtils2.isEmpty(deviceUserId)) {
            joinInfo.setDeviceUserId(deviceUserId);
        }
        String wbssIp = AppConfig3.WBSS_IP;

        //超时处理
        ECHandlerHelper.postDelayedRunnOnUI(joinConferenceTimeoutRunnable, 10 * 1000);

        // The result is routed to onJoinConferenceResult with callback, meetingNo and
        // deviceUserId. By then the timeout task posted just above is already pending for 10
        // seconds.
        ecCapacity.getConferenceManager().joinConference(joinInfo, -1, instance.mediaType,
            (error, info) -> onJoinConference(this, callback, meetingNo, deviceUserId, error, info));
    }


    /**
     * @param conf      会议ID
     * @param name      会议用户昵称
     * @param joinState 登录状态
     * @param callback  结果回调
     */
    public void joinConferenceSimple(String conf, String name, int joinState, ActionResultCallback callback) {
        // Joins with no device user id, an empty password and join source 0.
        joinConference2(conf, name, joinState, null, "", 0, callback);
    }


    /**
     * Full teardown. Work that would disturb a held call, such as releasing the recorder, removing
     * the join timeout, resetting ecCapacity, and detaching VoIP listeners and video views, is
     * skipped while AppContextHolder.isHoldingCall is true. All other fields are reset either way.
     * If there is no instance, only the isMeeting flag changes.
     */
    public final void destroyConference() {
        // Cleared before the instance check, so the flag is false after every call, even with no
        // instance.
        AppContextHolder.isMeeting = false;
        if (instance != null) {
            Logger6.logDebugTagged(TAG, " meetingNo is " +
                    instance.mMeetingNo + " makeDel");
            if (!AppContextHolder.isHoldingCall) {
                Log.i(TAG, "onDestroy");
                RecordingManager.getInstance().release();
                // Removing the pending join-timeout runnable stops it from firing against state
                // that is being reset.
                ECHandlerHelper.removeCallbacksRunnOnUI(joinConferenceTimeoutRunnable);
                ecCapacity.resetState(true);
            }

            if (instance.mVoipSmallWindow != null) {
                instance.mVoipSmallWindow.release();
                instance.mVoipSmallWindow = null;

            }
            // Audio routing is switched back on every teardown, whether or not the audio selector
            // was started in onUICreate.
            switchAudioDevice(false);
            if (roomAudioDeviceEvent != null) {
                roomAudioDeviceEvent.stopAudioSelection();
            }
            if (!AppContextHolder.isHoldingCall) {
                if (ecCapacity.getVoIPCallManager() != null) {
                    ecCapacity.getVoIPCallManager().setOnVoIPCallListener(null);
                }
            }
            // The list is cleared in place, so any holder of the same ArrayList reference sees it
            // empty.
            if (instance.mMembers != null) {
                instance.mMembers.clear();
            }
            instance.isShareWbss = false;
            instance.mMeetingNo = null;
            instance.playerUrls = null;
            instance.isExitIng = false;
            instance.mCallId = null;
            if (!AppContextHolder.isHoldingCall) {
                if (ecCapacity.getVoIPCallManager() != null) {
                    ecCapacity.getVoIPCallManager().setOnMultiFrameChangeListener(null);
                }
                instance.releaseCaptureView();
            }
            // -1 is the "unknown" marker for the member limit, duration and durationTag.
            // mediaType, requesConfImLayout and orientation_landscape return to their field
            // initial values, while modeDisplay becomes 0 even though its field starts at 1.
            instance.maxMembers = -1;
            instance.mDuration = -1L;
            durationTag = -1;
            instance.inComing = false;
            instance.allowOutCall = false;
            instance.mUIStub = null;
            if (!StringUtils2.isEmpty(instance.chatGroupId)) {
                ConferenceManager.getInstance();
            }

            instance.chatGroupId = null;
            instance.confHost = null;
            instance.topicList = null;
            instance.topics = null;

            instance.isAllMute = false;

            instance.mRetryCounts = 0;
            instance.screenSharingState = 0;
            instance.logList = null;
            instance.requesConfImLayout = 1;
            instance.self = null;
            instance.confLiveStartTime = -1;
            pcShareId = null;
            pcShareType = null;
            instance.YHCConfMember_list = null;
            instance.orientation_landscape = true;
            instance.startTime = null;
            instance.realStartTime = null;
            instance.confName = null;
            instance.shareUrl = null;
            instance.speakingMember = null;
            instance.recordingState = 0;
            instance.lockState = 0;
            instance.wbOperateState = 0;
            instance.wbShareState = 0;
            instance.confLiveState = 0;
            instance.wbSharingState = 0;
            instance.fileIds = null;
            instance.lastConfId = null;
            instance.orientation = 0;
            instance.provincialMode = 0;
            instance.usedCamaraIndex = 0;
            instance.selfShare = false;
            instance.joiningTag = 0;
            instance.pageTagOrientation = 0;
            instance.telNums = null;
            instance.mediaType = 1;
            instance.canRaiseHands = false;
            instance.maxSpokesMembers = 0;
            instance.modeDisplay = 0;
            // Only destroyConference clears isOpenVideoOfHost and the two stored layout settings
            // below; resetConference leaves them in place.
            alertDialog = null;
            isOpenVideoOfHost = false;
            // Persisted settings go back to layout state 0 and whiteboard switch position -1, so
            // the next meeting does not reuse the old layout.
            AppMgr.putSetting(ECPreferenceSettings.SETTINGS_LAYOUTSTATE, 0);
            AppMgr.putSetting(ECPreferenceSettings.SETTINGS_WBSS_SWITCH_POSITION, -1);
        }
    }

    /**
     * Gives up a join that waits for input (the meeting password): the service goes back to no
     * meeting, as resetConference leaves it.
     */
    public final void cancelJoin() {
        resetConference();
    }

    /**
     * Lighter reset than destroyConference. It ignores isHoldingCall and always detaches the
     * multi-frame listener and releases video views. It never releases the recorder, removes the
     * join timeout, resets ecCapacity, clears the VoIP call listener or playerUrls, or touches
     * isOpenVideoOfHost and the stored settings.
     */
    public final void resetConference() {
        AppContextHolder.isMeeting = false;
        if (instance != null) {
            Logger6.logDebugTagged(TAG, " meetingNo is " +
                    instance.mMeetingNo + " makeDel");

            if (instance.mVoipSmallWindow != null) {
                instance.mVoipSmallWindow.release();
                instance.mVoipSmallWindow = null;

            }
            switchAudioDevice(false);
            if (roomAudioDeviceEvent != null) {
                roomAudioDeviceEvent.stopAudioSelection();
            }
            if (instance.mMembers != null) {
                instance.mMembers.clear();
            }
            instance.isShareWbss = false;
            instance.mMeetingNo = null;
            instance.isExitIng = false;
            instance.mCallId = null;
            // Unlike in destroyConference, this runs even when a call is being held.
            if (ecCapacity.getVoIPCallManager() != null) {
                ecCapacity.getVoIPCallManager().setOnMultiFrameChangeListener(null);
            }
            instance.releaseCaptureView();
            instance.maxMembers = -1;
            instance.mDuration = -1L;
            durationTag = -1;
            instance.inComing = false;
            instance.allowOutCall = false;
            instance.mUIStub = null;
            if (!StringUtils2.isEmpty(instance.chatGroupId)) {
                ConferenceManager.getInstance();
            }

            instance.chatGroupId = null;
            instance.confHost = null;
            instance.topicList = null;
            instance.topics = null;

            instance.isAllMute = false;

            instance.mRetryCounts = 0;
            instance.screenSharingState = 0;
            instance.logList = null;
            instance.requesConfImLayout = 1;

            instance.self = null;
            instance.confLiveStartTime = -1;
            pcShareId = null;
            pcShareType = null;
            instance.YHCConfMember_list = null;
            instance.orientation_landscape = true;
            instance.startTime = null;
            instance.realStartTime = null;
            instance.confName = null;
            instance.shareUrl = null;
            instance.speakingMember = null;
            instance.recordingState = 0;
            instance.lockState = 0;
            instance.selfShare = false;
            instance.wbOperateState = 0;
            instance.wbShareState = 0;
            instance.confLiveState = 0;
            instance.wbSharingState = 0;
            instance.fileIds = null;
            instance.lastConfId = null;
            instance.orientation = 0;
            instance.provincialMode = 0;
            instance.usedCamaraIndex = 0;
            instance.joiningTag = 0;
            instance.pageTagOrientation = 0;
            instance.telNums = null;
            instance.mediaType = 1;
            instance.canRaiseHands = false;
            instance.maxSpokesMembers = 0;
            instance.modeDisplay = 0;
            alertDialog = null;
        }
    }



    /**
     * Starts sharing in two steps: it publishes the screen through the V3 RTC engine with the
     * caller's resultCode and data, then asks the conference manager to share in the current
     * meeting. Without a conference manager or a meeting number it only logs and returns.
     */
    public final void startScreenShare(int resultCode, Intent data) {
        AppLog.log("开启屏幕共享 startScreenShare");

            if (ecCapacity.getConferenceManager() == null) {
                Logger6.logDebugFormatted(TAG, "startScreenShare  conferenceManager is %s",
                        ecCapacity.getConferenceManager());
                return;
            }
            if (BackwardSupportUtil.isEmpty(getInstance().mMeetingNo)) {
                Logger6.logDebugTagged(TAG, "startScreenShare meetingNo is empty");
                return;
            }

        Logger6.logInfoTagged(TAG, "startScreenShare.");
        // A missing RTC manager or engine skips only the local publish. The conference-side share
        // request is still sent afterwards.
        if (ecCapacity.getRtcManager() != null && ecCapacity.getRtcManager().getV3RtcEngine() != null) {
            ecCapacity.getRtcManager().getV3RtcEngine().publishedScreen(resultCode, data);
        }

            ECConferenceManager conferenceManager = ecCapacity.getConferenceManager();
            ConferenceService mcu =
                    getInstance();
            // The -1 argument is passed unchanged. The listener only logs the ECError, so a failed
            // share leaves no state change for callers to see.
            conferenceManager.shareScreenInConference(mcu.mMeetingNo, -1, new ECConferenceManager.OnShareScreenInConferenceListener() {
                @Override
                public void onShareScreenInConference(ECError error) {
                    Logger6.logInfoFormatted(TAG, "onShareScreenInConference error:%s", error);

                }
            });

    }


    /**
     * Stores isOpenVideoOfHost before the guards, so the flag is updated even when the list or
     * confHost is null. It then updates the first member equal to confHost and notifies with the
     * given role and media action.
     */
    public final void updateMemberState(ECAccountInfo confHost, String name, int role, ECConferenceEnums.ECControlMediaAction mediaAction,
                                  boolean isOpenVideoOfHost) {
        this.isOpenVideoOfHost = isOpenVideoOfHost;
        if (mMembers == null || confHost == null) {
            return;
        }
        for (NetMeetingMember member : mMembers) {
            if (member != null && member.equals(confHost)) {
                // Entries carrying this fixed user-name marker are skipped and the search
                // continues, so a matching real member further down can still be updated.
                if ("&*PC桌面共享*&".equals(member.getUserName())) {
                    continue;
                }

                // Role ids of 0 or below are ignored and the member keeps its current role; only
                // the display name changes.
                if (confHost.getRoleId() > 0) {
                    member.setRoleId(confHost.getRoleId());
                }
                member.setDisplayName(name);
                handleMemberState(role, member, null, mediaAction, false);
                break;
            }
        }


    }


    /**
     * Returns the field as stored. It starts at 0 and no shown method assigns it.
     */
    public final int getGroupMaxNum() {
        return groupMaxNum;
    }



    /**
     * Stops sharing only when the local RTC engine reports that it is sharing. It then unpublishes
     * locally, and also stops the conference-side share if hasScreenSharing() is true. Example:
     * engine sharing true, hasScreenSharing false means the screen is unpublished locally but no
     * stop request is sent.
     */
    public final void stopScreenShare() {
            if (ecCapacity.getConferenceManager() == null) {
                Logger6.logDebugFormatted(TAG, "stopScreenShare conferenceManager is %s",
                        ecCapacity.getConferenceManager());
                return;
            }
            if (BackwardSupportUtil.isEmpty(getInstance().mMeetingNo)) {
                Logger6.logDebugTagged(TAG, "stopScreenShare meetingNo is empty");
                return;
            }
            boolean isScreenSharing;
        if (ecCapacity.getRtcManager() != null && ecCapacity.getRtcManager().getV3RtcEngine() != null) {
            isScreenSharing = ecCapacity.getRtcManager().getV3RtcEngine().isScreenSharing();
        } else {
            // With no RTC manager or engine, sharing is treated as off, so neither the local
            // unpublish nor the conference stop runs.
            isScreenSharing = false;
        }
            boolean isHaveScreenSharing = isScreenSharing2();
            Logger6.logInfoFormatted(TAG, "stopScreenShare isScreenSharing:%b, isHaveScreenSharing:%b"
                    , isScreenSharing, isHaveScreenSharing);
            if (isScreenSharing) {
            if (ecCapacity.getRtcManager() != null && ecCapacity.getRtcManager().getV3RtcEngine() != null) {
                ecCapacity.getRtcManager().getV3RtcEngine().unpublishedScreen();
            }

                if (isHaveScreenSharing) {
                    ecCapacity.getConferenceManager().stopScreenInConference(getInstance().mMeetingNo, new ECConferenceManager.OnStopShareScreenInConferenceListener() {
                        @Override
                        public void onStopShareScreenInConference(ECError error) {
                            Logger6.logInfoFormatted(TAG, "onStopShareScreenInConference error:%s", error);
                        }
                    });
                }
            }

    }


    public final ECConferenceInviteNotification getInviteNotification() {
        return inviteNotification;
    }



    /**
     * Binds a newly created conference screen to the service. It stores the UI stub and join
     * state, resets ecCapacity, optionally starts audio-device selection, and for an outgoing,
     * non-group entry begins creating the conference. Returns at once if the singleton does not
     * exist.
     */
    public final void onUICreate(ConfUiStub stub, String confId, int iccid, int adpterType, int adaptertype2, boolean isBaseOnGroupId, int conerenceType, int groupId, String params, YHCConfInfo info, int isOpenScreen) {

        if (ConferenceService.instance == null) {
            return;
        }
        if (ConferenceService.instance.mVoipSmallWindow != null) {
            ConferenceService.instance.mVoipSmallWindow.release();
        }
        ConferenceService.instance.mUIStub = stub;
        // adpterType is kept as selfJoinState; iccid is only logged here and is then passed on to
        // createConference.
        ConferenceService.instance.selfJoinState = adpterType;
        Logger6.logDebugTagged(TAG, "onUICreate selfJoinState-------------:" + adpterType);
        Logger6.logDebugTagged(TAG, "onUICreate otherJoinState@@@@@@@@@@@@:" + iccid);
        ecCapacity.resetState(true);
        // The device-event helper is created once and reused on later screens. It is stopped, but
        // not discarded, in destroyConference and resetConference.
        if (ConferenceService.instance.useAudioDeviceSelector) {
            if (ConferenceService.instance.roomAudioDeviceEvent == null) {
                ConferenceService.instance.roomAudioDeviceEvent = new RoomAudioDeviceEvent(AppContextHolder.getContext());
            }
            ConferenceService.instance.roomAudioDeviceEvent.startAudioSelection();
            switchAudioDevice(true);
        }
        // Incoming conferences and group-id-based entries return here without calling
        // createConference. The stub's onJoinStart is fired only when a stub was supplied.
        if (!isIncoming() && !isBaseOnGroupId) {
            if (stub != null) {
                stub.onPrepareCreate();
            }
            createConference3(confId, iccid, adaptertype2, conerenceType, true, groupId, params, info, isOpenScreen);
        }
    }


    /**
     * start conference
     */
    public final void startConference(Context context, List<YHCConfMember> members, String mcuIp, int mcuPort, int adaptertype1,
                                String groupNum, int adaptertype2, List<String> yhcConfList, boolean isLive, boolean canQuickEntry, boolean canStartDirectly, int playAudioFile, String video
            , YHCConfInfo confInfo, int isOpenScreen) {
        // A live conference sets mediaType to 105. Otherwise mediaType keeps whatever value it
        // already holds, which is 1 after a reset.
        instance.confRoomId = groupNum;
        instance.topicList = yhcConfList;
        if (isLive) {
            instance.mediaType = 105;
        }
        // The list is created lazily and cleared on every call, so invitees from an earlier start
        // never carry over.
        if (instance.YHCConfMember_list == null) {
            instance.YHCConfMember_list = new ArrayList<YHCConfMember>();
        }
        instance.YHCConfMember_list.clear();
        YHCConfMember selfMember = new YHCConfMember();
        selfMember.setAccount(AppMgr.getUserId());
        selfMember.setOutCall(false);
        selfMember.setPhoneNum(AppMgr.getPhoneNumber());
        selfMember.setName(AppMgr.getUserName());

        // When getSelfMember() finds an entry, confHost becomes a new ECAccountInfo that copies
        // its account id, device type and user name.
        NetMeetingMember member = getSelfMember();
        if (member != null) {
            ECAccountInfo accountInfo = new ECAccountInfo();
            accountInfo.setAccountId(member.getAccountId());
            accountInfo.setDeviceType(member.getDeviceType());
            accountInfo.setUserName(member.getUserName());
            instance.confHost = accountInfo;
        }

        // Self is placed first only when canStartDirectly is false, and invitees follow. Example:
        // canStartDirectly false with two members gives a list of three with self at index 0; true
        // gives just the two.
        if (!canStartDirectly) {
            instance.YHCConfMember_list.add(selfMember);
        }
        if (members != null && members.size() > 0) {
            instance.YHCConfMember_list.addAll(members);
        }
        // Quick entry opens the conference screen instead of creating here. It is refused with a
        // toast while AppConfig.isVoip is set. confInfo is dereferenced on this path, so it must
        // be non-null.
        if (canQuickEntry) {//after create confing incoming, now into configuring activity

            if (AppConfig.isVoip) {
                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.comm_is_voip, 0);
                return;
            }
            int defaultMediaTypeAudio;
            // For adapter types 16 and 17 the media flags are taken from mcuPort; otherwise they
            // come from the voice and video switches in confInfo. A non-empty group id overrides
            // either choice with 128.
            if (adaptertype1 == 17 || adaptertype1 == 16) {
                defaultMediaTypeAudio = mcuPort;
            } else {
                defaultMediaTypeAudio = ConferenceUtils.getVideoFlags(confInfo.isOpenVoice(), confInfo.isOpenVideo());
            }
            if (!TextUtils.isEmpty(confInfo.getGroupId())) {
                defaultMediaTypeAudio = 128;
            }
            Intent in = ConfIntentFactory.createIntent(true, mcuIp, mcuPort, defaultMediaTypeAudio, adaptertype1, "", false, adaptertype2, playAudioFile, video, isOpenScreen, 0);
            in.putExtra("confrunningactivity_conf_groupid", confInfo);
            // A non-empty group id also retargets the intent to GridConferenceActivity, after the
            // factory has built it.
            if (!TextUtils.isEmpty(confInfo.getGroupId())) {
                in.setClass(AppContextHolder.getContext(), GridConferenceActivity.class);
            }

            context.startActivity(in);
        } else {
            // Without quick entry the conference is created directly from the same arguments, and
            // context is not used.
            createConference3(mcuIp, mcuPort, adaptertype1, adaptertype2, false, playAudioFile, video, confInfo, isOpenScreen);
        }

    }


    /**
     * Returns the main venue of the current layout, or null before any layout has been assigned.
     */
    public final NetMeetingMember getLayoutMember() {
        if (confLayout != null) {
            return confLayout.getMainVenue();
        }
        return null;
    }


    /**
     * Applies a role change to the first member equal to confHost and notifies listeners with the
     * given status. Role id 2 on an online member makes that account the host and logs who took
     * over. If the current user became host and the preference "all_mute_" plus the meeting number
     * is true, all-mute is applied again. Example: meeting "123" reads key "all_mute_123".
     */
    public final void updateRole(ECAccountInfo confHost, int status) {
        if (mMembers == null || confHost == null) {
            return;
        }
        boolean isSelf = false;
        for (NetMeetingMember member : mMembers) {
            if (member == null || !member.equals(confHost)) {
                continue;
            }
            // Non-positive role ids leave the stored role unchanged, but the change notification
            // is still sent.
            if (confHost.getRoleId() > 0) {
                member.setRoleId(confHost.getRoleId());
            }
            String wbssIp = AppConfig3.WBSS_IP;
            instance.handleMemberState(status, member, "", null, false);
            // only the first matching member is handled
            if (member.isOnline() && confHost.getRoleId() == 2) {
                AppLog.log("ConferenceServiceupdateRole 创建会议主持人");
                instance.confHost = confHost;
                isSelf = AppMgr.getUserId().equals(member.getAccountId());
                String hostName = isSelf ? "您" : member.getUserName();
                instance.mUIStub.onUpdateConfLog(new MeetingLog(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_become_host, hostName)));
            }
            break;
        }
        // isSelf stays false unless a matching member became host, so the preference lookup runs
        // only for the current user's promotion.
        if (isSelf) {
            String meetingNo = getInstance().getMeetingNo();
            SharedPreferences preferences = AppMgr.getSharedPreferences();
            if (preferences != null && preferences.getBoolean("all_mute_" + meetingNo, false)) {
                setAllMuteState(true, new SharedHelpers(9));
            }
        }
    }


    /**
     * quit conference
     */
    public final void quitConference(String meetingNo, ActionResultCallback callBack) {
        AppLog.log("退出会议 quitConference");
        // Passes isDestoryReq as true, so local state is torn down even when the server reports a
        // failed leave.
        quitConferenceInternal(meetingNo, true, callBack);
    }


    /**
     * Leaves a meeting asynchronously. An empty id destroys local state at once and returns.
     * Otherwise it marks the exit, clears room state, and runs the leave on the background
     * executor. On the main scheduler, result 200 or 814006 destroys state after refreshing the
     * list and raising the self-exit event. Any other code destroys state only when isDestoryReq
     * is true.
     */
    public final void quitConferenceInternal(String confId, boolean isDestoryReq, final ActionResultCallback callBack) {
        Logger6.logInfoFormatted(TAG, "quitConference meetingNo:%s", confId);
        if (BackwardSupportUtil.isEmpty(confId)) {
            // The return guard below also catches the empty id, so an empty id only ever gets this
            // local teardown.
            instance.destroyConference();
        }
        ECConferenceManager conferenceManager =  ecCapacity.getConferenceManager();
        if (conferenceManager == null || BackwardSupportUtil.isEmpty(confId)) {
                Logger6.logDebugFormatted(TAG, "quitConference error, conferenceManager:%s",
                        ecCapacity.getConferenceManager());
                return;
        }
        // Set before the request is sent; only destroyConference or resetConference clears it
        // again.
        instance.isExitIng = true;
        clearRoomState();
        ExecutorService executor = ExecutorHolder.CACHED_POOL;
        // The Observable emits the leave result code as an Integer; subscribing starts the request
        // on the executor and delivers results on the main thread.
        Observable.<Integer>create(emitter -> quitConference3(confId, emitter))
                .subscribeOn(Schedulers.from(executor))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        // The instance is read again because the result arrives later and the
                        // service may already be gone. The callback still receives the code in
                        // that case.
                        if (ConferenceService.peekInstance() != null) {
                            if (integer == 200 || integer == 814006) {
                                if (ConferenceService.peekInstance().mUIStub != null) {
                                    AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
                                    ConferenceService.peekInstance().mUIStub.onConferenceEvent(ConfEventCodes.VAR_EXIT_SELF, "");
                                }
                                ConferenceService.peekInstance().destroyConference();
                            } else if (isDestoryReq) {
                                if (ConferenceService.peekInstance().mUIStub != null) {
                                    ConferenceService.peekInstance().mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_exit_meeting_fail));
                                    ConferenceService.peekInstance().mUIStub.onConferenceEvent(-1, "");
                                }
                                ConferenceService.peekInstance().destroyConference();
                            }
                        }
                        if (callBack != null) {
                            callBack.onActionResult(integer);
                        }
                        AppLog.log("ConferenceServiceleaveMeeting 退出会议-> resultCode：" + integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        AppLog.log("ConferenceServicequitConference error " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }


    // ---- helpers that the joined pieces call ------------------------------------------------

    /** Whether the current user is the meeting's host (creator or moderator). */
    public static boolean isSelfModerator() {
        return instance != null && instance.confHost != null && isHost(AppMgr.getUserId());
    }

    /** The meeting number of the current meeting (empty when none). */
    public final String getMeetingNo() {
        return mMeetingNo == null ? "" : mMeetingNo;
    }

    /** The roster of the current meeting as this client keeps it, self first. */
    public static ArrayList<NetMeetingMember> getSelfMemberList() {
        return instance == null ? null : instance.mMembers;
    }

    /**
     * The members a whole-meeting media action (mute all, close all video) is sent with: the
     * roster, which always starts with the self member.
     */
    public static ArrayList<NetMeetingMember> getSelectedMembers() {
        getSelfMember();
        return instance.mMembers;
    }

    /**
     * Starts the user's own media as the join state asks: bit 64 opens the microphone, bit 4 the
     * camera. Used right after joining and to retry a publish that failed.
     */
    public static void applyConfState(boolean isSelf) {
        if (instance == null) {
            return;
        }
        startCapture(hasFlag(instance.joinState, 64), hasFlag(instance.joinState, 4), isSelf);
    }

    /** Publishes (or re-publishes) the user's camera. */
    public static void publishVideo(boolean openVideo, boolean isSelf) {
        startCapture(false, openVideo, isSelf);
    }

    /**
     * Opens the media that the join state allows (openVoice, openVideo) when isOpen is true, and
     * stops the user's capture otherwise.
     */
    public static void updateMediaState(boolean openVoice, boolean openVideo, boolean isOpen) {
        if (isOpen) {
            startCapture(openVoice, openVideo, true);
        } else {
            stopCapture(true);
        }
    }

    /** Drops the whiteboard share of the meeting being left. */
    public static void clearRoomState() {
        if (instance != null && instance.isShareWbss) {
            stopWhiteboardSharing2();
            instance.isShareWbss = false;
        }
    }

    /**
     * Requests a member's video (isPc: the member's shared screen) into the frame that shows the
     * member; without such a frame the request is marked on the member for when one is bound.
     */
    public static void requestMemberVideo(NetMeetingMember member, boolean isPc) {
        if (member == null || instance == null) {
            return;
        }
        for (AVDSurfaceFrameLayout layout : new ArrayList<>(instance.frameLayouts)) {
            if (layout != null && member.equals(layout.getEmployee())) {
                requestMemberVideoFrame(member, layout, true, isPc);
                return;
            }
        }
        member.setRequestState(isPc ? 2 : 4);
    }

    /** Mutes (all true) or unmutes every member; the result reaches callback with the SDK code. */
    public static void setAllMuteState(boolean all, ActionResultCallback callback) {
        ECConferenceEnums.ECControlMediaAction action = all
                ? ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseSpeak
                : ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenSpeak;
        controlMedia(getSelectedMembers(), instance.mMeetingNo, action, 1, 0);
        if (callback != null) {
            callback.onActionResult(200);
        }
    }

    /**
     * The host allowed (true) or stopped (false) the user's speaking: publishes or cancels the
     * user's voice and keeps the self member's audio flag in step.
     */
    public static void setSpeakState(boolean canSpeak, ActionResultCallback callback) {
        getSelfMember().setAudioOpen(canSpeak);
        publishVoice(canSpeak, callback != null ? callback : code -> { });
    }

    /** Puts invited members into the roster: new ones are added as INVITE, known ones kept. */
    public static void updateMemberList(List list) {
        if (list == null) {
            return;
        }
        for (Object o : list) {
            NetMeetingMember member;
            if (o instanceof NetMeetingMember) {
                member = (NetMeetingMember) o;
            } else if (o instanceof YHCConfMember) {
                YHCConfMember m = (YHCConfMember) o;
                member = new NetMeetingMember();
                member.setAccount(m.isOutCall() && !StringUtils2.isEmpty(m.getPhoneNum()) ? m.getPhoneNum() : m.getAccount());
                member.setPhoneNumber(m.getPhoneNum());
                member.setUserName(m.getName());
                member.setOutCall(m.isOutCall());
                member.setPhoneMember(m.isOutCall());
            } else {
                continue;
            }
            if (!instance.mMembers.contains(member)) {
                member.type = NetMeetingMember.Type.INVITE;
                instance.mMembers.add(member);
            }
        }
    }

    /**
     * Role or state codes 22 and 23 belong to a video-only stream of a member (a shared desktop
     * or a video terminal) rather than to a participant.
     */
    public static boolean isVideoStatus(int code) {
        return code == 22 || code == 23;
    }

    // ---- members and state asked for by the screens ----

    /**
     * Minutes that a meeting in the user's private room may last, from the room setting that
     * queryConfRooms saved; 0 when no setting is saved or it sets no limit.
     */
    public static int getDefaultTimeout() {
        ConferenceSetting setting = ConferenceUtils.getSavedConferenceSetting();
        return setting == null ? 0 : setting.getMaxDuration();
    }

    /**
     * The account that invited this user into the meeting: the invitation's creator when the user
     * was invited, otherwise the meeting's host; null before either is known.
     */
    public static ECAccountInfo getInviterMember() {
        if (instance == null) {
            return null;
        }
        ECConferenceInviteNotification notification = instance.inviteNotification;
        if (notification != null && notification.getCreator() != null) {
            return notification.getCreator();
        }
        return instance.confHost;
    }

    /** Members of the roster that have not joined (invited, calling, left or refused). */
    public static ArrayList<NetMeetingMember> getNotJoinedMembers() {
        ArrayList<NetMeetingMember> result = new ArrayList<>();
        for (NetMeetingMember member : getMembers()) {
            if (member != null && !member.isJoined() && !isHiddenAccount(member.getAccount())) {
                result.add(member);
            }
        }
        return result;
    }

    /** Joined members whose microphone is on. */
    public static ArrayList<NetMeetingMember> getUnmutedMembers() {
        ArrayList<NetMeetingMember> result = new ArrayList<>();
        for (NetMeetingMember member : getMembers()) {
            if (member != null && member.isJoined() && member.isMicOn()) {
                result.add(member);
            }
        }
        return result;
    }

    /** Members already in the roster, which count against the member limit when inviting more. */
    public static int getInvitedCount() {
        return getMembers().size();
    }

    /** How many more members may be invited before the meeting's limit; never negative. */
    public static int getRemainingCount() {
        int max = getMaxMembers();
        int remaining = max - getMembers().size();
        return remaining < 0 ? 0 : remaining;
    }

    public static boolean isVoiceMember(NetMeetingMember member) {
        return member != null && member.isMicOn();
    }

    /** Hardware terminals (TV, box and landline devices) join as members of their own kind. */
    public static boolean isHardwareMember(NetMeetingMember member) {
        if (member == null) {
            return false;
        }
        ECDeviceType type = member.getDeviceType();
        return type == ECDeviceType.ANDROID_TV || type == ECDeviceType.ANDROID_BOX
                || type == ECDeviceType.ANDROID_LANDLINE;
    }

    /** A member that a control device (its master terminal) steers. */
    public static boolean isDeviceControl(NetMeetingMember member) {
        return member != null && !StringUtils2.isEmpty(member.getMasterAccount());
    }

    /** The PC screen-share pseudo member is kept in the roster but never listed. */
    public static boolean isHiddenAccount(String account) {
        return !StringUtils2.isEmpty(account) && account.equals(pcShareId);
    }

    public static boolean canEditIssue() {
        return isSelfModerator() || (instance != null && instance.isConfBuilder());
    }

    /** Turns the user's own microphone over. */
    public static void switchMic() {
        NetMeetingMember self = getSelfMember();
        publishVoice(self == null || !self.isMicOn(), code -> { });
    }

    /** Invites members into the running meeting; members already in it stop the invitation. */
    public static void inviteMembers(List<NetMeetingMember> members) {
        if (instance != null) {
            inviteMembers2(instance.mMeetingNo, members, true);
        }
    }

    public static void inviteMember(NetMeetingMember member) {
        ArrayList<NetMeetingMember> members = new ArrayList<>();
        members.add(member);
        inviteMembers(members);
    }

    /** Calls members again that missed or refused the first call. */
    public static void callMembersAgain(ArrayList<NetMeetingMember> members) {
        if (instance != null) {
            inviteMembers2(instance.mMeetingNo, members, false);
        }
    }

    /**
     * Asks the engine for the member list of confNo (the current meeting when null) and merges it
     * into the roster; listener, when given, gets the raw answer as well.
     */
    public static void queryMembers(String confNo, final ECConferenceManager.OnGetMembersListener listener) {
        final String conf = confNo != null ? confNo : (instance == null ? null : instance.mMeetingNo);
        if (ecCapacity.getConferenceManager() == null || StringUtils2.isEmpty(conf)) {
            return;
        }
        ECConferenceFilterInfo filter = new ECConferenceFilterInfo();
        filter.setNumber(0);
        filter.setSize(100);
        ecCapacity.getConferenceManager().getMemberListOfConference(conf, filter, new ECConferenceManager.OnGetMembersListener() {
            @Override
            public void onGetMember(ECError error, List<ECConferenceMemberInfo> list) {
                if (error != null && error.errorCode == 200 && list != null) {
                    onUpdateMeetingMembers(list, true, false);
                    ConfUiStub stub = instance == null ? null : instance.mUIStub;
                    if (stub != null) {
                        stub.onUpdataMeetingMembers(getMembers(), true);
                    }
                }
                if (listener != null) {
                    listener.onGetMember(error, list);
                }
            }
        });
    }

    /** Merges a member list from a meeting query into the roster. */
    public void updateMemberInfos(List<ECConferenceMemberInfo> memberInfos) {
        if (memberInfos != null) {
            onUpdateMeetingMembers(memberInfos, true, false);
        }
    }

    /** Seconds the meeting has run, on the server's clock (local clock plus diffTime ms). */
    public static long getCallSeconds(long diffTime) {
        long seconds = getRealElapsedSeconds() + diffTime / 1000L;
        return seconds < 0 ? 0 : seconds;
    }

    /** The user's own camera was closed: the self member shows no video any more. */
    public void onLocalCameraClosed() {
        NetMeetingMember self = getSelfMember();
        if (self != null) {
            self.setVideoOpen(false);
        }
        if (mUIStub != null) {
            mUIStub.obtainVideoFrameChange(self, false);
        }
    }

    /** The user logged out: a running meeting is left and torn down. */
    public void onLogout() {
        if (isInConference() && !StringUtils2.isEmpty(mMeetingNo)) {
            quitConference(mMeetingNo, null);
        }
        destroyConference();
    }

    /** Mutes (true) or unmutes the user's own microphone; callback gets the engine's code. */
    public static void setSelfMute(boolean mute, ActionResultCallback callback) {
        publishVoice(!mute, callback);
    }

    /**
     * Turns the user's own camera on (true) or off in the meeting; callback gets 200 once the
     * capture was started or stopped, 400 when no meeting runs.
     */
    public static void setVideoMute(boolean openVideo, ActionResultCallback callback) {
        if (instance == null || StringUtils2.isEmpty(instance.mMeetingNo)) {
            if (callback != null) {
                callback.onActionResult(400);
            }
            return;
        }
        publishVideo(openVideo, true);
        if (callback != null) {
            callback.onActionResult(200);
        }
    }

    /** Set when a meeting was created, changed or ended, so the lists reload on return. */
    public boolean refreshConfList;

    public void setRefreshConfList(boolean refresh) {
        this.refreshConfList = refresh;
    }
}
