/*
 * Keeps one shared conference state (meeting number, member list, UI stub, retry counters, speaker
 * flag) and exposes static methods that read it and forward work to the conference manager, RTC
 * manager, request sender or whiteboard SDK reached through the static ecCapacity. Most requests
 * first check that the needed manager exists and otherwise hand an error code straight to the
 * caller's callback. Member updates from the SDK go through onUpdateMeetingMembers, which turns
 * each entry into a NetMeetingMember and passes the batch to mergeMembers to update or append into
 * mMembers. Many static methods dereference instance and ecCapacity without a null check, so both
 * must be set before they run.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.audioswitch.selection.AudioDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GetConfig;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfRunningActivity;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.ECWBSSRoomManager;
import com.yuntongxun.wbsssdk.ECWbss;
import com.yuntongxun.wbsssdk.room.ECWBSSRoom;
import app.core.ActionResultCallback;
import app.core.AppContextHolder;
import app.core.AppLog;
import app.core.BackwardSupportUtil;
import app.core.CallbackAdapter;
import app.core.CompositeNode;
import app.core.ConfApiPaths;
import app.core.ConfCommonBean;
import app.core.ConfEventCodes;
import app.core.ConfLogger;
import core.ConfPrefKeys;
import core.ConfSdkHolder;
import app.core.ConfUiStub;
import app.core.ConfWhiteboardInfo;
import app.core.ConferenceCommonHandler;
import app.core.ConferenceHostListener;
import app.core.ConferenceInfoCallback;
import app.core.ConferenceUpdateListener;
import app.core.ConferenceUtils;
import app.core.ControlDeviceCallback2;
import app.core.DateUtil;
import core.EcCapacity;
import app.core.JsonNumber;
import app.core.JsonObjectBuilder;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.StartStopListener;
import core.StringUtils2;
import app.core.VoipSmallWindow2;
import app.core.WhiteboardSession;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class ConferenceService {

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

    public static boolean isInMainActivity;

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

    public static void createConference2(AppCompatActivity appCompatActivity, String str, List list, String str2, int i, long j, int i2, int i3, String str3, String str4, ConferenceInfoCallback callback) {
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
                        if (peekInstance().mUIStub.getContext() != null) {
                            peekInstance().mUIStub.showHint(AppContextHolder.getLocalizedContext().getString(R.string.yhc_not_permissions));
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
        CompositeNode compositeNode = new CompositeNode();
        try {
            JsonObjectBuilder jsonObjectBuilder = new JsonObjectBuilder();
            //是否APP成员
            boolean isLeaguer = ConferenceUtils.isValidMember(netMeetingMember);
            //membId
            String valId = isLeaguer ? netMeetingMember.getAccount() : netMeetingMember.getPhoneNumber();
            //devType
            int deviceType = ConferenceUtils.getDeviceTypeValue(netMeetingMember.getDeviceType());
            // App members are identified by account and others by phone number; a positive device
            // type is appended after "@", so account "u1" with device type 2 becomes "u1@2", while
            // type 0 leaves "u1".
            jsonObjectBuilder.putString("memberId", deviceType > 0 ? valId + "@" + deviceType : valId);
            //idType 电话号(1) or App号(2)
            Integer idType = isLeaguer ? 2 : 1;
            jsonObjectBuilder.putNumber("idType", new JsonNumber(idType));

            //userName: getUserName or getDisplayName(phoneMember)
            String userName = !StringUtils2.isEmpty(netMeetingMember.getUserName()) ?
                    netMeetingMember.getUserName() :
                    ConferenceUtils.getMemberDisplayName(ConfSdkHolder.getInstance().ctx,
                            isLeaguer ? netMeetingMember.getAccount() : netMeetingMember.getPhoneNumber(),
                            isLeaguer ? netMeetingMember.getAccount() : netMeetingMember.getPhoneNumber(),
                            isLeaguer ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM);
            jsonObjectBuilder.putString("userName", userName);

            // The phone number is added only for app members that are also flagged as phone
            // members.
            if (isLeaguer && netMeetingMember.isPhoneMember()) {
                jsonObjectBuilder.putString("phoneNumber", netMeetingMember.getPhoneNumber());
            }

            compositeNode.addChild(jsonObjectBuilder);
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
        roomAudioDeviceEvent.onViewEvent(toSpeaker ? AudioDeviceAction.ResetAction.INSTANCE : AudioDeviceAction.NoneAction.INSTANCE);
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
                roomAudioDeviceEvent.onViewEvent(z ? new AudioDeviceAction.SelectDevice(AudioDevice.Speakerphone.INSTANCE)
                        : roomAudioDeviceEvent.getDefaultAction());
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
            confUiStub.updateSpeakerState(z);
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

    private ECAccountInfo confHost;           //主持人
    private String mCaller;                   //发起者(主叫)
    private String mCallerId;                 //发起者(主叫)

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

    /**
     * The singleton stays in a static field for the life of the process, together with the UI stub
     * and small-window objects it references.
     */
    @SuppressLint("StaticFieldLeak")
    private static ConferenceService instance = null;

    /**
     * Passed unchanged to updateConference by createConference2 and shared by every conference it
     * creates.
     */
    private static int confMode;
    private static int autoClose;
    private static String moderator;

    private boolean mSpeakerOn = false;
    private boolean useAudioDeviceSelector = false;

    /**
     * Source of the conference manager, the RTC manager and sendRequest; methods check the
     * managers it returns but not this field itself.
     */
    private static EcCapacity ecCapacity;

    /**
     * The clear methods reset these tags to "" rather than null.
     */
    private String cancelConfTag;
    private String queryConfTag;
    private int selfJoinState;
    private RoomAudioDeviceEvent roomAudioDeviceEvent;

    /**
     * Reset to 0 when a self video change succeeds or by resetRetryCounts.
     */
    private int mRetryCounts;
    /**
     * Counts voice-publish retries; publishVoiceInConference2 stops retrying at 3 and fires its
     * callback only when this is 0.
     */
    private int mVoiceRetryCounts;

    public VoipSmallWindow2 mVoipSmallWindow;

    /**
     * Updated in place by mergeMembers, which matches entries with NetMeetingMember equality
     * through contains and lastIndexOf.
     */
    public ArrayList<NetMeetingMember> mMembers = new ArrayList<>();

    /**
     * When null, SDK callbacks skip their UI updates, and publishVoiceInConference2 ignores
     * results altogether.
     */
    public ConfUiStub mUIStub = null;

    /**
     * Starts at 1; the value 105 is checked before showing the permission hint in
     * publishVoiceInConference2.
     */
    public int mediaType = 1;
    /**
     * Used as the conference id in every request sent from here.
     */
    public String mMeetingNo;

    public static EcCapacity getEcCapacity() {
        return ecCapacity;
    }

    public static Class<?> getConfActivityClass() {
        // The stored value 1, which is also the default when the key is absent, picks
        // MemberInMeetingActivity; any other value picks ConfRunningActivity.
        if (AppMgr.getPreferences().getInt(ConfPrefKeys.CONF_LAYOUT_ID_KEY, 1) == 1) {
            return MemberInMeetingActivity.class;
        }
        return ConfRunningActivity.class;
    }

    /**
     * With no time config the result is 240; a configured -1 maps to 0; any other configured value
     * is returned as is.
     */
    public static int getConfDuration() {
        if (ConferenceUtils.getTimeConfig() == null) {
            return 240;
        }
        if (ConferenceUtils.getTimeConfig().getDuration() == -1) {
            return 0;
        }
        return ConferenceUtils.getTimeConfig().getDuration();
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
        conferenceService.mVoipSmallWindow.handleEvent(263, member);
    }

    public static void postSmallWindowEvent() {
        ConferenceService conferenceService = instance;
        if (conferenceService == null) {
            return;
        }
        conferenceService.mVoipSmallWindow = conferenceService.getVoipSmallWindow();
        conferenceService.mVoipSmallWindow.handleEvent(261, null);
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
                    confUiStub.updateMemberVideo(was, z);
                    peekInstance().mUIStub.updateMemberVideoRequest(was, z);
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
}
