/*
 * Receives conference callbacks and events and turns them into log lines, plus a few effects on
 * the hosting activity, its top bar and its bottom control bar. Most callbacks only log. The real
 * work is done in two places. updateSelfUi pushes one member's mic and video flags into both the
 * RTC engine and the bars. exitConference tears the meeting down and finishes the activity, and
 * the delete, reject, cancel, exit and disconnect events all route through it. State shared
 * between methods is the activity reference (cleared by releaseActivity), the fragment set after
 * construction, the delay-sheet dialog and joinTime. Several paths use mActivity without a null
 * check, so events that reach them need it still set.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.MyBroadcastReceiver;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.helper.ConferenceViewController;
import com.yuntongxun.plugin.conference.view.activity.YHCConfProcessDetailActivity;
import com.yuntongxun.plugin.conference.view.ui.ConfControlBar;
import com.yuntongxun.plugin.conference.view.ui.TeleInActionTopBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.webrtc.VideoFrame;

/**
 * Implements ConfUiStub, so every method here is invoked by the conference layer rather than by
 * the activity itself.
 */
public final class ConferenceViewDelegate implements ConfUiStub {
    /**
     * Prefix prepended to every AppLog line, so all output from this delegate can be filtered
     * together.
     */
    private static final String TAG = "类名：IConferenceViewDelegate 方法名：";
    private NewAVDConfActivity mActivity;
    private TeleInActionTopBar mConfTopBar;
    private ConfControlBar mConfBottomBar;
    private ConferenceViewController mConferenceViewController;
    private NewAVDConfFragment mConfFragment;
    /**
     * Cleared on the delete, reject-invite and cancel-invite paths just before exitConference
     * runs.
     */
    private boolean isHandUp = false;
    public boolean canSwitch = true;

    private FloatSmallMovableWindowHelper mFloatSmallMovableWindowHelper;

    /**
     * Only stores references; the fragment is attached afterwards through setConfFragment, so
     * mConfFragment stays null until then.
     */
    public ConferenceViewDelegate(NewAVDConfActivity activity,
                                  TeleInActionTopBar confTopBar,
                                  ConfControlBar bottomBar,
                                  ConferenceViewController conferenceViewController,
                                  FloatSmallMovableWindowHelper floatSmallMovableWindowHelper) {
        this.mActivity = activity;
        this.mConfTopBar = confTopBar;
        this.mConfBottomBar = bottomBar;
        mConferenceViewController = conferenceViewController;
        mFloatSmallMovableWindowHelper = floatSmallMovableWindowHelper;
    }


    /**
     * Only logs; the 18636 branch of onConferenceEvent calls it once per reported account with
     * that member's t() value.
     */
    @Override
    public final void onShowAlertDialog(int tips, String strTag) {
        AppLog.log(TAG + "onShowAlertDialog -> type:" + tips + " name:" + strTag);
    }

    @Override
    public final void onUpdateConference(int error) {
        AppLog.log(TAG + "onUpdateConference -> type:" + error);
    }

    @Override
    public final void handlerReceiveShareMsg(int type, int status, String user) {
        AppLog.log(TAG + "handlerReceiveShareMsg -> who:" + user + " callType:" + type +
                " eventType:" + status);
    }

    /**
     * The self UI is refreshed whether success is true or false; setBarsClickable is only invoked while an
     * activity is still attached.
     */
    @Override
    public final void onJoinMeeting(int error, boolean success) {
        AppLog.log(TAG + "入会成功 onJoinMeeting -> success:" + success + "  errorCode:" + error);
        if (success) {
            joinTime = System.currentTimeMillis();
        }
        updateSelfUi();
        if (mActivity != null) {
            mActivity.setBarsClickable();
        }
    }

    @Override
    public final void onShowPostingDialog(int tips) {
        AppLog.log(TAG + "onShowPostingDialog -> tips:" + tips + " canDis:true");
        mActivity.dismissDialog();
    }

    @Override
    public final void onUpdateMute(boolean flag) {
        AppLog.log(TAG + "onUpdateMute ->  isAllMute:" + flag);
    }

    @Override
    public final void onExitCurrentRoom() {
        AppLog.log(TAG + "onExitCurrentRoom -> ");
    }

    @Override
    public final void onMeetingMsg(String string) {
        AppLog.log(TAG + "onMeetingMsg -> string:" + string);
    }

    /**
     * After this, getContext returns null and the null-guarded paths (onJoinMeeting,
     * onDismissPostingDialog) become no-ops.
     */
    public final void releaseActivity() {
        if (mActivity != null) {
            mActivity = null;
        }
    }

    /**
     * Order matters: j2 runs first, then isExitIng is raised before e1, so from that point the
     * disconnect branch of onConferenceEvent skips its per-member exit handling. The activity is
     * finished only if it is not already finishing, which keeps repeated exit events from
     * finishing it twice.
     */
    public final void exitConference() {
        // Requires mActivity non-null at the finish step below, so this must not be reached after
        // releaseActivity.
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().stopScreenShare();
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isExitIng = true;
        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().destroyConference();
        if (!mActivity.isFinishing()) {
            mActivity.finish();
        }
    }

    /**
     * Logs only; both list and the result of X() are dereferenced for size, so neither may be
     * null.
     */
    @Override
    public final void onUpdataMeetingMembers(List list, boolean isQuery) {
        ArrayList activeMembers = com.yuntongxun.plugin.conference.conf.ConferenceService.getVisibleMembers();
        AppLog.log(TAG + "onUpdataMeetingMembers -> success:true  isQuery:" + isQuery
                + " list:" + list.size() + " activeMembers:" + activeMembers.size());
    }

    @Override
    public final void onPrepareCreate() {
        AppLog.log(TAG + "onPrepareCreate 准备创建 -> ");
    }

    @Override
    public final void setCaptureView(ECTextureViewRenderer view) {
        AppLog.log(TAG + "setCaptureView -> view:" + view);
    }

    @Override
    public final void onUpdateHandFree(boolean is) {
        AppLog.log(TAG + "onUpdateHandFree 免提 -> state:" + is);
    }

    /**
     * Returns the hosting activity as the Context; null once releaseActivity has run.
     */
    @Override
    public final Context getContext() {
        return mActivity;
    }


    /**
     * Gives onConferenceEvent access to the fragment; it is only null-checked in the 18674 branch.
     */
    public final void setConfFragment(NewAVDConfFragment confFragment) {
        mConfFragment = confFragment;
    }

    /**
     * Reads one member from K1() and fans its two flags out so the engine and the UI always agree.
     * d() drives both the bottom bar's mute state and setAudioMicEnabled. z() drives local video,
     * the bottom bar's video state and, inverted, the top bar's e call. For example, d()=true and
     * z()=false gives mic on, local video off, top bar e(true) and bottom video false. K1() must
     * not return null here, because member is dereferenced without a check.
     */
    public final void updateSelfUi() {
        NetMeetingMember member = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
        mConfTopBar.setInMeeting(com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference());
        mConfTopBar.setCamaraVisible(!member.isVideoOpen());
        mConfBottomBar.setMuteState(member.canSpeak());

        // The engine is fetched on every call rather than cached, so each refresh acts on whatever
        // engine the setup manager currently holds.
        V3Media engine = ECDevice.getECVoIPSetupManager().getV3RtcEngine();
        boolean canSpeaker = member.canSpeak();
        boolean frameActivated = member.isVideoOpen();
        engine.setAudioMicEnabled(canSpeaker);
        engine.setLocalVideoEnabled(frameActivated);
        mConfBottomBar.setVideoState(frameActivated);
        // The handsfree indicator comes from C0(), independent of the member flags above.
        boolean state = com.yuntongxun.plugin.conference.conf.ConferenceService.isSpeakerOn();
        AppLog.log(TAG + "updateSelf -> 更新自身UI canSpeaker:" + canSpeaker + " frameActivated:" + frameActivated
                + " speakerStatus:" + state);
        mConfTopBar.setHandsfreeState(state);
    }

    /**
     * Always answers false; the member count is read only for the log line.
     */
    @Override
    public final boolean memberCanSwitch() {
        ArrayList<NetMeetingMember> visibleMembers = com.yuntongxun.plugin.conference.conf.ConferenceService.getVisibleMembers();
        AppLog.log(TAG + "memberCanSwitch -> activeMembers:" + visibleMembers.size());
        return false;
    }

    /**
     * Null-guarded counterpart of onShowPostingDialog, safe to receive after the activity is
     * released.
     */
    @Override
    public final void onDismissPostingDialog() {
        AppLog.log(TAG + "onDisPostingDialog -> ");
        if (mActivity != null) {
            mActivity.dismissDialog();
        }
    }

    /**
     * Logging only; the second value printed is the literal true, not the success argument.
     */
    @Override
    public final void obtainVideoFrameChange(NetMeetingMember member, boolean success) {
        AppLog.log(TAG + " -> obtainVideoFrameChange  in：" + success + "  success：" + true);
    }

    /**
     * Frame callbacks are logged without touching the frame, so no rendering happens in this
     * delegate.
     */
    @Override
    public void onRemoteVideoFrameEvent(String account, ECDeviceType deviceType, VideoFrame videoFrame) {
        AppLog.log(TAG + "onRemoteVideoFrameEvent -> uri:" + account + " type:" + deviceType + "  视频数据frame");
    }

    @Override
    public void onSelfVideoFrameEvent(String account, VideoFrame videoFrame) {
        AppLog.log(TAG + "onSelfVideoFrameEvent -> uri:" + account + "  自己的视频数据frame");
    }

    @Override
    public final void onRemoteSourceChanged(NetMeetingMember member, boolean success) {
        AppLog.log(TAG + "onRemoteSourceChanged -> in：" + success + " member:");
    }

    @Override
    public final void onExitProvincialMode() {
        AppLog.log(TAG + "onExitProvincialMode -> ");
    }

    @Override
    public final void onUpdateConfLog(MeetingLog Log) {
        AppLog.log(TAG + "onUpdateConfLog -> conferenceLog:" + Log);
    }


    /**
     * Logs to both AppLog and Logger6 with separate timestamps, then hands success to the
     * activity's onConferenceStatusChanged; mActivity must be set.
     */
    @Override
    public final void onCreateConference(boolean success) {
        AppLog.log(TAG + "onCreateConference ->   success：" + success + " time is " + System.currentTimeMillis());
        Logger6.logDebugTagged(TAG, "onCreateMeeting 创建会议 : " + success + " time is " + System.currentTimeMillis());
        mActivity.onConferenceStatusChanged(success);
    }

    /**
     * Static helper used by many event branches. It first logs the member that u0 maps each passed
     * account to, then logs every member in the w0() list. With no infos only the list is logged,
     * and a null list is skipped.
     */
    public static void logEventMembers(String tag, ECAccountInfo... infos) {
        for (ECAccountInfo info : infos) {
            NetMeetingMember memberUser = com.yuntongxun.plugin.conference.conf.ConferenceService.findMemberByAccount(info);
            AppLog.log(TAG + "前who ->【" + tag + "】memberUser:" + memberUser.toString());
        }
        ArrayList<NetMeetingMember> members = com.yuntongxun.plugin.conference.conf.ConferenceService.getMembers();
        if (members != null) {
            for (NetMeetingMember member : members) {
                AppLog.log(TAG + "【" + tag + "】member:" + member.toString());
            }
        }
    }

    /**
     * Forwards with an empty eventInfo, so events arriving through this overload take the
     * empty-info paths below; in particular, 18644 shows the countdown toast instead of opening
     * the delay sheet.
     */
    @Override
    public void onConferenceEvent(int event, ECAccountInfo... infos) {
        AppLog.log(TAG + "onConferenceEvent 2 ->   event：" + event);
        onConferenceEvent(event, "", infos);
    }

    /**
     * One if-else chain on the event code. Each code runs exactly one branch, and codes not listed
     * fall through silently. infos is read for length before any branch, so it must be non-null
     * (varargs give an empty array when none are passed).
     */
    @Override
    public void onConferenceEvent(int event, String eventInfo, ECAccountInfo... infos) {
        AppLog.log(TAG + "onConferenceEvent 1 ->  event：" + event);
        AppLog.log(TAG + "conferenceEventHandle -> ConferenceEvent  eventInfo:" + eventInfo + " infos数量:" + infos.length);
        // Initialization only refreshes the self UI; no member lists are touched.
        if (event == ConfEventCodes.VAR_CONFERENCE_INIT) {
            AppLog.log(TAG + "conferenceEventHandle -> 会议初始化成功");
            updateSelfUi();
        } else if (event == ConfEventCodes.VAR_CAPTURE_START) {
            AppLog.log(TAG + "conferenceEventHandle -> 某人开启视频");
            // Guards infos[0] so an event with no accounts still refreshes the UI.
            if (infos.length > 0) {
                AppLog.log(TAG + "conferenceEventHandle -> 某人开启视频 who:" + infos[0].getAccountId());
            }
            updateSelfUi();
        } else if (event == ConfEventCodes.VAR_CAPTURE_STOP) {
            //该事件不使用
            AppLog.log(TAG + "conferenceEventHandle -> 某人关闭视频");
        } else if (event == ConfEventCodes.VAR_RE_INVITE) {
            AppLog.log(TAG + "conferenceEventHandle -> 邀请某人加入会议");
        } else if (event == ConfEventCodes.VAR_JOIN) {
            AppLog.log(TAG + "conferenceEventHandle -> 某人加入会议");
        } else if (event == ConfEventCodes.VAR_EXIT) {
            // 退出会议事件
            AppLog.log(TAG + "conferenceEventHandle -> 某人退出会议");
            // Scans the accounts and ends the meeting on the first whose id equals AppMgr.getUserId(). The
            // break keeps exitConference to a single call even if that id appears twice. Each
            // getAccountId must be non-null for equals.
            if (infos.length > 0) {
                for (ECAccountInfo info : infos) {
                    AppLog.log(TAG + "conferenceEventHandle -> 某人退出会议 who:" + info.getAccountId());
                    if (info.getAccountId().equals(AppMgr.getUserId())) {
                        exitConference();
                        break;
                    }
                }
            }
        } else if (event == ConfEventCodes.VAR_DELETE) {
            // Deletion always exits, regardless of who is listed in infos; the ringtone is stopped
            // first so it cannot outlive the activity.
            AppLog.log(TAG + "conferenceEventHandle -> 会议被解散");
            ToastUtil.showMessage("会议已解散");
            isHandUp = false;
            RingtonePlayer.getInstance().stop();
            exitConference();
        } else if (event == ConfEventCodes.VAR_REMOVE_MEMBER) {
            AppLog.log(TAG + "conferenceEventHandle -> 成员被移除会议");
        } else if (event == ConfEventCodes.VAR_SPEAK_OPT) {
            AppLog.log(TAG + "conferenceEventHandle -> 成员被禁言");
            // The listener is cast to YHCConfProcessDetailActivity before dispatchConferenceEvent is called, so any
            // non-null listener must be of that type or the cast throws.
            if (ConferenceManager.getInstance().issueSummaryDocChangeListener != null) {
                ((YHCConfProcessDetailActivity) ConferenceManager.getInstance().issueSummaryDocChangeListener).dispatchConferenceEvent(event, eventInfo, infos);
            }
            if (event == ConfEventCodes.VAR_ISSUE_CHANGER) {
                if (!TextUtils.isEmpty(eventInfo)) {
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().topics = eventInfo;
                }
            }
            // The UI is refreshed after the listener has been told, so the listener sees the event
            // before the bars change.
            this.updateSelfUi();
        } else if (event == ConfEventCodes.VAR_REJECT_INVITE) {
            // 拒绝入会
            AppLog.log(TAG + "conferenceEventHandle -> 拒绝入会");
            // A finishing activity returns early, which also guards the getString and exit calls
            // below.
            if (mActivity.isFinishing()) return;
            for (ECAccountInfo info : infos) {
                // Only entries matching AppMgr.getUserId() act, and only while this device is not in the
                // conference yet; each matching entry unregisters the ringtone receiver and exits.
                if (info.getAccountId().equals(AppMgr.getUserId()) && !com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
                    if (info.getDeviceType() != null &&
                            (info.getDeviceType() != com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember().getDeviceType()
                                    && info.getDeviceType() != ECDeviceType.UN_KNOW)) {
                        ToastUtil.showStringRes(R.string.yhc_str_rejected_other);
                    } else {
                        ToastUtil.showStringRes(R.string.yhc_str_rejected);
                    }
                    RingtonePlayer.getInstance().unregisterReceiver(MyBroadcastReceiver.getInstance());
                    isHandUp = false;
                    exitConference();
                }
            }
        } else if (event == ConfEventCodes.VAR_VIDEO_FRAME_ACTION) {
            // Logs and dumps members through logEventMembers; no UI is updated for frame actions.
            AppLog.log(TAG + "conferenceEventHandle -> 视频图像更新");
            if (infos.length > 0) {
                AppLog.log(TAG + "conferenceEventHandle -> 视频图像更新 who:" + infos[0].getAccountId());
            }
            logEventMembers("视频图像更新", infos);

        } else if (event == ConfEventCodes.VAR_VIDEO_PERMISSION) {
            AppLog.log(TAG + "conferenceEventHandle -> 视频权限异常");
        } else if (event == ConfEventCodes.VAR_VIDEO_OPEN_ACTION) {
            AppLog.log(TAG + "conferenceEventHandle -> 视频图像打开");
            // Same forward-then-refresh sequence as the speak-option branch: listener first, then
            // the self UI.
            if (ConferenceManager.getInstance().issueSummaryDocChangeListener != null) {
                ((YHCConfProcessDetailActivity) ConferenceManager.getInstance().issueSummaryDocChangeListener).dispatchConferenceEvent(event, eventInfo, infos);
            }
            if (event == ConfEventCodes.VAR_ISSUE_CHANGER) {
                if (!TextUtils.isEmpty(eventInfo)) {
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().topics = eventInfo;
                }
            }
            this.updateSelfUi();

        } else if (event == ConfEventCodes.VAR_VIDEO_ClOSE_ACTION) {
            AppLog.log(TAG + "conferenceEventHandle -> 视频图像关闭");
            // Mirrors the video-open branch; closing and opening are handled identically here.
            if (ConferenceManager.getInstance().issueSummaryDocChangeListener != null) {
                ((YHCConfProcessDetailActivity) ConferenceManager.getInstance().issueSummaryDocChangeListener).dispatchConferenceEvent(event, eventInfo, infos);
            }
            if (event == ConfEventCodes.VAR_ISSUE_CHANGER) {
                if (!TextUtils.isEmpty(eventInfo)) {
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().topics = eventInfo;
                }
            }
            this.updateSelfUi();
        } else if (event == ConfEventCodes.VAR_CUT || event == ConfEventCodes.VAR_DISCONNECT) {
            AppLog.log(TAG + "conferenceEventHandle -> 音频会议断开");
            // A CUT arriving within 30 s of joinTime is ignored. For example, a CUT 10 000 ms
            // after join gives 10 000 < 30 000 and returns, while one after 40 000 ms proceeds.
            // joinTime must be positive for the guard to apply, and DISCONNECT never takes this
            // early return.
            if (event == ConfEventCodes.VAR_CUT && joinTime > 0 && System.currentTimeMillis() - joinTime < 30 * 1000) {
                AppLog.log(TAG + " -> ConfEventCodes.VAR_CUT but not exit");
                return;
            }
            // K1() is null-checked here, unlike in updateSelfUi.
            NetMeetingMember memberUser = com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember();
            if (memberUser != null) {
                for (ECAccountInfo info : infos) {
                    // isExitIng, raised by exitConference, makes later disconnect events for the
                    // same member do nothing.
                    if (!com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isExitIng) {
                        // Both the account id and the device type must match, so the same account
                        // on another device type does not end this session.
                        if (memberUser.getAccount().equals(info.getAccountId()) && memberUser.getDeviceType() == info.getDeviceType()) {
                            String memberDisconnected = mActivity.getString(R.string.yhc_str_media_disconnected);
                            if (event == ConfEventCodes.VAR_DISCONNECT) {
                                memberDisconnected = mActivity.getString(R.string.yhc_str_media_disconnected_by_moderator);
                            }
                            ToastUtil.showInfo(memberDisconnected);
                            // DISCONNECT tears down through e1, while CUT goes through W(true,
                            // null); either way exitConference follows, and the break stops after
                            // the first match.
                            if (event == ConfEventCodes.VAR_DISCONNECT) {
                                com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().destroyConference();
                            } else {
                                com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().endConference(true, null);
                            }
                            exitConference();
                            break;
                        }
                    }
                }
            }
        } else if (event == ConfEventCodes.VAR_SPEAKING_MEMBER) {
            AppLog.log(TAG + "conferenceEventHandle -> 某人正在讲话");
            logEventMembers("某人正在讲话", infos);

        } else if (event == ConfEventCodes.VAR_SET_ROLE) {
            AppLog.log(TAG + "conferenceEventHandle -> 设置会议角色");
            // Role changes use the same listener forward and UI refresh as the issue-change
            // branch.
            if (ConferenceManager.getInstance().issueSummaryDocChangeListener != null) {
                ((YHCConfProcessDetailActivity) ConferenceManager.getInstance().issueSummaryDocChangeListener).dispatchConferenceEvent(event, eventInfo, infos);
            }
            if (event == ConfEventCodes.VAR_ISSUE_CHANGER) {
                if (!TextUtils.isEmpty(eventInfo)) {
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().topics = eventInfo;
                }
            }
            this.updateSelfUi();
        } else if (event == ConfEventCodes.VAR_UPDATE_USER_INFO) {
            AppLog.log(TAG + "conferenceEventHandle -> 更新会议成员信息");
        } else if (event == ConfEventCodes.VAR_EXIT_SELF) {
            AppLog.log(TAG + "conferenceEventHandle -> 自己退出会议");
            // Exits unconditionally; the accounts in infos are not inspected.
            exitConference();
        } else if (event == ConfEventCodes.VAR_MEDIA_JOIN) {
            AppLog.log(TAG + "conferenceEventHandle -> 某人真正加入音频会议");
            // Logs only; joining media does not refresh the self UI.
            logEventMembers("某人真正加入音频会议", infos);
        } else if (event == ConfEventCodes.VAR_WBSS_LOCK) {
            AppLog.log(TAG + "conferenceEventHandle -> 主持人打开白板加锁");
        } else if (event == ConfEventCodes.VAR_CONF_REPORT) {
            AppLog.log(TAG + "conferenceEventHandle -> VAR_CONF_REPORT 这个是什么意思？");
        } else if (event == ConfEventCodes.VAR_START_SHARE_WBSS) {
            AppLog.log(TAG + "conferenceEventHandle ->  开启共享");
        } else if (event == ConfEventCodes.VAR_STOP_SHARE_WBSS) {
            AppLog.log(TAG + "conferenceEventHandle ->  关闭共享");
            // Acts only when the activity holds no conference fragment (that fragment handles the
            // stop itself): it clears isShareWbss and, unless queryStatus reports -1, sends a state
            // message for the whiteboard room id with a null payload.
            if (mActivity.getNewAVDConfFragment() == null) {
                com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isShareWbss = (false);
                if (SharedHelpers.queryStatus() != -1) {
                    ConfStateSender.send(
                            WhiteboardSession.getInstance().getRoomId(),
                            null
                    );
                }
            }

        } else if (event == ConfEventCodes.VAR_ISSUE_CHANGER) {
            AppLog.log(TAG + "conferenceEventHandle ->  会议议题变更");
            // The listener is told first; a non-empty eventInfo then replaces topics, while an
            // empty one keeps the previous topics; the bars refresh last.
            if (ConferenceManager.getInstance().issueSummaryDocChangeListener != null) {
                ((YHCConfProcessDetailActivity) ConferenceManager.getInstance().issueSummaryDocChangeListener).dispatchConferenceEvent(event, eventInfo, infos);
            }
            if (event == ConfEventCodes.VAR_ISSUE_CHANGER) {
                if (!TextUtils.isEmpty(eventInfo)) {
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().topics = eventInfo;
                }
            }
            this.updateSelfUi();
        } else if (event == ConfEventCodes.VAR_STOP_SCREEN_SHARE) {
            AppLog.log(TAG + "conferenceEventHandle ->  停止桌面共享");
        } else if (event == ConfEventCodes.VAR_START_SCREEN_SHARE) {
            AppLog.log(TAG + "conferenceEventHandle ->  开启桌面共享");
        } else if (event == ConfEventCodes.VAR_CANCEL_INVITE) {
            // Another terminal took the call, so this one shows a notice, stops listening for
            // ringtone broadcasts and exits.
            AppLog.log(TAG + "conferenceEventHandle ->  多终端  其他终端已经加入会议 当前终端关闭邀请页面");
            ToastUtil.showStringRes(R.string.yhc_str_other_answered);
            RingtonePlayer.getInstance().unregisterReceiver(MyBroadcastReceiver.getInstance());
            isHandUp = false;
            exitConference();
        } else if (event == ConfEventCodes.VAR_STATR_CONF_LIVE) {
            AppLog.log(TAG + "conferenceEventHandle ->  开始直播");
        } else if (event == ConfEventCodes.VAR_STOP_CONF_LIVE) {
            AppLog.log(TAG + "conferenceEventHandle ->  停止直播");
        } else if (event == ConfEventCodes.VAR_MEMBER_REQUEST_TO_SPOKES) {
            AppLog.log(TAG + "conferenceEventHandle ->  成员申请成为发言人");
        } else if (event == ConfEventCodes.VAR_MODERATOR_ACCEPT_TO_SPOKES) {
            AppLog.log(TAG + "conferenceEventHandle ->  主持人同意自己成为发言人");
        } else if (event == ConfEventCodes.VAR_MODERATOR_Stop_Publish_SPOKES) {
            AppLog.log(TAG + "conferenceEventHandle ->  主持人取消成员的发言人角色");
        } else if (event == ConfEventCodes.VAR_ABOUT_SPOKES_EVENT) {
            // The only spokes-related code that changes UI; the specific spokes events above only
            // log.
            AppLog.log(TAG + "conferenceEventHandle ->  和举手发言点名相关事件总称");
            this.updateSelfUi();
        } else if (event == 18635) {
            AppLog.log(TAG + "conferenceEventHandle ->  主持人点名");
        } else if (event == 18636) {
            AppLog.log(TAG + "conferenceEventHandle ->  成员拒绝开启视频");
            // One alert call per reported account; since onShowAlertDialog only logs, this branch
            // produces log lines only.
            for (ECAccountInfo pInfo : infos) {
                onShowAlertDialog(18636, com.yuntongxun.plugin.conference.conf.ConferenceService.findMemberByAccount(pInfo).getDisplayName());
            }
        } else if (event == 18637) {
            AppLog.log(TAG + "conferenceEventHandle ->  会议文件库文件发生改变");
        } else if (event == 18638) {
            AppLog.log(TAG + "conferenceEventHandle ->  硬件控制者权限被抢夺");
        } else if (event == 18639) {
            AppLog.log(TAG + "conferenceEventHandle ->  会议人数发生变化");
            // Member-count changes log the full member list through logEventMembers.
            logEventMembers("会议人数发生变化", infos);
        } else if (event == 18642) {
            AppLog.log(TAG + "conferenceEventHandle ->  开始会议录制");
        } else if (event == 18643) {
            AppLog.log(TAG + "conferenceEventHandle ->  停止会议录制");
        } else if (event == 18644) {
            AppLog.log(TAG + "conferenceEventHandle ->  会议延时");
            // Nothing happens unless T0() is true.
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
                if (TextUtils.isEmpty(eventInfo)) {
                    // An empty eventInfo shows a toast built from the yhc_countdown string instead
                    // of the sheet.
                    ToastUtil.showInfo(mActivity.getString(R.string.yhc_countdown, "${strTag}"));
                } else {
                    // The current time is formatted as yyyy-MM-dd HH:mm:ss and passed with
                    // eventInfo to TimeHelper.diffMinutes. Only a positive result opens a new sheet; zero or negative
                    // does nothing.
                    String todayTimes = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(new Date(System.currentTimeMillis()));
                    int delay = TimeHelper.diffMinutes(todayTimes, eventInfo);
                    if (delay > 0) {
                        // Each positive result replaces the stored dialog reference; the previous
                        // sheet is not dismissed here.
                        mAvdConfDialog = new DelaySheetDialog();
                        mAvdConfDialog.showDelaySheet(mActivity, delay);
                        // 15 s countdown with 1 s ticks bound to the delay sheet
                        new DelaySheetCountDown(mAvdConfDialog, 15000, 1000).start();
                    }
                }
            }
        } else if (event == 18646) {
            AppLog.log(TAG + "conferenceEventHandle ->  暂停会议录制");
        } else if (event == 18647) {
            AppLog.log(TAG + "conferenceEventHandle ->  恢复会议录制");
        } else if (event == 18648) {
            AppLog.log(TAG + "conferenceEventHandle ->  成员关闭摄像头");
        } else if (event == 18649) {
            AppLog.log(TAG + "conferenceEventHandle ->  成员打开摄像头");
        } else if (event == 18650) {
            AppLog.log(TAG + "conferenceEventHandle ->  订阅视频");
        } else if (event == 18651) {
            AppLog.log(TAG + "conferenceEventHandle ->  取消订阅视频");
        } else if (event == 18652) {
            // Rendering, member-join, voice-activity, member-exit and user-state events only dump
            // member lists for diagnostics.
            AppLog.log(TAG + "conferenceEventHandle ->  渲染视频");
            logEventMembers("渲染视频", infos);
        } else if (event == 18653) {
            AppLog.log(TAG + "conferenceEventHandle ->  成员加入会议");
            logEventMembers("成员加入会议", infos);
        } else if (event == 18654) {
            AppLog.log(TAG + "conferenceEventHandle ->  开启视频");
        } else if (event == 18655) {
            AppLog.log(TAG + "conferenceEventHandle ->  关闭视频");
        } else if (event == 18656) {
            AppLog.log(TAG + "conferenceEventHandle ->  开启麦克风");
        } else if (event == 18657) {
            AppLog.log(TAG + "conferenceEventHandle ->  关闭麦克风");
        } else if (event == 18658) {
            AppLog.log(TAG + "conferenceEventHandle ->  成员退出会议");
            logEventMembers("成员退出会议", infos);
        } else if (event == 18659) {
            AppLog.log(TAG + "conferenceEventHandle ->  关闭共享");
        } else if (event == 18661) {
            AppLog.log(TAG + "conferenceEventHandle ->  渲染共享");
        } else if (event == 18662) {
            AppLog.log(TAG + "conferenceEventHandle ->  停止渲染共享");
        } else if (event == 18663) {
            AppLog.log(TAG + "conferenceEventHandle ->  语音激励");
            logEventMembers("语音激励", infos);
        } else if (event == 18664) {
            AppLog.log(TAG + "conferenceEventHandle ->  成员断开");
        } else if (event == 18665) {
            AppLog.log(TAG + "conferenceEventHandle ->  用户状态");
            logEventMembers("用户状态", infos);
        } else if (event == 18666) {
            AppLog.log(TAG + "conferenceEventHandle ->  叁体SDK 状态");
        } else if (event == 18667) {
            AppLog.log(TAG + "conferenceEventHandle ->  成员改名");
        } else if (event == 18668) {
            AppLog.log(TAG + "conferenceEventHandle ->  取消静音");
        } else if (event == 18669) {
            AppLog.log(TAG + "conferenceEventHandle ->  layout 主会场改变");
        } else if (event == 18670) {
            AppLog.log(TAG + "conferenceEventHandle ->  设置主会场");
        } else if (event == 18671) {
            AppLog.log(TAG + "conferenceEventHandle ->  取消主会场");
        } else if (event == 18672) {
            AppLog.log(TAG + "conferenceEventHandle ->  开启全体静音");
        } else if (event == 18673) {
            AppLog.log(TAG + "conferenceEventHandle ->  解除全体静音");
        } else if (event == 18674) {
            // Refreshes the self UI and dismisses the activity's dialog, so mActivity must be set.
            // It then checks the w0() list: null raises a diagnostic toast, while a non-empty list
            // logs its size.
            AppLog.log(TAG + "conferenceEventHandle ->  某人开启语音 activeMembers:" + com.yuntongxun.plugin.conference.conf.ConferenceService.getVisibleMembers().size());
            this.updateSelfUi();
            mActivity.dismissDialog();
            ArrayList<NetMeetingMember> activeMembers = com.yuntongxun.plugin.conference.conf.ConferenceService.getVisibleMembers();
            ArrayList<NetMeetingMember> member = com.yuntongxun.plugin.conference.conf.ConferenceService.getMembers();
            if (member != null) {
                if (member.size() > 0) {
                    AppLog.log(TAG + "conferenceEventHandle -> 更新adapter列表，成员数量:" + member.size());
                    if (mConfFragment != null) {
                        member.size();
                    }

                }
            } else {
                ToastUtil.showInfo("conferenceEventHandle -> activeMembers is null 请排查");
            }
            // Members are logged last, after the UI and dialog changes have been made.
            logEventMembers("某人开启语音", infos);
        } else if (event == 18675) {
            AppLog.log(TAG + "conferenceEventHandle ->  会议主持人要求关闭屏幕共享");
            // Shows the notice and calls j2, the same first step exitConference takes, but the
            // meeting itself is not left.
            ToastUtil.showStringRes(R.string.yhc_close_screen_share);
            com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().stopScreenShare();

        } else if (event == 18676) {
            AppLog.log(TAG + "conferenceEventHandle ->  会议倒计时通知");
        } else if (event == 84) {
            // Codes 84, 85, 80 and 78 only refresh the self UI.
            updateSelfUi();
        } else if (event == 85) {
            updateSelfUi();
        } else if (event == 80) {
            updateSelfUi();
        } else if (event == 78) {
            updateSelfUi();
        }

    }

    /**
     * Holds the most recent delay sheet created by the 18644 branch; it stays null until a
     * positive delay arrives.
     */
    private DelaySheetDialog mAvdConfDialog;

    /**
     * Start time used by the 30-second CUT guard; while it is 0 the guard never applies, because
     * the check requires joinTime > 0.
     */
    private long joinTime = 0;
}
