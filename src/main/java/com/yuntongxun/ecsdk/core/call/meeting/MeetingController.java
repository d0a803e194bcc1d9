/*
 * Maps the meeting-manager API onto a remote meeting service and turns the service's asynchronous
 * answers back into listener calls. Most request methods check their input, call the service and
 * wrap its answer in a RetValueSerialNumber. If CallBackMgr accepts an entry keyed by that serial
 * number, the listener waits until mServiceCallback.onResult removes the entry; otherwise the
 * error is reported at once. Unsolicited events enter through sMessageCallback and go to mListener
 * or to the video listeners kept in fields. Video requests also bind display views through the
 * CallController taken at construction.
 */
package com.yuntongxun.ecsdk.core.call.meeting;

import android.os.RemoteException;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoipAccount;
import com.yuntongxun.ecsdk.OnMeetingListener;
import com.yuntongxun.ecsdk.core.DispatchController;
import com.yuntongxun.ecsdk.core.IListener;
import com.yuntongxun.ecsdk.core.IVoipBridge;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.call.CallController;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.IMeetingMessageCallback;
import com.yuntongxun.ecsdk.core.service.IMeetingService;
import com.yuntongxun.ecsdk.core.service.IMeetingServiceCallback;
import com.yuntongxun.ecsdk.core.setup.MeetingParams;
import com.yuntongxun.ecsdk.meeting.ECMeeting;
import com.yuntongxun.ecsdk.meeting.ECMeetingMember;
import com.yuntongxun.ecsdk.meeting.ECMeetingPageMatch;
import com.yuntongxun.ecsdk.meeting.ECShareDescriptor;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;

/**
 * Two-way bridge: outbound calls go to mService, and inbound results and events arrive on the two
 * Stub instances this class hands to that service.
 */
public class MeetingController implements ECMeetingManager, IVoipBridge {

    static final String TAG = ECLogger.getLogger(MeetingController.class);


    /**
     * Every request goes through this service. The constructor sets it and rejects null; destroy()
     * clears it only if both of its remote calls succeed.
     */
    protected IMeetingService mService;

    /**
     * Receives events forwarded by sMessageCallback. Set by setOnMeetingListener and cleared by
     * destroy(). Only the leave, join and join-accept forwarders check it for null first.
     */
    protected OnMeetingListener mListener;

    /**
     * Only one listener of each kind is kept. Each new member-video request or cancel overwrites
     * the previous one, and onMemberVideoFrameChanged delivers request results to the last stored
     * request listener and cancel results to the last stored cancel listener.
     */
    OnMemberVideoFrameChangedListener mRequestCallback;
    OnMemberVideoFrameChangedListener mCancelCallback;

    /**
     * Obtained from the dispatcher and cast in the constructor. It owns the display views and
     * OpenGL renders, keyed by account or by account plus suffix.
     */
    private CallController mCallController;

    /**
     * Both the three-party request and the three-party cancel overwrite this field.
     * onThirdMemberVideo only logs when it is null.
     */
    ECVoIPCallManager.OnThirdMemberVideoListener onThirdMemberVideoListener;

    /**
     * 会议服务回调监听
     */
    protected final IMeetingServiceCallback mServiceCallback = new MeetingController$1(this);

    /**
     * 会议回调监听
     */
    protected final IMeetingMessageCallback sMessageCallback = new MeetingController$2(this);

    /**
     * Creates an intercom meeting with a chosen tone. The tone is sent as its ordinal plus one, so
     * the first constant goes out as 1, and this overload always sends true as the last flag. A
     * null members array gets 170002 without contacting the service; an empty array passes.
     */
    @Override
    public void createInterPhoneMeeting(String[] members, ECCreateMeetingParams.ToneModeInterPhone toneMode, OnCreateOrJoinMeetingListener listener) {
        if (members == null) {
            ECLogger.e(TAG, "create Inter phone error ,members null ");
            if (!isCallbackAvailable(listener))
                return;
            listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(170002, "会议成员为空"), null);
            return;
        }


        int error;
        try {
            // The service's answer becomes a RetValueSerialNumber, which supplies both the serial
            // number used as the callback key and the return value used when registration fails.
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.createInterPhoneMeeting(members, toneMode.ordinal() + 1, true));
            // Registering under the intercom mode sends a later failure to the MEETING_INTERCOM
            // case of notifyServiceCallback. Once the entry is accepted, the listener hears
            // nothing until then.
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(ECMeetingType.MEETING_INTERCOM, listener))) {
                ECLogger.d(TAG, "create inter phone success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            // Registration was refused, so the service's return value is the error reported now.
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            // A failed remote call is reported with the fixed code 170013, the same code every
            // request method here uses for a RemoteException.
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on createInterPhoneMeeting");
        }

        // With no listener, the failure is only logged by isCallbackAvailable.
        if (!isCallbackAvailable(listener))
            return;

        listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(error), null);
    }

    @Override
    public void inviteMembersJoinToMeeting(String meetingNo, String[] members, boolean allowPrivateDevice,
                                           OnInviteMembersJoinToMeetingListener listener) {
        // Needs a non-empty meeting number and a non-null array; an empty array passes.
        if (ECSDKUtils.isNullOrNil(meetingNo) || members == null) {
            ECLogger.e(TAG, "invite meeting member error, meetingNo %s , members %s", meetingNo, members);
            if (!isCallbackAvailable(listener))
                return;
            listener.onInviteMembersJoinToMeeting(ECSDKUtils.buildError(170002), meetingNo);
            return;
        }

        int result;
        try {
            RetValueSerialNumber serialNumber;
            serialNumber = RetValueSerialNumber.from(mService.inviteMembersJoinToMeeting(meetingNo, members, allowPrivateDevice));
            // The entry carries the meeting number instead of a meeting type.
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, listener))) {
                ECLogger.d(TAG, "invite members success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            result = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            result = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on inviteMembersJoinToMeeting");
        }

        if (!isCallbackAvailable(listener))
            return;

        // Both failure paths give the listener the meeting number that was asked for.
        listener.onInviteMembersJoinToMeeting(ECSDKUtils.buildError(result), meetingNo);


    }

    /**
     * 请求会议成员视频
     */
    @Override
    public int requestMemberVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, View displayView, String ipAddress, int port
            , OnMemberVideoFrameChangedListener callback) {
        // Account, view, meeting number and address must all be set and the port must be positive;
        // meetingPwd may be empty. A rejected call returns -1 and never touches the stored
        // callback.
        if (ECSDKUtils.isNullOrNil(account) || displayView == null
                || ECSDKUtils.isNullOrNil(meetingNo) || ECSDKUtils.isNullOrNil(ipAddress) || port <= 0) {
            ECLogger.e(TAG, "request member video error meetingNo %s ,meetingPwd %s ,account %s , displayView %s ,ip %s ,port %d",
                    meetingNo, meetingPwd, account, displayView, ipAddress, port);
            return -1;
        }

        // Preset so the RemoteException path returns 170013.
        int error = 170013;
        try {

            // The view is bound and its render reset, and the callback stored, before the request
            // goes out. An answer arriving through onMemberVideoFrameChanged after the call
            // therefore finds both in place.
            changeDisplayView(account, displayView);
            mRequestCallback = callback;
            // Unlike create and invite, the service's return value goes straight back to the
            // caller. The later outcome arrives through onMemberVideoFrameChanged to
            // mRequestCallback.
            error = mService.requestMemberVideoInVideoMeeting(meetingNo, meetingPwd, account, ipAddress, port);
            return error;
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on resetVideoMeetingWindow");
        }

        return error;
    }

    /**
     * Same as the tone overload above, except the caller supplies the last flag passed to the
     * service.
     */
    @Override
    public void createInterPhoneMeeting(String[] members, ECCreateMeetingParams.ToneModeInterPhone toneMode, boolean enabled, OnCreateOrJoinMeetingListener listener) {
        if (members == null) {
            ECLogger.e(TAG, "create Inter phone error ,members null ");
            if (!isCallbackAvailable(listener))
                return;
            listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(170002, "会议成员为空"), null);
            return;
        }

        int error;
        try {
            // For example, a tone constant at ordinal 2 is sent as 3.
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.createInterPhoneMeeting(members, toneMode.ordinal() + 1, enabled));
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(ECMeetingType.MEETING_INTERCOM, listener))) {
                ECLogger.d(TAG, "create inter phone success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on createInterPhoneMeeting");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(error), null);
    }

    /**
     * Same checks and callback flow as the plain invite. The three extra strings go to
     * inviteMembersJoinToMeetingAddExtra unchanged and unchecked.
     */
    @Override
    public void inviteMembersJoinToMeeting(String meetingNo, String[] members, boolean allowPrivateDevice, String firstExtra, String secondExtra, String thirdExtra, OnInviteMembersJoinToMeetingListener listener) {
        if (ECSDKUtils.isNullOrNil(meetingNo) || members == null) {
            ECLogger.e(TAG, "invite meeting member error, meetingNo %s , members %s", meetingNo, members);
            if (!isCallbackAvailable(listener))
                return;
            listener.onInviteMembersJoinToMeeting(ECSDKUtils.buildError(170002), meetingNo);
            return;
        }

        int result;
        try {
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.inviteMembersJoinToMeetingAddExtra(meetingNo, members,
                    allowPrivateDevice, firstExtra, secondExtra, thirdExtra));
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, listener))) {
                ECLogger.d(TAG, "invite members success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            result = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            result = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on inviteMembersJoinToMeeting");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onInviteMembersJoinToMeeting(ECSDKUtils.buildError(result), meetingNo);
    }

    /**
     * Same checks as the basic member-video request. The two extra strings go to the Cry service
     * call, and a RemoteException returns 170013 straight from the catch.
     */
    @Override
    public int requestMemberVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, View displayView, String ipAddress, int port,
            String firstExtra, String secondExtra, OnMemberVideoFrameChangedListener callback) {
        if (ECSDKUtils.isNullOrNil(account) || displayView == null
                || ECSDKUtils.isNullOrNil(meetingNo) || ECSDKUtils.isNullOrNil(ipAddress) || port <= 0) {
            ECLogger.e(TAG, "request member video error meetingNo %s ,meetingPwd %s ,account %s , displayView %s ,ip %s ,port %d",
                    meetingNo, meetingPwd, account, displayView, ipAddress, port);
            return -1;
        }

        try {
            // The view is keyed by the bare account in this overload, unlike the suffix overload
            // below.
            changeDisplayView(account, displayView);
            mRequestCallback = callback;
            return mService.requestMemberVideoInVideoMeetingCry(meetingNo, meetingPwd, account, ipAddress, port, firstExtra, secondExtra);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on resetVideoMeetingWindow");
            return 170013;
        }
    }

    /**
     * Tone-less overload. It sends the literal 2, the value the tone overloads produce for a
     * constant at ordinal 1, and true as the flag.
     */
    @Override
    public void createInterPhoneMeeting(String[] members, OnCreateOrJoinMeetingListener listener) {
        if (members == null) {
            ECLogger.e(TAG, "create Inter phone error ,members null ");
            if (!isCallbackAvailable(listener))
                return;
            listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(170002, "会议成员为空"), null);
            return;
        }

        int error;
        try {
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.createInterPhoneMeeting(members, 2, true));
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(ECMeetingType.MEETING_INTERCOM, listener))) {
                ECLogger.d(TAG, "create inter phone success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on createInterPhoneMeeting");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(error), null);
    }

    /**
     * Adds two boolean options to the extra-string invite and calls
     * inviteMembersJoinToMeetingAfter. Validation, registration and error reporting are the same
     * as the other invites.
     */
    @Override
    public void inviteMembersJoinToMeeting(String meetingNo, String[] members, boolean allowPrivateDevice, boolean firstOption, boolean secondOption,
            String firstExtra, String secondExtra, String thirdExtra, OnInviteMembersJoinToMeetingListener listener) {
        if (ECSDKUtils.isNullOrNil(meetingNo) || members == null) {
            ECLogger.e(TAG, "invite meeting member error, meetingNo %s , members %s", meetingNo, members);
            if (!isCallbackAvailable(listener))
                return;
            listener.onInviteMembersJoinToMeeting(ECSDKUtils.buildError(170002), meetingNo);
            return;
        }

        int result;
        try {
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.inviteMembersJoinToMeetingAfter(meetingNo, members,
                    allowPrivateDevice, firstOption, secondOption, firstExtra, secondExtra, thirdExtra));
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, listener))) {
                ECLogger.d(TAG, "invite members success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            result = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            result = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on inviteMembersJoinToMeeting");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onInviteMembersJoinToMeeting(ECSDKUtils.buildError(result), meetingNo);
    }

    /**
     * viewSuffix is not checked. For example, account "a1" with suffix "_2" gives the key "a1_2",
     * and a null suffix is appended as the text "null" by string concatenation.
     */
    @Override
    public int requestMemberVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, String viewSuffix, View displayView,
            String ipAddress, int port, String firstExtra, String secondExtra, OnMemberVideoFrameChangedListener callback) {
        if (ECSDKUtils.isNullOrNil(account) || displayView == null
                || ECSDKUtils.isNullOrNil(meetingNo) || ECSDKUtils.isNullOrNil(ipAddress) || port <= 0) {
            ECLogger.e(TAG, "request member video error meetingNo %s ,meetingPwd %s ,account %s , displayView %s ,ip %s ,port %d",
                    meetingNo, meetingPwd, account, displayView, ipAddress, port);
            return -1;
        }

        try {
            // 显示窗口按账号加后缀区分
            String viewKey = account + viewSuffix;
            changeDisplayView(viewKey, displayView);
            mRequestCallback = callback;
            // The service gets both the bare account and the suffixed key under which the view was
            // just registered.
            return mService.requestMemberVideoInVideoMeetingCryUseSpecifyView(meetingNo, meetingPwd, account, viewKey, ipAddress, port,
                    firstExtra, secondExtra);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on resetVideoMeetingWindow");
            return 170013;
        }
    }

    /**
     * Always deletes as MEETING_INTERCOM through the generic deleteMultiMeetingByType service
     * call, passing the type's enum name.
     */
    @Override
    public void deleteInterPhoneMeeting(final String meetingNo, final OnDeleteMeetingListener listener) {

        if (ECSDKUtils.isNullOrNil(meetingNo)) {
            if (!isCallbackAvailable(listener))
                return;
            listener.onMeetingDismiss(ECSDKUtils.buildError(170002, "会议类型或者会议号为空"), meetingNo);
            return;
        }

        int error;
        try {
            ECMeetingType meetingType = ECMeetingType.MEETING_INTERCOM;
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.deleteMultiMeetingByType(meetingType.name(), meetingNo));
            // The entry keeps both the meeting number and the intercom type.
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, meetingType, listener))) {
                ECLogger.d(TAG, "del multi meeting success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();

        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on deleteInterphone");

        }

        if (!isCallbackAvailable(listener))
            return;

        // The immediate failure echoes the meeting number to the dismissal callback.
        listener.onMeetingDismiss(ECSDKUtils.buildError(error), meetingNo);

    }

    /**
     * 控制对讲
     */
    @Override
    public void controlMicInInterPhoneMeeting(final String meetingNo, final OnControlMicInInterPhoneListener callback) {
        // The same service method, controlIntercomMic, is called here with true and by
        // releaseMicInInterPhoneMeeting with false. Both register the listener under the meeting
        // number.
        if (ECSDKUtils.isNullOrNil(meetingNo)) {
            ECLogger.e(TAG, "control Inter phone mic error ,meetingNo null ");
            if (!isCallbackAvailable(callback))
                return;
            // The validation failure passes null as the meeting number, while the later failure
            // path passes the given number.
            callback.onControlMicState(ECSDKUtils.buildError(170002), null);
            return;
        }

        int error;

        try {
            final RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.controlIntercomMic(true, meetingNo));

            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, callback))) {
                ECLogger.d(TAG, "control inter phone mic success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on controlMicInInterPhoneMeeting");
        }

        if (!isCallbackAvailable(callback))
            return;

        callback.onControlMicState(ECSDKUtils.buildError(error), meetingNo);

    }

    @Override
    public void releaseMicInInterPhoneMeeting(String meetingNo, OnReleaseMicInInterPhoneListener listener) {

        // Same flow as controlMicInInterPhoneMeeting with the flag false. This listener receives
        // only an error, with no meeting number.
        if (ECSDKUtils.isNullOrNil(meetingNo)) {
            ECLogger.e(TAG, "control Inter phone mic error ,meetingNo null ");
            if (!isCallbackAvailable(listener))
                return;
            listener.onReleaseMicState(ECSDKUtils.buildError(170002, "会议类型或者会议号为空"));
            return;
        }

        int error;

        try {
            final RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.controlIntercomMic(false, meetingNo));

            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, listener))) {
                ECLogger.d(TAG, "release inter phone mic success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on releaseMicInInterPhoneMeeting");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onReleaseMicState(ECSDKUtils.buildError(error));

    }

    @Override
    public void createMultiMeetingByType(ECCreateMeetingParams params, final ECMeetingType meetingType,
                                         final OnCreateOrJoinMeetingListener listener) {
        // Null params give 170002. A video or shared type on a CallController without video
        // support gives 171005. Both checks happen before any service call.
        if (params == null) {
            ECLogger.e(TAG, "create meeting error, params null");
            if (!isCallbackAvailable(listener))
                return;
            listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(170002), null);
            return;
        }

        if (isNotSupportVideoRequest(meetingType)) {
            ECLogger.e(TAG, "create meeting error, not support video");
            if (!isCallbackAvailable(listener))
                return;
            listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(171005), null);
            return;
        }


        int error;
        try {

            // MeetingParams.create converts the public params into the form the service takes.
            // Only a missing voice mode is filled in, with ONLY_BACKGROUND; every other field is
            // left as converted.
            MeetingParams ecMeetingParams = MeetingParams.create(params);

            if (ecMeetingParams.getVoiceMod() == null) {
                // 设置默认值
                ecMeetingParams.setVoiceMod(ECCreateMeetingParams.ToneMode.ONLY_BACKGROUND);
            }
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.createMultiMeetingByType(
                    ecMeetingParams, meetingType.name()));
            // The entry keeps only the type, so a deferred failure reaches the matching mode case
            // and the listener gets a null meeting.
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingType, listener))) {
                ECLogger.d(TAG, "create multi success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();

        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on createMultiMeetingByType");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(error), null);

    }

    @Override
    public void deleteMultiMeetingByType(final ECMeetingType meetingType, String meetingNo, final OnDeleteMeetingListener listener) {

        // Both the type and the number are required. The type travels to the service as its enum
        // name.
        if (meetingType == null || ECSDKUtils.isNullOrNil(meetingNo)) {
            ECLogger.e(TAG, "query meetings error ,meetingNo %s , meetingType %s", meetingNo, meetingType);
            if (!isCallbackAvailable(listener))
                return;
            listener.onMeetingDismiss(ECSDKUtils.buildError(170002, "会议类型或者会议号为空"), meetingNo);
            return;
        }

        int error;
        try {

            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.deleteMultiMeetingByType(meetingType.name(), meetingNo));

            // The entry keeps number and type together, like deleteInterPhoneMeeting.
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, meetingType, listener))) {
                ECLogger.d(TAG, "del multi meeting success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();

        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on deleteMultiMeetingByType");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onMeetingDismiss(ECSDKUtils.buildError(error), meetingNo);

    }

    @Override
    public void joinMeetingByType(String meetingNo, String meetingPwd, ECMeetingType meetingType,
                                  OnCreateOrJoinMeetingListener listener) {

        // meetingPwd is not checked and is passed as given.
        if (ECSDKUtils.isNullOrNil(meetingNo) || meetingType == null) {
            ECLogger.e(TAG, "join meeting error, meetingNo %s , meetingType %s", meetingNo, meetingType);
            if (!isCallbackAvailable(listener))
                return;
            listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(170002), null);
            return;
        }

        // Join uses the same video-support check as create, so joining a video or shared meeting
        // without video support fails with 171005 before the service is contacted.
        if (isNotSupportVideoRequest(meetingType)) {
            ECLogger.e(TAG, "join meeting error, not support video");
            if (!isCallbackAvailable(listener))
                return;
            listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(171005), null);
            return;
        }

        int error;
        try {
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.joinMeetingByType(meetingNo, meetingPwd, meetingType.name()));
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, meetingType, listener))) {
                ECLogger.d(TAG, "join multi success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on joinMeetingByType");
        }


        if (!isCallbackAvailable(listener))
            return;

        listener.onCreateOrJoinMeeting(ECSDKUtils.buildError(error), null);
    }

    /**
     * Returns the service's answer directly. A null type and a RemoteException both give false, so
     * false alone does not tell them apart.
     */
    @Override
    public boolean exitMeeting(ECMeetingType meetingType) {
        if (meetingType == null) {
            ECLogger.e(TAG, "exit meeting error,meetingType null");
            return false;
        }
        try {
            return mService.exitMeeting(meetingType.name());
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on exitMeeting");
        }

        return false;
    }

    @Override
    public void listAllMultiMeetingsByType(final String meetingNo, final ECMeetingType meetingType,
                                           OnListAllMeetingsListener<? extends ECMeeting> listener) {

        // meetingNo is not checked and is passed through as given, possibly null.
        if (meetingType == null) {
            ECLogger.e(TAG, "query meetings error,meetingType null");
            if (!isCallbackAvailable(listener))
                return;
            listener.onListAllMeetings(ECSDKUtils.buildError(170002, "会议类型或者会议号为空"), null);
            return;
        }

        int error;
        try {
            // Uses the same service call as listPageMultiMeetingsByType, with -1 for both page and
            // page size and ascending order.
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.listAllMultiMeetingsByType(meetingNo, meetingType.name(), -1, -1, true));
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingType, listener))) {
                ECLogger.d(TAG, "query multi meetings success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on listAllMultiMeetingsByType");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onListAllMeetings(ECSDKUtils.buildError(error), null);

    }

    @Override
    public void listPageMultiMeetingsByType(final String meetingNo, final ECMeetingType meetingType, ECMeetingPageMatch option
            , OnListPageMeetingsListener<? extends ECMeeting> listener) {

        // Both the type and the paging option are required. Failures reach a listener whose
        // callback takes two null values.
        if (meetingType == null || option == null) {
            ECLogger.e(TAG, "query meetings error,meetingType null");
            if (!isCallbackAvailable(listener))
                return;
            listener.onListAllMeetings(ECSDKUtils.buildError(170002, "会议类型或者会议号为空"), null, null);
            return;
        }

        // The option's page, page size and order are read once and passed to the service
        // unchanged.
        final int page = option.getPage();
        final int more = option.getPageSize();
        final boolean isAsc = option.isAsc();
        int error;
        try {
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.listAllMultiMeetingsByType(meetingNo, meetingType.name(), page, more, isAsc));
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingType, listener))) {
                ECLogger.d(TAG, "query multi meetings success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on listAllMultiMeetingsByType");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onListAllMeetings(ECSDKUtils.buildError(error), null, null);
    }

    @Override
    public String getMeetingValue(String key) {

        // An empty or null key returns null without a service call.
        if (TextUtils.isEmpty(key))
            return null;

        String value = null;
        // A RemoteException also ends in null, because value keeps its initial null.
        try {
            value = mService.getValue(key);
        } catch (RemoteException e) {

        }
        return value;
    }

    /**
     * 申请三方成员视频
     */
    @Override
    public void requestCurrentThreePartMemberVideo(String meetingNo, String userName, String serverIP,
                                                   int videoPort, String videoHeight, String videoWidth, SurfaceView displayView, ECVoIPCallManager.OnThirdMemberVideoListener callback) {

        // Only the view is checked. The number, user and server address pass through unchecked,
        // and the outcome later reaches the listener stored below through onThirdMemberVideo.
        if (displayView == null) {
            ECLogger.e(TAG, "request member video error para is null ");
            return;
        }

        try {
            onThirdMemberVideoListener = callback;
            changeDisplayView(userName, displayView);
            // An empty string goes in the password position, and height and width go through as
            // strings.
            mService.requestMemberVideo(meetingNo, "", userName, serverIP, videoPort, videoHeight, videoWidth);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on requestCurrentThreePartMemberVideo");
        }
    }

    /**
     * 释放当前申请的三方视频
     */
    @Override
    public void cancelCurrentThreePartMemberVideo(String meetingNo, String curUsername, final String releaseUsername, int prority, ECVoIPCallManager.OnThirdMemberVideoListener callback) {


        // Replaces the stored three-party listener, then asks the service to cancel curUsername's
        // video with an empty password. This is the same service call
        // cancelRequestMemberVideoInVideoMeeting uses.
        try {
            onThirdMemberVideoListener = callback;
            mService.cancelRequestMemberVideoInVideoMeeting(meetingNo, "", curUsername);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on resetVideoMeetingWindow");
        }


    }


    public MeetingController(DispatchController mgr, IMeetingService mService) {

        // The dispatcher's VoIP call manager is cast to CallController, so the dispatcher has to
        // hand out that concrete type or construction fails with a ClassCastException.
        mCallController = (CallController) mgr.getECVoIPCallManager();
        this.mService = mService;

        // The field is assigned first, but the throw still aborts construction, so no instance
        // exists with a null service.
        if (mService == null) {
            throw new IllegalArgumentException("IMeetingService null");
        }
        try {
            // Registering mServiceCallback is what lets deferred results reach
            // notifyServiceCallback. A RemoteException here is logged and the object is still
            // built.
            mService.setCallback(mServiceCallback);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException setCallback ");
        }

    }

    /**
     * Guard used before every listener call. A null listener is logged and false returned, so
     * callers skip notification instead of throwing.
     */
    private boolean isCallbackAvailable(final IListener callback) {

        if (callback == null) {
            ECLogger.e(TAG, "notify ui error , listener null");
            return false;
        }

        return true;
    }

    /**
     * Binds a view to an account key in the CallController. Returns false only when there is no
     * CallController; every caller here ignores the result.
     */
    private boolean changeDisplayView(String account, View displayView) {

        if (mCallController == null) {
            ECLogger.e(TAG, "CallController null");
            return false;
        }

        // A view accepted by ECOpenGlView.UseOpenGL2 is cast and registered as an OpenGL view; any
        // other view is registered as a plain display view.
        if (ECOpenGlView.UseOpenGL2(displayView)) {
            mCallController.setGLDisplayView(account, (ECOpenGlView) displayView);
        } else {
            mCallController.setDisplayView(account, displayView);
        }

        // The account's surface render is reset after either kind of binding.
        mCallController.resetSurfaceRender(account);

        return true;
    }


    /**
     * Returns true only for video or shared meetings on a CallController that reports no video
     * support. Intercom, voice and null types all return false, which leaves null to the caller's
     * own checks.
     */
    private boolean isNotSupportVideoRequest(ECMeetingType meetingType) {

        if (ECMeetingManager.ECMeetingType.MEETING_INTERCOM == meetingType) {
            return false;
        }

        // Only these two types depend on device video support.
        boolean video = ECMeetingType.MEETING_MULTI_VIDEO == meetingType || ECMeetingType.MEETING_SHARED == meetingType;
        if (video) {
            return !mCallController.isSupportVideo();
        }
        return false;
    }

    /**
     * 打开/关闭本地会议视频
     *
     * @param publish true-打开， false-关闭
     */
    private void obtainSelfVideoFrameInVideoMeeting(boolean publish, String meetingNo, OnSelfVideoFrameChangedListener listener) {

        // Shared by publish and cancel-publish; the publish flag selects which of the two the
        // service performs.
        if (ECSDKUtils.isNullOrNil(meetingNo)) {
            ECLogger.e(TAG, "obtain self Video frame error , meetingNo %s ", meetingNo);
            if (isCallbackAvailable(listener)) {
                listener.onSelfVideoFrameChanged(publish, ECSDKUtils.buildError(170002, "会议类型或者会议号为空"));
            }
            return;
        }


        int error;
        try {

            // If the entry keyed by meeting number is accepted, the outcome comes later through
            // onResult; otherwise the service value is reported now.
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.obtainSelfVideoFrameInVideoMeeting(publish, meetingNo));
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(
                    meetingNo, listener))) {
                ECLogger.d(TAG, "publish self video success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on obtainSelfVideoFrameInVideoMeeting");
        }


        if (!isCallbackAvailable(listener))
            return;

        listener.onSelfVideoFrameChanged(publish, ECSDKUtils.buildError(error));
    }


    @Override
    public int cancelRequestMemberVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, OnMemberVideoFrameChangedListener callback) {
        // Returns -1 when the account or number is missing, otherwise the service's return value,
        // or 170013 on a RemoteException.
        if (ECSDKUtils.isNullOrNil(account) || ECSDKUtils.isNullOrNil(meetingNo)) {
            ECLogger.e(TAG, "cancel member video error meetingNo %s ,meetingPwd %s ,account %s ",
                    meetingNo, meetingPwd, account);
            return -1;
        }

        int error = 170013;
        try {

            // Nothing is unbound here. notfiyMemberChanged destroys the remote OpenGL render only
            // when a successful cancel result comes back.
            mCancelCallback = callback;
            error = mService.cancelRequestMemberVideoInVideoMeeting(meetingNo, meetingPwd, account);
            return error;
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on resetVideoMeetingWindow");

        }

        return error;

    }

    @Override
    public int cancelRequestMemberShareVideoInVideoMeeting(String meetingNo, String meetingPwd, String account, String ipAddress, int port, OnMemberVideoFrameChangedListener callback) {

        // Same as cancelRequestMemberVideoInVideoMeeting plus an address and port, which are
        // passed without checks.
        if (ECSDKUtils.isNullOrNil(account) || ECSDKUtils.isNullOrNil(meetingNo)) {
            ECLogger.e(TAG, "cancel member video error meetingNo %s ,meetingPwd %s ,account %s ",
                    meetingNo, meetingPwd, account);
            return -1;
        }

        int error = 170013;
        try {

            mCancelCallback = callback;
            error = mService.cancelRequestMemberShareVideoInVideoMeeting(meetingNo, meetingPwd, account, ipAddress, port);
            return error;
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on resetVideoMeetingWindow");

        }

        return error;
    }


    /**
     * Unregisters the result callback and clears the event callback on the service before dropping
     * the reference. If either remote call throws, mService keeps its value.
     */
    public void destroy() {
        if (mService != null) {
            try {
                mService.unregisterCallback(mServiceCallback);
                mService.setOnMeetingListener(null);
                mService = null;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        // The listener fields are cleared in every case, even when the service was already null or
        // a remote call failed.
        mRequestCallback = null;
        mCancelCallback = null;
        mListener = null;
    }

    @Override
    public void screenVideoPublish(ECShareDescriptor descriptor, OnScreenVideoChangedListener callback) {

        // The first listener argument is true for publish here and false in screenVideoUnPublish,
        // on every failure path of each.
        if (descriptor == null) {
            if (!isCallbackAvailable(callback)) {
                return;
            }
            callback.onScreenResult(true, ECSDKUtils.buildError(170002));
            return;
        }

        int error;
        try {
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.publishData(descriptor));
            // The entry is keyed by serial number and carries the descriptor's meeting id.
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(
                    descriptor.getMeetingId(), callback
            ))) {
                ECLogger.d(TAG, "screenVideoPublish success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on screenVideoPublish");
        }

        if (isCallbackAvailable(callback)) {
            callback.onScreenResult(true, ECSDKUtils.buildError(error));
        }
    }

    @Override
    public void screenVideoUnPublish(ECShareDescriptor descriptor, final OnScreenVideoChangedListener callback) {
        if (descriptor == null) {
            if (!isCallbackAvailable(callback)) {
                return;
            }
            callback.onScreenResult(false, ECSDKUtils.buildError(170002));
            return;
        }

        int error;
        try {
            // Same flow as screenVideoPublish, using the service's cancelPublishData call.
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.cancelPublishData(descriptor));
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(
                    descriptor.getMeetingId(), callback
            ))) {
                ECLogger.d(TAG, "screenVideoUnPublish success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on screenVideoUnPublish");
        }

        if (isCallbackAvailable(callback)) {
            callback.onScreenResult(false, ECSDKUtils.buildError(error));
        }
    }


    @Override
    public void setOnMeetingListener(OnMeetingListener listener) {
        try {
            // The listener is stored before sMessageCallback is registered, so events sent right
            // after registration already have a receiver.
            this.mListener = listener;
            mService.setOnMeetingListener(sMessageCallback);
        } catch (RemoteException e) {
            e.printStackTrace();
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on set MeetingListener");
        }
    }


    /**
     * Passes the value straight to the service; a RemoteException is only logged.
     */
    @Override
    public void setRtpprofiletype(int name) {
        try {
            mService.setRtpprofiletype(name);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "setRtpprofiletype Exception:");
        }
    }

    @Override
    public void setMemberSpeakListen(final ECVoipAccount member, final ECSpeakListenType listenType, final String meetingNo,
                                     final ECMeetingType meetingType, OnSetMemberSpeakListenListener listener) {
        // Starts as 170002 so each validation failure below reports that code.
        int result = 170002;

        // The account object, its account string and the meeting number are checked in that order.
        // Each failure echoes meetingNo to the listener.
        if (member == null) {
            ECLogger.e(TAG, "setMemberSpeakListen found account is null");
            if (!isCallbackAvailable(listener))
                return;
            listener.onSetMemberSpeakListenResult(ECSDKUtils.buildError(result), meetingNo);
            return;
        }
        String userId = member.getAccount();
        if (ECSDKUtils.isNullOrNil(userId)) {
            ECLogger.e(TAG, "setMemberSpeakListen found userId is null");
            if (!isCallbackAvailable(listener))
                return;
            listener.onSetMemberSpeakListenResult(ECSDKUtils.buildError(result), meetingNo);
            return;
        }

        if (ECSDKUtils.isNullOrNil(meetingNo) || meetingType == null) {
            ECLogger.e(TAG, "setMemberSpeakListen found meetingnum is null");
            if (!isCallbackAvailable(listener))
                return;
            listener.onSetMemberSpeakListenResult(ECSDKUtils.buildError(result), meetingNo);
            return;
        }

        // Shared meetings are sent as 6; any other type is sent as its ordinal plus one, so a type
        // at ordinal 1 is sent as 2.
        int meet = ECMeetingType.MEETING_SHARED == meetingType ? 6 : meetingType.ordinal() + 1;
        try {
            // The listen type is also sent as ordinal plus one, and member.isVoip() is passed
            // along with the account string.
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.setMemberSpeakListen(userId, listenType.ordinal() + 1, meetingNo, meet, member.isVoip()));
            // For speak-listen entries, notifyServiceCallback casts the listener to
            // OnSetMemberSpeakListenListener and hands its valued field back as a String.
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, listener))) {
                ECLogger.d(TAG, "setMemberSpeakListen success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            result = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            result = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setMemberSpeakListen");
        }

        if (!isCallbackAvailable(listener))
            return;
        listener.onSetMemberSpeakListenResult(ECSDKUtils.buildError(result), meetingNo);
    }

    /**
     * Rebinds an account to a new view locally, with no service call. Returns -1 for missing input
     * and 0 otherwise, even when changeDisplayView found no CallController.
     */
    @Override
    public int resetVideoMeetingWindow(String userName, View displayView) {
        if (ECSDKUtils.isNullOrNil(userName) || displayView == null) {
            ECLogger.e(TAG, "reset video meeting window error account %s , displayView %s ", userName
                    , displayView);
            return -1;
        }

        changeDisplayView(userName, displayView);

        return 0;
    }

    /**
     * Delegates to the plain invite, with confirm passed in the allowPrivateDevice position.
     */
    @Override
    public void inviteMembersJoinToVoiceMeeting(String meetingNo, String[] members, boolean confirm, OnInviteMembersJoinToMeetingListener listener) {
        inviteMembersJoinToMeeting(meetingNo, members, confirm, listener);
    }

    @Override
    public void queryMeetingMembersByType(String meetingNo, ECMeetingType meetingType, OnQueryMeetingMembersListener<? extends ECMeetingMember> listener) {
        // Both the number and the type are required; on failure the listener gets null members.
        if (ECSDKUtils.isNullOrNil(meetingNo) || meetingType == null) {
            ECLogger.e(TAG, "query meeting members error, meetingNo %s , meetingType %s", meetingNo, meetingType);
            if (!isCallbackAvailable(listener))
                return;
            listener.onQueryMeetingMembers(ECSDKUtils.buildError(170002, "会议类型或者会议号为空"), null);
            return;
        }

        int error;
        try {
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.queryMeetingMembersByType(meetingNo, meetingType.name()));
            // The entry keeps the number and the type together for the deferred result.
            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, meetingType, listener))) {
                ECLogger.d(TAG, "query meeting members success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();
        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on queryMeetingMembersByType");
        }
        if (!isCallbackAvailable(listener))
            return;
        listener.onQueryMeetingMembers(ECSDKUtils.buildError(error), null);
    }

    @Override
    public void removeMemberFromMultiMeetingByType(ECMeetingType meetingType, String meetingNo, String removeMember, boolean isDeleteAll, OnRemoveMemberFromMeetingListener listener) {
        // Requires type, number and member. The entry records the member being removed next to the
        // meeting number.
        if (meetingType == null || ECSDKUtils.isNullOrNil(meetingNo) || ECSDKUtils.isNullOrNil(removeMember)) {
            ECLogger.e(TAG, "query meetings error ,meetingNo %s , meetingType %s , removeMember %s ", meetingNo, meetingType, removeMember);
            if (!isCallbackAvailable(listener))
                return;
            listener.onRemoveMemberFromMeeting(ECSDKUtils.buildError(170002, "会议类型或者会议号为空"), removeMember);
            return;
        }
        int error;
        try {

            // isDeleteAll is passed to the service unchanged.
            RetValueSerialNumber serialNumber = RetValueSerialNumber.from(mService.removeMemberFromMultiMeetingByType(meetingType.name(),
                    meetingNo, removeMember, isDeleteAll));

            if (CallBackMgr.putServiceCallback(serialNumber, new CallBackMgr.ServiceCallbackEntry(meetingNo, removeMember, listener))) {
                ECLogger.d(TAG, "del multi meeting member success serialNumber %d ", serialNumber.getSerialNum());
                return;
            }
            error = serialNumber.getRetvalue();

        } catch (RemoteException e) {
            error = 170013;
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on removeMemberFromMultiMeetingByType");
        }

        if (!isCallbackAvailable(listener))
            return;

        listener.onRemoveMemberFromMeeting(ECSDKUtils.buildError(error), removeMember);
    }

    @Override
    public void setShare(String phone) {
        try {
            // phone goes through ECSDKUtils.nullAsNil before the call, and a RemoteException is
            // ignored with no log.
            mService.setShare(ECSDKUtils.nullAsNil(phone));
        } catch (RemoteException e) {
            // donothing
        }
    }

    /**
     * Returns the service's value, or -1 when the remote call throws.
     */
    @Override
    public int setLocalShareDevice(String userId, boolean share) {
        try {
            return mService.setLocalShareDevice(userId, share);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Runs the shared helper with publish set to true.
     */
    @Override
    public void publishSelfVideoFrameInVideoMeeting(String meetingNo, OnSelfVideoFrameChangedListener listener) {
        obtainSelfVideoFrameInVideoMeeting(true, meetingNo, listener);
    }

    /**
     * Runs the shared helper with publish set to false, so the service receives a cancel for the
     * same meeting number.
     */
    @Override
    public void cancelPublishSelfVideoFrameInVideoMeeting(String meetingNo, OnSelfVideoFrameChangedListener listener) {
        obtainSelfVideoFrameInVideoMeeting(false, meetingNo, listener);
    }




}
