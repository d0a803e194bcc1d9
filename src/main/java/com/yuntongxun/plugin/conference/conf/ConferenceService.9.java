/*
 * Tracks one conference on a single static ConferenceService and drives its life cycle: entering
 * through startConference or onUICreate, screen sharing, member and role updates, leaving, and
 * teardown. Nearly every method reads and writes the shared static instance rather than this, so
 * each caller sees the same meeting number, member list and flags. Leaving runs
 * quitConferenceInternal, which calls the leave on a background executor, then reacts on the main
 * scheduler and calls destroyConference to reset every field. resetConference does a shorter reset
 * that skips the held-call checks. Screen sharing goes through both the RTC engine from ecCapacity
 * and the conference manager.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

import io.reactivex.internal.schedulers.ExecutorScheduler;
import java.util.ArrayList;
import java.util.List;
import app.core.ExecutorHolder;
import app.core.Observer3;
import app.core.EcCapacity;
import app.core.AppContextHolder;
import app.core.VoipSmallWindow2;
import app.core.ViewCallbackDispatcher;
import app.core.StringUtils2;
import app.core.ConferenceUtils;
import app.core.AppConfig;
import app.core.BackgroundExecutor;
import app.core.ConferenceManager;
import app.core.ConfLayout;
import app.core.AppConfig3;
import app.core.Scheduler3;
import app.core.AppLog;
import app.core.RecordingManager;
import app.core.SharedHelpers;
import app.core.AlertDialogBuilder;
import app.core.ConfIntentFactory;
import app.core.ToastUtil2;
import app.core.SchedulerHolder;
import app.core.ConfEventCodes;
import app.core.MainSchedulers;
import app.core.Observable2;
import app.core.DispatchRunnable3;
import app.core.MeetingLog;
import app.core.BackwardSupportUtil;
import app.core.ConfUiStub;
import app.core.Logger6;
import app.core.Disposable2;
import app.core.ActionResultCallback;

/**
 * Static helpers and the singleton share one state object, so changing a field here changes it for
 * every screen using the service.
 */
public class ConferenceService {

    /**
     * Static and dereferenced without a null check in teardown, screen sharing and quitting, so it
     * must be assigned before any of those run.
     */
    private static EcCapacity ecCapacity;
    /**
     * Static desktop-share identifiers, cleared together by both destroyConference and
     * resetConference.
     */
    public static String pcShareId;
    public static ECDeviceType pcShareType;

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
                instance.releaseVideoViews();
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
            instance.releaseVideoViews();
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
                notifyMemberChanged(role, member, null, mediaAction, false);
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
            boolean isHaveScreenSharing = hasScreenSharing();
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
                stub.onJoinStart();
            }
            createConference(confId, iccid, adaptertype2, conerenceType, true, groupId, params, info, isOpenScreen);
        }
    }

    /**
     * Static rather than per-instance; both reset methods set it back to -1.
     */
    private static int durationTag;
    private static final String TAG = "ConferenceService";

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
            createConference(mcuIp, mcuPort, adaptertype1, adaptertype2, false, playAudioFile, video, confInfo, isOpenScreen);
        }

    }


    /**
     * Created only in onUICreate when useAudioDeviceSelector is true; null otherwise, which is why
     * both reset methods check it.
     */
    private RoomAudioDeviceEvent roomAudioDeviceEvent;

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
            instance.notifyMemberChanged(status, member, "", null, false);
            // only the first matching member is handled
            if (member.isOnline() && confHost.getRoleId() == 2) {
                AppLog.log("ConferenceServiceupdateRole 创建会议主持人");
                instance.confHost = confHost;
                isSelf = AppMgr.getUserId().equals(member.getAccountId());
                String hostName = isSelf ? "您" : member.getUserName();
                instance.mUIStub.appendLog(new MeetingLog(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_become_host, hostName)));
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

    private List<String> topicList;
    public String topics;
    public boolean isShareWbss;
    private String realStartTime;
    public String confName;
    public String shareUrl;

    public int confLiveState;
    public String chatGroupId;
    public List<String> fileIds;
    public String lastConfId;
    /**
     * -1 means no limit has been received; both reset methods restore it.
     */
    public int maxMembers = -1;
    public int maxSpokesMembers;
    public int modeDisplay = 1;
    public int recordingState;
    private boolean isAllMute;
    public int lockState;
    public long confLiveStartTime;
    public int mediaType = 1;
    public int requesConfImLayout = 1;
    public boolean selfShare;
    public List<String> telNums;

    public boolean canRaiseHands = false;
    public String mMeetingNo;

    private boolean isOpenVideoOfHost = false;
    public int wbShareState;
    private AlertDialogBuilder alertDialog;
    private List<MeetingLog> logList;

    /**
     * Single shared service state. Most methods, including instance methods, act on this field
     * rather than on this.
     */
    @SuppressLint("StaticFieldLeak")
    private static ConferenceService instance;

    private String confRoomId;
    public List<YHCConfMember> YHCConfMember_list;
    /**
     * Starts as an empty list; the reset methods clear it rather than setting it to null.
     */
    public ArrayList<NetMeetingMember> mMembers = new ArrayList<>();
    public String playerUrls;
    private String mCallId;
    public boolean isExitIng;
    private boolean useAudioDeviceSelector = false;

    public ConfLayout confLayout;
    public ConfUiStub mUIStub;
    public VoipSmallWindow2 mVoipSmallWindow;

    public int wbOperateState;
    private int selfJoinState;

    /**
     * Built with this service and 5. It is cancelled in destroyConference only when no call is
     * held.
     */
    private Runnable joinConferenceTimeoutRunnable = new DispatchRunnable3(this, 5);
    private boolean allowOutCall;

    private NetMeetingMember self;

    public int usedCamaraIndex = 0;

    public int screenSharingState;
    public int wbSharingState;
    public String speakingMember;
    private String startTime;
    public long mDuration = -1;
    public int joiningTag;
    public boolean inComing;

    public boolean orientation_landscape = true;

    public int orientation = 0;

    public int provincialMode = 0;

    public int pageTagOrientation = 0;

    private int mRetryCounts;

    private ECAccountInfo confHost;
    private ECConferenceInviteNotification inviteNotification;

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
        BackgroundExecutor executor = ExecutorHolder.getExecutor();
        Scheduler3 scheduler = SchedulerHolder.SCHEDULER;
        // The Observable emits the leave result code as an Integer; subscribing starts the request
        // on the executor and delivers results on the main thread.
        Observable2.create(new ViewCallbackDispatcher(confId, 7))
                .subscribeOn(new ExecutorScheduler(executor))
                .observeOn(MainSchedulers.get())
                .subscribe(new Observer3<Integer>() {
                    @Override
                    public void onSubscribe(Disposable2 d) {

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
                                    ConferenceService.peekInstance().mUIStub.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_exit_meeting_fail));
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

    /**
     * Initialised to 0 and returned by getGroupMaxNum.
     */
    private int groupMaxNum = 0;


}
