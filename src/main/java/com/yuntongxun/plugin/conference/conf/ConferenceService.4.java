/*
 * Runs one conference session through an SDK conference manager reached via the static ecCapacity
 * holder, with one shared static instance carrying the session state. Capture start and stop
 * publish or cancel local media and report outcomes to the UI stub; both count attempts in one
 * shared retry counter. Media-control results update the all-mute flag and push text to the UI
 * stub and the member action listener. Recording, list and history queries, member video requests
 * and whiteboard sharing each build a request object, check that the manager exists, and hand
 * results back through callbacks. Most helpers read the shared instance directly, so it and
 * ecCapacity must be set first.
 */
package com.yuntongxun.plugin.conference.conf;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceCondition;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceVideoInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtil;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.connect_hardware.avtivity.YHCControlDeviceActivity;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import java.util.Date;
import java.util.List;
import app.core.ActionResultCallback;
import app.core.AppContextHolder;
import app.core.AppLog;
import app.core.CancelVideoListener;
import core.ConcatHelper;
import app.core.ConfApiPaths;
import core.ConfLog;
import app.core.ConfUiStub;
import app.core.ConfWhiteboardInfo;
import core.ConferenceApi;
import core.ConferenceEvent;
import core.ConferenceListener;
import core.ConferenceManagerHolder;
import core.ConferenceQueryRequest;
import app.core.ConferenceUtils;
import app.core.DensityUtils;
import core.LogHelper;
import core.MembersActionListener;
import core.MembersResponseCallback;
import core.MembersResultCallback;
import core.RecordRequest;
import core.RecordStartCallback;
import core.RecordStopCallback;
import core.RequestConfig;
import core.StartRecordListener;
import core.StringUtil;
import core.TextHelper;
import core.ToastUtil;
import app.core.WhiteboardSession;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds per-session state in instance fields, while nearly all behaviour is in static methods that
 * reach that state through the static instance field.
 */
public class ConferenceService {
    /**
     * Every SDK call goes through getManager(), which can return null, so almost every method
     * checks it first and reports a failure code or returns early.
     */
    private static ConferenceManagerHolder ecCapacity;
    @SuppressLint("StaticFieldLeak")
    private static ConferenceService instance;
    /**
     * Incremented by getElapsedSeconds each time the computed elapsed time is negative.
     */
    private static int durationTag;
    /**
     * Last amended value in milliseconds, always durationTag * 1000 at the moment it is written.
     */
    private static long amendTime;
    private String cancelConfTag;
    private ECAccountInfo confHost;
    private boolean isAllMute;
    private ConferenceListener listener;
    private ECTextureViewRenderer mCaptureView;
    public String mMeetingNo;
    /**
     * Attempt counter shared by startCapture and stopCapture: each attempt adds one, and the call
     * that finds it at 3 resets it to 0 and reports failure instead of trying again.
     */
    private int mRetryCounts;
    public ConfUiStub mUIStub;
    public MembersActionListener membersActionListener;
    /**
     * -1 means no offset is known; getElapsedSeconds returns 0 until this is positive.
     */
    public long mDuration = -1L;
    /**
     * Set back to 0 whenever startCapture creates a new capture view.
     */
    public int usedCamaraIndex = 0;

    /**
     * Builds the user-data JSON string for a call. Conference types 19 and 20 return at once with
     * only a confType key, ignoring flags and confInfo. Otherwise voipType is chosen in order:
     * "video" when isFlagSet(flags, 4) holds, else "groupVoice" for type 17, else "voice"; flags=4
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
            object.put("voipType", isFlagSet(flags, 4) ? "video" : confType == 17 ? "groupVoice" : "voice");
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
        ConfLog.logTagged("ConferenceService", "startCapture");
        ConferenceService instance = ConferenceService.instance;
        if (instance != null) {
            if (!openVoice && !openVideo) {
                AppLog.log("ConferenceServicevideo & voice all close ");
                ConfUiStub mUIStub = ConferenceService.instance.mUIStub;
                if (mUIStub != null) {
                    mUIStub.onConferenceEvent(ConferenceEvent.VAR_CAPTURE_STOP, "donot");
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
                        mUIStub.onConferenceEvent(ConferenceEvent.VAR_CAPTURE_START, "fail");
                        return;
                    }
                } else {
                    mRetryCounts++;
                    instance.mRetryCounts = mRetryCounts;
                    // A missing manager counts as a failed start, but the incremented counter is
                    // kept.
                    if (ecCapacity.getManager() == null) {
                        ConfUiStub mUIStub = ConferenceService.instance.mUIStub;
                        if (mUIStub != null) {
                            mUIStub.onConferenceEvent(ConferenceEvent.VAR_CAPTURE_START, "fail");
                            return;
                        }
                    } else {
                        // Voice is published before video, and it is published even when the video
                        // path later returns early.
                        if (openVoice) {
                            publishVoice(0, null);
                        }
                        ECConferenceManager manager = ecCapacity.getManager();
                        ConfLog.logFormatted("ConferenceService", "publishVideo isOpenVideo:%b, isSelf:%b", openVideo, isSelf);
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
                    mUIStub.onAllMuteChanged(allMute);
                }
                if (ConferenceService.instance.membersActionListener != null) {
                    switch (action) {
                        // Opening speech for everyone lifts all-mute, so it maps to the
                        // yhc_close_all_mute text, and CloseSpeak maps to yhc_open_all_mute.
                        case ECControlMediaAction_OpenSpeak:
                            {
                                MembersActionListener membersActionListener = ConferenceService.instance.membersActionListener;
                                if (membersActionListener != null) {
                                    membersActionListener.onActionMessage(
                                            AppContextHolder.getLocalizedContext().getString(R.string.yhc_close_all_mute));
                                    return;
                                }
                                break;
                            }
                        case ECControlMediaAction_CloseSpeak:
                            {
                                MembersActionListener membersActionListener = ConferenceService.instance.membersActionListener;
                                if (membersActionListener != null) {
                                    membersActionListener.onActionMessage(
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
                            ConferenceService.instance.mUIStub.showMessage(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_close_mute_success));
                            MembersActionListener membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onActionMessage(
                                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_close_mute_success));
                                return;
                            }
                            break;
                        }
                    case ECControlMediaAction_CloseSpeak:
                        {
                            ConferenceService.instance.mUIStub.showMessage(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_mute_success));
                            MembersActionListener membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onActionMessage(
                                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_open_mute_success));
                                return;
                            }
                            break;
                        }
                    case ECControlMediaAction_StopPublish:
                        {
                            ConferenceService.instance.mUIStub.showMessage(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_lose_video_success));
                            MembersActionListener membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onActionMessage(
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
                            ConferenceService.instance.mUIStub.showMessage(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_wait_open_video));
                            MembersActionListener membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onActionMessage(
                                        AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_wait_open_video));
                                return;
                            }
                            break;
                        }
                    case ECControlAction_ApplyPublishVoiceByModerator:
                        {
                            ConferenceService.instance.mUIStub.showMessage(
                                    AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_roll_call));
                            MembersActionListener membersActionListener = ConferenceService.instance.membersActionListener;
                            if (membersActionListener != null) {
                                membersActionListener.onActionMessage(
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
                    mUIStub.showMessage(AppContextHolder.getLocalizedContext().getString(R.string.yhc_control_action_fail_str));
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
    public static void startConferenceRecord(StartRecordListener recordListener) {
        if (ConferenceService.ecCapacity.getManager() == null) {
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
        ConferenceManagerHolder ecCapacity = ConferenceService.ecCapacity;
        String path = ConfApiPaths.RECORD_START;
        RecordStartCallback callback = new RecordStartCallback(1, recordListener);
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
        if (ecCapacity.getManager() != null && !TextHelper.isNullOrEmpty(account)) {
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
            if (!StringUtil.isEmpty(beginTime)) {
                condition.setCreateTimeBegin(beginTime);
            }
            if (!StringUtil.isEmpty(endTime)) {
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
            ecCapacity.getManager().getConferenceListWithCondition(condition, filterInfo, listener);
            return;
        }
        ECError error = new ECError();
        error.errorCode = 404;
        ConfLog.logTagged("ConferenceService", "getConferenceListByAccount manager or userid is null");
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
        if (ecCapacity.getManager() != null && member != null && !member.equals(getSelfMember())) {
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
            int result = ecCapacity.getManager().requestMemberVideoSSRC(videoInfo);
            // The UI is told the member's frame changed only when the request returns 0 and
            // updateView is true. Code 171557 is returned as 0 without that notification.
            if (result == 0 && updateView) {
                onMemberVideoFrameChanged(member, true);
            } else if (result == 171557) {
                result = 0;
            }
            ConfLog.logVerboseFormatted("ConferenceService",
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
    public static void onJoinTimeout(ConferenceService service) {
        Log.i("ConferenceService", "\u5f31\u7f51\u4e0b\uff0c\u52a0\u5165\u4f1a\u8bae\u8d85\u65f6");
        ConferenceService instance = ConferenceService.instance;
        if (instance != null) {
            ConfUiStub mUIStub = instance.mUIStub;
            if (mUIStub != null) {
                mUIStub.onJoinStateChanged(1001, false);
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
                if (StringUtil.isEmpty(confHost.getUserName())) {
                    NetMeetingMember member = getMemberByAccount(ConferenceService.instance.confHost);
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
        ConfLog.logDebug("stop record json is " + json);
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
        if (ecCapacity.getManager() != null && !StringUtil.isEmpty(instance.mMeetingNo)) {
            ConfWhiteboardInfo wbInfo = WhiteboardSession.getInstance().getWhiteboardInfo();
            ConfLog.logFormatted("ConferenceService", "startShareWbss wbInfo:%s", wbInfo);
            ECConferenceManager manager = ecCapacity.getManager();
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
    public static void queryConfMembers(List members, String meetingNo, String tag, MembersResultCallback callback) {
        MembersResponseCallback responseCallback = new MembersResponseCallback(callback);
        int requestFlag = RequestConfig.flag;
        ConferenceApi api = BaseRequestService.getRetrofit().create(ConferenceApi.class);
        ConferenceQueryRequest request = new ConferenceQueryRequest(Integer.valueOf(3), null, meetingNo, tag, members);
        request.setQueryType(1);
        api.queryMembers(request, AppMgr.getUserId()).enqueue(responseCallback);
    }

    /**
     * True only for account types 1, 2, 4, 5, 7 and 8; a null member or empty account gives false.
     */
    public static boolean isPublishTypeMember(NetMeetingMember member) {
        if (member != null && !StringUtil.isEmpty(member.getAccount())) {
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
                mUIStub.onConferenceEvent(ConferenceEvent.VAR_CAPTURE_STOP, "fail");
                return;
            }
        } else {
            mRetryCounts++;
            instance.mRetryCounts = mRetryCounts;
            if (ecCapacity.getManager() != null) {
                ecCapacity.getManager().cancelVideoInConference(ConferenceService.instance.mMeetingNo,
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
                mUIStub.onConferenceEvent(ConferenceEvent.VAR_CAPTURE_STOP, "fail");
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
        if (member != null && !StringUtil.isEmpty(member.getAccount())) {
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
        if (ConferenceService.ecCapacity.getManager() == null) {
            callBack.onActionResult(400);
            return;
        }
        RecordRequest request = new RecordRequest();
        request.setMeetingNo(getInstance().mMeetingNo);
        request.initStop();
        String data = ConferenceUtils.toJson(request);
        ConcatHelper.logConcat("startConferenceRecord data is ", data, "ConferenceService");
        ConferenceManagerHolder ecCapacity = ConferenceService.ecCapacity;
        String path = ConfApiPaths.RECORD_STOP;
        RecordStopCallback callback = new RecordStopCallback(1, callBack);
        ecCapacity.sendRequest(path, data, callback);
    }

    public static ConferenceListener getListener(ConferenceService service) {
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
        if (ecCapacity.getManager() == null) {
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
        ecCapacity.getManager().getHistoryConferenceListWithCondition(beginDate, endDate, -1,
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
        if (ecCapacity.getManager() != null && !TextHelper.isNullOrEmpty(confId)) {
            ECConferenceFilterInfo filter = new ECConferenceFilterInfo();
            filter.setNumber(0);
            filter.setSize(100);
            filter.setReturnDuplicate(returnDuplicate);
            ecCapacity.getManager().getHistoryMemberListOfConference(confId, "", -1, filter, listener);
        }
    }

    /**
     * A null member or empty account counts as out of the conference (true), while
     * isPublishTypeMember and isVideoPublishing return false for the same input.
     */
    public static boolean isMemberOutOfConf(NetMeetingMember member) {
        if (member != null && !StringUtil.isEmpty(member.getAccount())) {
            return isOutOfConfType(member.getAccountType());
        }
        return true;
    }
}
