/*
 * Holds the state of the conference the client is in and turns each SDK conference notification
 * into changes to that state, the member roster in mMembers, dialogs, toasts and broadcasts, and
 * at most one numeric event. onReceivedConferenceNotification first filters: most notifications
 * are ignored while joiningTag is 1, and the rest must also pass a UI-stub and conference-id
 * check. It then branches on the notification subtype, and each branch may set msgtype, a data
 * string and a list of affected accounts. At the end, a msgtype other than -1 goes to both
 * mUIStub.onConferenceEvent and the ConfEventListener, so a branch that returns early skips that
 * dispatch. Many branches read and write through the static instance rather than this, so instance
 * must be assigned before any notification arrives.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.conference.ECConferenceCancelInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceCmdNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceDeleteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceExtendNotification;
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
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfCallDialogOfMeeting;
import com.yuntongxun.plugin.conference.view.activity.ConfUpdateListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.core.AlertDialogBuilder;
import app.core.AppContextHolder;
import app.core.AppLog;
import app.core.BackwardSupportUtil;
import core.ConfChangeListener;
import app.core.ConfCommandInfo;
import core.ConfEventBus;
import app.core.ConfEventCodes;
import core.ConfEventListener;
import app.core.ConfLayout;
import core.ConfLogger;
import core.ConfRefreshEvent;
import app.core.ConfStateSender;
import app.core.ConfUiStub;
import app.core.ConfWhiteboardInfo;
import core.ConferenceConfig;
import app.core.ConferenceUtils;
import app.core.DateUtil;
import app.core.MeetingLog;
import core.MeetingMemberStateListener;
import app.core.MiscUtils;
import app.core.SharedHelpers;
import core.StringUtils2;
import core.ToastUtil;
import app.core.WhiteboardSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared conference state with mostly public mutable fields; UI code and the notification handler
 * read and write them directly, with no locking shown.
 */
public class ConferenceService {

    /**
     * Static reference that the handler dereferences in most branches without a null check; it
     * also keeps a UI stub reachable from a static field, which is why the lint warning is
     * suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private static ConferenceService instance;
    /**
     * Field form of the local member, read directly only in the all-mute-off branch; every other
     * branch resolves the local member through getSelfMember() instead.
     */
    private NetMeetingMember self;
    /**
     * Compared against a delete notification's conferenceId to decide whether the current meeting
     * was deleted; also used as confId in the outgoing action-12 command and when parsing a
     * layout.
     */
    public String mMeetingNo;//会议号

    private String startTime;
    /**
     * Taken from update notifications with action 55, both before and inside the joiningTag check.
     */
    private String realStartTime;
    /**
     * Replaced by an extend notification's next end time, and by action-58 updates that carry both
     * a start and an end time.
     */
    public String confEndTime;
    /**
     * Stores whatever CommonUtils.minutesBetween returns for the start and end strings of an
     * action-58 update; otherwise it keeps its earlier value.
     */
    public long confDuration;
    /**
     * Overwritten, together with confJoinState and mediaType, from the notification whenever an
     * all-mute on or off update arrives.
     */
    public int confState;
    public int confJoinState;
    /**
     * Tested with hasFlag(joinState, 4) to decide the isOpenVideo argument in the MoreChange and
     * OpenSpeak branches.
     */
    private int joinState;
    /**
     * Starts at 1; the value 105 stops the "talk later" button of the camera prompt from sending
     * its reply command.
     */
    public int mediaType = 1;
    public String confName;
    /**
     * Created lazily on the first remote camera request and then reused, so one dialog instance
     * serves all later requests.
     */
    private AlertDialogBuilder alertDialog;
    /**
     * Set to true or false only when the screen-share open or close notification names the local
     * member.
     */
    public boolean selfShare;
    /**
     * 是否加入会议状态 1 表示正在加入会议 0 没有操作
     **/
    public int joiningTag;
    /**
     * When 1, the camera prompt shows a different message and its OK button closes the conference
     * instead of publishing video.
     */
    public int provincialMode;

    /**
     * Decides how StopPublish and PublishVideo member notifications are treated: if false they
     * become direct video close or open events; if true they go through updateMemberState.
     */
    public boolean isGridConference;

    public ConfLayout confLayout;


    /**
     * -1 until an update with action 49 supplies a limit.
     */
    public int maxMembers = -1;

    //查询会议时的标记
    private String queryConfTag;
    //当会议被取消时的会议号
    private String cancelConfTag;

    /**
     * Receives the same msgtype as the UI stub, but gets the affected accounts as the original
     * list instead of an array.
     */
    private ConfEventListener listener;

    /**
     * Always cast to ConfUpdateListener before use, so any object assigned here must implement
     * that type.
     */
    private ConfChangeListener changeListener;

    /**
     * Must be non-null for most notifications to pass the filter; several branches also call it
     * through instance without a further check.
     */
    public ConfUiStub mUIStub;

    /**
     * Local roster; entries are matched against SDK ECAccountInfo values with
     * NetMeetingMember.equals, and may be null, which every loop skips.
     */
    public ArrayList<NetMeetingMember> mMembers = new ArrayList<NetMeetingMember>();

    /**
     * Epoch milliseconds parsed from a live-start update, reset to -1 when the live stream stops.
     */
    public long confLiveStartTime;
    public int confLiveState;
    /**
     * Static; when non-null it enables extra media-action logging, and in the OpenSpeak branch it
     * is cast to NewAVDConfActivity, so it must be that activity.
     */
    private static MeetingMemberStateListener mMeetingMemberStateListener;
    /**
     * True between whiteboard start (action 33) and stop (action 32) updates; decides whether a
     * new room first clears the current share.
     */
    public boolean isShareWbss;
    public String chatGroupId;
    /**
     * Set to 1 by actions 111 and 123, 0 by 112 and 2 by 122.
     */
    public int recordingState = 0;
    public int screenSharingState = 0; // 0 没有屏幕共享 1有屏幕共享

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
            // These four types only cause a broadcast asking the conference list to refresh in
            // this first chain; their real handling happens in the second chain further down.
            if (notification instanceof ECConferenceCancelInviteNotification || notification instanceof ECConferenceKickOutNotification
                    || notification instanceof ECConferenceJoinNotification || notification instanceof ECConferenceDeleteNotification) {
                //会议成员或会议变化  发送站内广播刷新会议列表
                AppLog.log("会议的通知消息  111");
                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
            } else if (notification instanceof ECConferenceJoinNotification) {
                AppLog.log("会议的通知消息  ECConferenceJoinNotification");
                ECConferenceJoinNotification join = (ECConferenceJoinNotification) notification;
                List<ECConferenceMemberInfo> list = join.getMembersList();
                if (changeListener != null) {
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
                        ConfEventBus.getDefault().post(new ConfRefreshEvent());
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
                List<ECAccountInfo> speakingMembers = new ArrayList<ECAccountInfo>();
                if (notification instanceof ECConferenceJoinNotification) {//加入会议通知
                    AppLog.log("会议的通知消息  ECConferenceJoinNotification");
                    msgtype = ConfEventCodes.VAR_JOIN;
                    List<ECConferenceMemberInfo> membersList = ((ECConferenceJoinNotification) notification).getMembersList();
                    // The roster update is skipped for an empty list, and the loop below then adds
                    // no accounts either.
                    if (membersList != null && membersList.size() > 0) {
                        instance.mUIStub.updateMembers(membersList, false);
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
                                mUIStub.showMessage(new MeetingLog(chatGroupId, AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_exit, m.getDisplayName())));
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
                    if (instance != null && instance.mUIStub != null && instance.mUIStub.isSpeakingEnabled()) {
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
                        if (ConferenceConfig.SHOW_PRIVATE_ROOMS_TIPS && delete.getAction()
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
                                        mUIStub.showMessage(new MeetingLog(AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_remove, m.getDisplayName())));
                                        mUIStub.showMessage(new MeetingLog(chatGroupId, AppContextHolder.getLocalizedContext().getString(R.string.phone_msg_exit, m.getDisplayName())));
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
                                    NetMeetingMember master = getMemberByAccount(member);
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
                                            service.applyMemberState(state, m, null, memberInfoNotification.getAction(), false);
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
                                NetMeetingMember offMember = getMemberByAccount(member);
                                // An unknown account still yields VAR_DISCONNECT, but no roster
                                // entry is marked OFF_LINE and no message is shown.
                                if (offMember != null) {
                                    offMember.type = NetMeetingMember.Type.OFF_LINE;
                                    instance.mUIStub.showMessage(new MeetingLog(offMember.getDisplayName() + AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_media_disconnected_by_moderator)));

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
                                ConferenceUtils.setAllVideoClosed(getInstance().getConfId(), false);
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
                                                final NetMeetingMember beInvitedMembers = getMemberByAccount(operator);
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
                                                            boolean val = ConferenceUtils.isValidMember(member1);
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
                                                    ConferenceService.sendConfCommand(cmdJson.toString(), beInvitedTempMembers);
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
                                        peekInstance().mUIStub.closeConference();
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
                                ConferenceUtils.setAllVideoClosed(getInstance().getConfId(), true);
                            }
                            stopCapture(false);
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_CloseSpeak) {
                            // Host mute and unmute change the local speak state and show a toast,
                            // but leave msgtype at -1, so no event is dispatched.
                            setSpeakState(false, null);
                            instance.mUIStub.showToast(AppContextHolder.getLocalizedContext().getString(R.string.you_have_been_muted_by_the_host));
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlMediaAction_OpenSpeak) {
                            setSpeakState(true, null);
                            instance.mUIStub.showToast(AppContextHolder.getLocalizedContext().getString(R.string.You_have_been_silenced_by_the_host));
                        } else if (action == ECConferenceEnums.ECControlMediaAction.ECControlAction_ApplyPublishVoiceByModerator) {
                            // An apply-to-speak request from the moderator opens UI dialog 77 and
                            // produces no event.
                            instance.mUIStub.showDialog(77, null);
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
                        if (accountID.equals(((ECConferenceMemberInfo) invited.getMembers().get(i)).getMember().getAccountId())) {
                            invitee = ((ECConferenceMemberInfo) invited.getMembers().get(i)).getMember();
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
                                mUIStub.showMessage(new MeetingLog(inviteeTemp.getDisplayName() + memberStateText));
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
                            instance.mUIStub.showToast(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_host_open_mute));
                            ConferenceUtils.setAllMuted(getInstance().getConfId(), true);
                        }
                        instance.mUIStub.showMessage(new MeetingLog(instance.chatGroupId, AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_mute)));
                        msgtype = 18672;
                        // Mute updates also refresh mediaType, confState and confJoinState from
                        // the notification.
                        instance.mediaType = item.getMediaType();
                        instance.confState = item.getState();
                        instance.confJoinState = item.getJoinState();

                    } else if (item.getAction() == 3) {//关闭全员静音
                        // This role check reads the self field rather than getSelfMember().
                        if (self.getRole() != 111) {
                            instance.mUIStub.showToast(AppContextHolder.getLocalizedContext().getString(R.string.yhc_close_all_mute));
                        }
                        instance.mUIStub.showToast(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_host_close_mute));
                        instance.mUIStub.showMessage(new MeetingLog(instance.chatGroupId, AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_close_mute)));
                        // Unlike the mute-on branch, the all-muted flag is cleared for every role.
                        ConferenceUtils.setAllMuted(getInstance().getConfId(), false);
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
                                            getListener(ConferenceService.this).onEvent(val, null);
                                        }
                                    }
                                }, 300);
                                return;
                            }
                            // When a room is active but not marked as shared, its state is sent
                            // for the current session room before the new room launches.
                            if (!instance.isShareWbss && SharedHelpers.queryStatus() != -1) {
                                ConfStateSender.sendState(WhiteboardSession.getInstance().getRoomId(), null);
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
                            ConfStateSender.sendState(WhiteboardSession.getInstance().getRoomId(), null);
                            WhiteboardSession.getInstance().reset();
                        }
                    } else if (item.getAction() == 53) {
                        // Action 53 hands the state value to applyConfFlags and sets no event.
                        applyConfFlags(item.getState(), true);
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
                            instance.mUIStub.showToast(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_become_main_position,
                                            instance.confLayout.getMainVenue() == null ? "" :
                                                    (TextUtils.isEmpty(instance.confLayout.getMainVenue().getDisplayName()) ?
                                                            instance.confLayout.getMainVenue().getAccountId() :
                                                            instance.confLayout.getMainVenue().getDisplayName())));
                            msgtype = 18669;
                        } else {
                            instance.mUIStub.showToast(AppContextHolder.getLocalizedContext().getString(R.string.yhc_main_venue_cancelled));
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
                        ECAccountInfo answerMember = ((ECConferenceMemberInfo) cancel.getAnswerMembers().get(0)).getMember();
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
                        listener.onEvent(msgtype, speakingMembers);
                    }
                }

            }
        }
    }
}
