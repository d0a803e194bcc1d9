/*
 * Wraps the conference SDK manager, reached through the static ecCapacity helper, to create, join,
 * leave and dissolve conferences, set the main-venue layout, and turn media-control and whiteboard
 * events into UI messages. Results go out through toasts, the mUIStub UI stub and listener fields
 * that fire once. Request data comes from the static singleton instance (member list, topics, room
 * id, media type, meeting number, file ids) and from the static settings confMode, autoClose and
 * moderator. A successful create with autoJoiner records the host and meeting number, transfers
 * pending files if any, and then joins. Most methods read instance rather than this, so the
 * singleton and ecCapacity must both be set before any call.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.util.Log;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceJoinInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.conference.bean.ConfType;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.activity.ConfUpdateListener;
import java.util.HashMap;
import java.util.List;
import app.core.ECConferenceHelper;
import app.core.StringCallback2;
import app.core.AppContextHolder;
import app.core.ToastUtil;
import app.core.ConferenceInfoListener2;
import app.core.StringUtils2;
import app.core.ConferenceUtils;
import app.core.ConfWhiteboardInfo;
import app.core.AppConfig3;
import app.core.AppLog;
import app.core.ConfDeleteCallback;
import app.core.JsonSerializer;
import app.core.ResetTask;
import app.core.ConferenceListener;
import app.core.ConfApiPaths;
import app.core.MeetingLog;
import app.core.BackwardSupportUtil;
import app.core.ConfUiStub;
import app.core.WhiteboardSession;
import app.core.Logger6;
import app.core.ActionResultCallback;
import app.core.ConfChangeListener;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会议业务封装
 */
public class ConferenceService {

    /**
     * Topic list sent with every create request, always read from the singleton.
     */
    private List<String> topicList;
    /**
     * Host account; created lazily after a successful create. endConference treats null as "quit
     * only", and the whiteboard handler matches it by account id and device type.
     */
    private ECAccountInfo confHost;
    /**
     * Local member, compared by reference in applyMediaControl to tell the user that they became a
     * speaker.
     */
    private NetMeetingMember self;
    private ConfType confType = ConfType.Start;
    private ConferenceListener listener;
    private ConfChangeListener changeListener;

    /**
     * Serialized by buildMembersJson into the member JSON passed to createConference.
     */
    public List<YHCConfMember> YHCConfMember_list;
    private ECConferenceInviteNotification inviteNotification;

    private boolean isConfBuilder = false;

    /**
     * The lint warning is suppressed because the static singleton keeps the UI stub, and the stub
     * may hold UI objects.
     */
    @SuppressLint("StaticFieldLeak")
    private static ConferenceService instance;

    public ConfUiStub mUIStub;

    /**
     * getConferenceManager() returning null means the SDK cannot be used; each entry point checks
     * for it and fails or logs instead of sending a request.
     */
    private static ECConferenceHelper ecCapacity;

    /**
     * Posted on the UI thread 10 seconds before each join request is sent.
     */
    private Runnable joinConferenceTimeoutRunnable = new ResetTask(this, 5);

    /**
     * Fires once per create attempt, on early failure or in the SDK callback, and is then set to
     * null so the next attempt needs a new listener.
     */
    public ConferenceInfoListener2 createConfResultListener;
    /**
     * Receives the localized tip text built from the setConfLayout result.
     */
    public StringCallback2 membersActionListener;
    public String mMeetingNo;//会议ID
    public String creatorName;//创建者昵称

    /**
     * Source conference for transferFiles when pending fileIds are copied into a newly created
     * meeting.
     */
    public String lastConfId;//上场会议id

    /**
     * Sent as an empty string when unset.
     */
    private String confRoomId;//白板房间ID

    /**
     * When not null, a successful auto-join create transfers these files before it joins.
     */
    public List<String> fileIds;//文件id列表

    /**
     * Passed unchanged to both createConference and joinConference.
     */
    public int mediaType = 1;

    //会议配置
    private static int confMode;
    /**
     * autoClose, moderator and confMode are static and go unchanged into every createConference
     * call.
     */
    private static int autoClose;
    private static String moderator;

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
                instance.mUIStub.showCreateResult(false);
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
            conferenceInfo.setAppData(buildConfJson(duration, scheduleMem, confInfo));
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
        if (confInfo != null && !StringUtils2.isEmpty(confInfo.getChatGroupId())) {
            conferenceInfo.setChatGroupId(confInfo.getChatGroupId());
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
                                    transferFiles(peekInstance().lastConfId, peekInstance().fileIds, peekInstance().mMeetingNo, new ActionResultCallback() {
                                        @Override
                                        public void onActionResult(int reason) {
                                            joinConferenceSimple(conferenceInfo.getConferenceId(), null, getSelfJoinState(peekInstance()), null);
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
                        peekInstance().mUIStub.showCreateResult(error.errorCode == 200);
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
        NetMeetingMember member = getMemberByAccount(userId);
        if (member != null) {
            // The role is copied only when it is positive, so an event carrying 0 keeps the
            // member's current role.
            if (userId.getRoleId() > 0) {
                member.setRoleId(userId.getRoleId());
            }
            // Member state is updated before any tip, so the UI shows the new state when the tip
            // appears.
            applyMemberState(deviceId, member, "", null, false);
            if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceByModerator) {
                // A rejection by the moderator is shown only to the rejected member. Here the
                // check uses equals on getSelfMember().
                if (getSelfMember().equals(member)) {
                    instance.mUIStub.showTip(new MeetingLog(AppContextHolder.getLocalizedContext().getString(R.string
                        .yhc_str_host_refuse_you_speak)));
                }
            } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_RejectPublishVoiceBySelf) {
                // A member declining to speak is reported only when the local user is moderator.
                if (isSelfModerator()) {
                    instance.mUIStub.showTip(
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
                instance.mUIStub.showTip(tc1);
            } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceByModerator) {
                // 主持人请求发言时不提示
            } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceBySelf
                || action == ECConferenceEnums.ECControlMediaAction.ECControlAction_AcceptPublishVoiceByModerator) {
                // An accepted speaker shows as a message when it is the local member, by reference
                // equality with self, and as a named tip to everyone else.
                if (self == member) {
                    instance.mUIStub.showMessage(AppContextHolder.getLocalizedContext().getString(R.string
                        .yhc_str_you_become_speak));
                } else {
                    instance.mUIStub.showTip(new MeetingLog(AppContextHolder.getLocalizedContext().getString(
                        com.yuntongxun.plugin.common.R.string.yhc_str_attendee)
                        + member.getDisplayName() + AppContextHolder.getLocalizedContext().getString(R.string
                        .yhc_str_become_speak)));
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
                jsonObject.put("MainVenue", member.getAccountId() + ConferenceUtils.getDeviceTypeCode(member.getMemberId()));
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
                            tips = success ? AppContextHolder.getLocalizedContext().getString(R.string
                                .ytx_conf_set_main_venue_success) : AppContextHolder
                                .getLocalizedContext().getString(R.string
                                    .ytx_conf_set_main_venue_failure);
                        } else {
                            tips = success ? AppContextHolder.getLocalizedContext().getString(R.string
                                .ytx_conf_cancel_main_venue_success) : AppContextHolder
                                .getLocalizedContext().getString(R.string
                                    .ytx_conf_cancel_main_venue_failure);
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
        if (!StringUtils2.isEmpty(wbInfo.getUserName())) {
            instance.mUIStub.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_launch_wbss_share,
                wbInfo.getUserName()));
        }
        if (member != null && instance.mUIStub != null) {
            instance.mUIStub.showMessage(StringUtils2.isEmpty(member.getDisplayName()) ? "" : AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_launch_wbss_share, member.getDisplayName()));
            // The host tip needs both account id and device type to match confHost. Anyone else
            // gets a named tip, or an empty one if there is no display name.
            if (confHost != null && wbInfo.getUserId().equals(confHost.getAccountId()) && wbInfo.getDeviceType() == confHost.getDeviceType()) {
                instance.mUIStub.showTip(new MeetingLog(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_host_launch_wbss_share)));
            } else {
                instance.mUIStub.showTip(new MeetingLog(StringUtils2.isEmpty(member.getDisplayName()) ? "" : AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_launch_wbss_share, member.getDisplayName())));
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
            quitConference2(instance.mMeetingNo, callback);
        } else {
            ecCapacity.setEndFlag(true);
            endMeeting(instance.mMeetingNo, true, callback);
        }
    }

    public void setListener(ConferenceListener listener) {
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
                stub.showLoadingText(R.string.yh_join_ing);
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
            (error, info) -> onJoinConferenceResult(this, callback, meetingNo, deviceUserId, error, info));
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

}
