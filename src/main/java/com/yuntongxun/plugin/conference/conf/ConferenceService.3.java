/*
 * Keeps the state of one active conference in a static shared instance and offers static helpers
 * that act on it through the SDK facade's conference manager. The central callback is
 * onJoinConference. On a success code it copies the returned conference info (host, number, name,
 * times, layout, limits, group id, whiteboard share) into the instance, refreshes the members,
 * cancels the join timeout and notifies the UI stub. On failure it shows a toast chosen by error
 * code. The other helpers read that state: host checks, visible and publishing member lists,
 * raising hands, member media control, building invitations, transferring files over Retrofit, and
 * looking up a conference room whose setting is cached in shared preferences. Many static methods
 * read instance without checking it, so it must be set before they are called.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.ConferenceSetting;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import app.core.AppConfig3;
import app.core.AppConstants;
import app.core.AppContextHolder;
import app.core.AppLog;
import app.core.ApiRequestHelper;
import app.core.CompositeHelper;
import app.core.ConferenceCodes;
import app.core.ConferenceConstants;
import app.core.ConferenceInfo3;
import app.core.ConferenceManager;
import app.core.ConferenceQuitCallback;
import app.core.ConferenceUtils;
import app.core.ConfActionResultListener;
import app.core.ConfEventCodes;
import app.core.ConfFileApi;
import app.core.ConfFileUploadResult;
import app.core.ConfLayout;
import app.core.ConfSessionRegistry;
import app.core.ConfUiStub;
import app.core.ConfWhiteboardInfo;
import app.core.DateUtil;
import app.core.BackwardSupportUtil;
import app.core.DialogUtil;
import app.core.DispatchRunnable3;
import app.core.DumpFileCallback;
import app.core.Emitter;
import app.core.HttpResponseBody;
import app.core.InviteResultListener;
import app.core.Logger6;
import app.core.MeetingMemberStateListener;
import app.core.MiscHelpers;
import app.core.RecordingManager;
import app.core.ResultListener3;
import app.core.SdkFacade;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.WhiteboardSession;
import app.core.ActionResultCallback;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Conference state lives on instance fields, and callers reach it through static methods rather
 * than through an object reference.
 */
public class ConferenceService {

    private static SdkFacade ecCapacity;
    /**
     * The one shared instance that the static helpers read and onJoinConference fills in; the
     * annotation silences the lint warning about a static field holding objects that can keep a
     * Context alive.
     */
    @SuppressLint("StaticFieldLeak")
    private static ConferenceService instance;
    /**
     * 主持人
     */
    private ECAccountInfo confHost;
    /**
     * 会议ID
     */
    public String mMeetingNo;
    /**
     * 会议名称
     */
    public String confName;

    /**
     * 会议号码
     */
    public List<String> telNums;

    /**
     * 会议开始时间（毫秒），-1 表示未入会
     */
    public long mDuration = -1;

    /**
     * 群聊ID
     */
    public String chatGroupId;

    /**
     * 会议的结束时间,在入会的时候给
     */
    public String confEndTime;

    /**
     * 加入成员的状态
     */
    private int joinState;

    /**
     * Set on join from info.getAllowCallOut(); only the value 1 turns it on, and isAllowOutCall
     * returns it.
     */
    private boolean allowOutCall;

    /**
     * May hold null entries and the desktop-share pseudo member; getVisibleMembers skips both, as
     * well as members that have not joined.
     */
    public ArrayList<NetMeetingMember> mMembers = new ArrayList<NetMeetingMember>();

    /**
     * Pc共享的成员Id
     */
    public static String pcShareId;

    /**
     * 最大成员数
     */
    public int maxMembers = -1;

    /**
     * 会议配置多媒体类型
     */
    public int mediaType = 1;

    /**
     * Parsed on join from the conference id, layout position, layout index and main venue;
     * hasConfLayout counts it as present only when its layout list is non-null.
     */
    public ConfLayout confLayout;

    /**
     * Copied from info.getDuration() on each successful join.
     */
    public long confDuration;

    /**
     * Epoch milliseconds parsed from the live start time; it changes only when confLiveState is 1
     * and the text parses, and otherwise keeps its old value.
     */
    public long confLiveStartTime;

    /**
     * The value 1 makes onJoinConference parse the live start time into confLiveStartTime.
     */
    public int confLiveState;

    /**
     * Receives conference events and join results; every use in this class checks it for null
     * first.
     */
    public ConfUiStub mUIStub;

    /**
     * Written only by setCallerId, which does nothing while there is no instance.
     */
    private String mCallerId;

    /**
     * Bit flags taken from info.getState() on join; raiseHand tests bit 256 to choose state 5.
     */
    public int confState;

    /**
     * Read through isIncoming; when it is set, a successful join tells the UI stub that the
     * conference status changed.
     */
    public boolean inComing;

    /**
     * 入会超时任务
     */
    private Runnable joinConferenceTimeoutRunnable = new DispatchRunnable3(this, 5);

    /**
     * 用于会议话题存储
     */
    private List<String> topicList;

    /**
     * Static, so the listener outlives any single conference until the setter replaces it.
     */
    private static MeetingMemberStateListener mMeetingMemberStateListener;
    /**
     * Filled from info.getStartTime() only while empty, so a second join keeps the first recorded
     * value.
     */
    private String realStartTime;
    /**
     * Stores the given activity as the static member-state listener and replaces any earlier one.
     */
    public static void setMeetingMemberStateListener(NewAVDConfActivity listener) {
        mMeetingMemberStateListener = listener;
    }

    /**
     * Topic text from info.getConfTopic(); topicList is cleared at the same moment so the two do
     * not disagree.
     */
    public String topics;
    /**
     * Reset to 0 as soon as any join result arrives, whether it succeeded or failed.
     */
    public int joiningTag;

    /**
     * 最大发言人数
     */
    public int maxSpokesMembers;

    /**
     * Holds only the clock part of the create or reserve time. For example, a value ending in "
     * 09:30:00" becomes "09:30" (after the first space, up to the last colon).
     */
    private String startTime;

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

    public int recordingState;
    public static void setGroupMaxNum(int groupMaxNum) {
        instance.groupMaxNum = groupMaxNum;
    }

    /**
     * True whenever the registry holds any entry under the key "conf", whatever its content.
     */
    public static boolean hasConfData() {
        return ConfSessionRegistry.get("conf") != null;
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
                for (Object o2 : getMemberList()) {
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
        if (SdkFacade.getConferenceManager() == null || members == null || members.size() == 0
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
            int deviceType = member.getDeviceType();
            account.setDeviceType(deviceType);
            account.setRoleId(-1);
            info.setMember(account);
            info.setAppData("");
            list.add(info);
        }

        // Null members are skipped above, so the SDK call happens only when at least one real
        // member remains; the result goes to an InviteResultListener bound to confId.
        if (!list.isEmpty()) {
            SdkFacade.getConferenceManager().inviteMembers(list, confId, 1, "",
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
            int serverMode = AppConstants.serverMode;
            ConfFileApi api = BaseRequestService.getRetrofit().create(ConfFileApi.class);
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
        if (SdkFacade.getConferenceManager() == null) return;
        ECAccountInfo accountInfo = toAccountInfo(user);
        SdkFacade.getConferenceManager().setMemberRole(accountInfo, role, listener);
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
    public String shareUrl;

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
            boolean flagged = hasFlag(getSelfMember().getFlags(), 131072);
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
            ConferenceService.publishVoiceInConference2(state, new CompositeHelper(12));
        } else {
            // Only the state-5 path mutes the local microphone, and only when the RTC manager and
            // its engine both exist.
            if (state == 5) {
                if (SdkFacade.getRtcManager() != null && SdkFacade.getRtcManager().getV3RtcEngine() != null) {
                    SdkFacade.getRtcManager().getV3RtcEngine().setAudioMicEnabled(false);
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
    public static void quitConference3(String meetingNo, Emitter emitter) {
        SdkFacade.getConferenceManager().quitConference(meetingNo, new ConferenceQuitCallback(emitter));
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

        ApiRequestHelper.requestOrderAction(1, null, null, null, new Callback<HttpResponseBody>() {
            @Override
            public void onResponse(Call<HttpResponseBody> httpResponseBodyCall, Response<HttpResponseBody> responseBodyResponse) {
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
            public void onFailure(Call<HttpResponseBody> httpResponseBodyCall, Throwable t) {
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

            applyConfFlags(info.getState(), false);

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
                stub.onJoinConfResult(error.errorCode, isJoined);
            }
        } else if (instance != null && instance.mUIStub != null) {
            RecordingManager.getInstance().stopRecording();
            boolean isJoined = false;
            if (error.errorCode == 200) {
                isJoined = true;
            }
            AppLog.log("ConferenceService" + "会议加入成功 22 isJoined:" + isJoined );
            ConfUiStub stubInstance = instance.mUIStub;
            stubInstance.onJoinConfResult(error.errorCode, isJoined);
        }


    }
}
