/*
 * Bridges the native VoIP engine and the app's call listener. Native code reports every call event
 * through onVoIPServiceCallback (registered in init), which routes it to ring-tone control,
 * call-ID bookkeeping, video-view setup and the OnCallEvent callbacks. Outgoing calls run makeCall
 * → makeCallByRunningType → nativeMakeCall, and incoming calls run onIncomingCallReceived →
 * dispatchIncomingCall, which wakes the UI through a PendingIntent or a broadcast. All paths share
 * mCallEntry, the mCallRunningType busy marker, the incoming/outgoing call-ID lists and the flags
 * isHangupBySelf, mIsStartPlayHangup and mIsCallReleased, which decide whether a hangup tone plays
 * and whether release is delayed by 1000 ms. An optional OnPretreatmentCallEvent can consume
 * events before they reach the VoIP listener.
 */
package com.yuntongxun.ecsdk.core.call;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.yuntongxun.ecsdk.CameraCapability;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;
import com.yuntongxun.ecsdk.VoipMediaChangedInfo;
import com.yuntongxun.ecsdk.core.CallHelper;
import com.yuntongxun.ecsdk.core.ECPacketDefineAction;
import com.yuntongxun.ecsdk.core.IService;
import com.yuntongxun.ecsdk.core.base.sound.RingPlayer;
import com.yuntongxun.ecsdk.core.call.voip.CallServiceUserData;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.core.jni.JMediaV3;
import com.yuntongxun.ecsdk.core.media.V3MediaImpl;
import com.yuntongxun.ecsdk.core.media.VideoSourceType;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.Base64;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.MD5;
import com.yuntongxun.ecsdk.core.service.VoIPServiceStub;
import com.yuntongxun.ecsdk.core.setup.CallEvents;
import com.yuntongxun.ecsdk.core.setup.InnerCallBackEntity;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.core.voip.AudioUtil;
import com.yuntongxun.ecsdk.core.voip.OnPermissionCallback;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeVoIPServiceImpl extends IService  implements OnPermissionCallback {
    /**
     * Static, so it is shared by every instance; setVideoType writes it, EVENT_CALL_RELEASED
     * resets it to 0, and nativeMakeCall and enableVideoView compare it with VideoType ordinals to
     * choose double-stream handling.
     */
    private static int sVideoType = ECVoIPCallManager.VideoType.NORMAL.ordinal();
    /**
     * Second call entry; resetThirdCallEntry creates or resets it and release() drops it.
     */
    private InnerCallEntry mThirdEntry;
    /**
     * Minimum gap in milliseconds that makeCallByRunningType requires between now and the entry's
     * lastCallTime before it asks the native layer for a call.
     */
    protected static final int CALL_LIMIT = 2000;
    private static final String TAG = ECLogger.getLogger(NativeVoIPServiceImpl.class);
    /**
     * Receivers of the incoming-call broadcast sent by notifyIncomingCall must hold this
     * permission, which is built from the host package name.
     */
    public static final String PERMISSION_INCOMING_CALL = YuntxPushCore.getPackageName() +".permission.INCOMING_CALL";
    /**
     * Event codes that arrive as the first argument of onVoIPServiceCallback and are passed on to
     * dispatchCallEvent, getCallStatus and getCallEventAction.
     */
    public static final int EVENT_CALL_PROCEEDING = 10;
    public static final int EVENT_CALL_ALERTING = 3;
    public static final int EVENT_CALL_INCOMING = 2;
    public static final int EVENT_CALL_ANSWERED = 4;
    public static final int EVENT_CALL_RELEASED = 7;
    public static final int EVENT_CALL_PAUSED = 5;
    public static final int EVENT_CALL_REMOTE_PAUSED = 6;
    public static final int EVENT_CALL_TRANSFERRED = 8;
    public static final int EVENT_CALL_VIDEO_UPDATE_REQUEST = 11;
    public static final int EVENT_CALL_VIDEO_UPDATE_RESPONSE = 12;
    public static final int EVENT_CALL_VIDEO_WIDTH_HEIGHT = 13;
    public static final int EVENT_DTMF_RECEIVED = 15;
    public static final int EVENT_STATE_CALL_VIDEO_RATIO = 16;
    public static final int EVENT_MDEIA_CHANGED = 288;
    public static final int EVENT_MAKE_CALL_FAILED = 1;
    public static final int EVENT_MAKE_CALL_NONE = -1;
    /**
     * Never sent by the native callback switch; onPermissionFail raises it locally, and
     * getCallStatus maps it to the audio-permission state.
     */
    public static final int EVENT_PERMISSION = Integer.MIN_VALUE;
    /**
     * Codes for invite results, command results and pause/resume replies; onVoIPServiceCallback
     * sends each to its own handler instead of to dispatchCallEvent.
     */
    public static final int THIRD_INVITE = 90023;
    public static final int CMD_REST = 90024;
    public static final int PAUSE_CALL = 90030;
    public static final int RESUME_CALL = 90031;
    public static final int CALL_STATE_CALL_BACK = 14;

    private TelephonyManager mTelephonyManager;
    private InnerCallEntry mCallEntry;
    private RingPlayer mRingPlayer;
    private CallSetupServiceImpl mCallSetup;
    private OnMeetingDelegate mDelegate;
    private OnPretreatmentCallEvent mOnPretreatmentCallEvent;
    protected OnCallEvent mCallback;
    /**
     * Busy marker: any value other than RUNNING_TYPE_NONE makes isCallServiceBusy true, and new
     * outgoing or incoming calls are then refused with 170486. dispatchCallEvent delivers to the
     * listener only when the type is RUNNING_TYPE_VoIP.
     */
    private InnerCallRunningType mCallRunningType = InnerCallRunningType.RUNNING_TYPE_NONE;
    /**
     * Holds at most one incoming call id, because setIncomingVoIPCallId refuses to add a second;
     * together with the outgoing list it decides in isReleased and isCallIdUpwards whether a
     * release belongs to the tracked call.
     */
    private final LinkedList<String> incomingCallIDArray = new LinkedList<String>();
    /**
     * Gets the native call id only when setOutgoingVoIPCallId runs while the service is marked
     * busy; isCallIdUpwards clears it when that id is released.
     */
    private final LinkedList<String> outgoingCallIDArray = new LinkedList<String>();
    /**
     * isInThirdCall reads this list and release() clears it.
     */
    private final LinkedList<String> thirdCallIDArray = new LinkedList<String>();
    /**
     * isInComming and isAnswer are raised by incoming and alerting/answered events and lowered
     * together when onCallReleased runs its release path.
     */
    private boolean isInComming= false;
    private boolean isAnswer= false;
    /**
     * Set by releaseCall and rejectCall; while true, onCallReleased skips the hangup tone, and the
     * delayed release runnable clears it again.
     */
    private boolean isHangupBySelf= false;
    /**
     * Holds the last event code seen by onVoIPServiceCallback, written before that event's
     * dispatch.
     */
    private int mLatestEvent = EVENT_MAKE_CALL_NONE;
    /**
     * True while the hangup tone plays; onCallReleased then ignores a second release of the
     * tracked call, and micFocusCallback will not start the tone again.
     */
    private boolean mIsStartPlayHangup = false;
    /**
     * Starts true and goes false on INCOMING or PROCEEDING events; acceptCall refuses to answer
     * while it is true, and onCallReleased sets it back once the tracked call ends.
     */
    private boolean mIsCallReleased = true;
    private AudioManager audioManager;

    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that constructed the
     * service; onCallReleased uses it for the 1000 ms delayed release after the hangup tone.
     */
    private Handler mRingHandler = new Handler();
    private PendingIntent mCallPendingIntent;
    // 耳机或蓝牙焦点监听
    private AudioUtil.MicFocusCallback micFocusCallback = new AudioUtil.MicFocusCallback() {
        @Override
        public void resultCallback(AudioUtil.MicFocusResult result) {
            boolean focusGain = result == AudioUtil.MicFocusResult.SUCCEEDED;
            ECLogger.i(TAG,"[micFocusCallback][onFocusChange] mIsCallReleased: %b mIsStartPlayHangup: %b focusGain: %b", mIsCallReleased, mIsStartPlayHangup, focusGain);
            if (mIsCallReleased && !mIsStartPlayHangup && focusGain) {
                mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.HANGUP,100,3);
            }
        }
    };

    /**
     * Timeout runnable on YuntxPushCore's handler; makeCallByRunningType and releaseCallId remove
     * it, so a timeout that is still pending cannot release the next call.
     */
    public Runnable mOnCallRelease = new Runnable() {
        @Override
        public void run() {
            ECLogger.d(TAG, "On Call release timeout");
            // 超时后释放当前呼叫
            releaseCurrentCall();
        }
    } ;

    /**
     * Throws on a null context. If YuntxPushCore has no context yet, the constructor returns early
     * and audioManager stays null; onCallRingTone checks for that before changing the audio mode.
     */
    public NativeVoIPServiceImpl(Context context) {
        super(context);
        if(context == null){
        	ECLogger.d(TAG, "[NativeVoIPServiceImpl] context is null");
        	throw new IllegalArgumentException("context cannot be null");
        }
        mTelephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        mCallPendingIntent = YuntxPushCore.getCallIntent();
        mRingPlayer = new RingPlayer(context);
        // Publishes this RingPlayer through YuntxPushCore, so other SDK parts share the player
        // this service starts and stops.
        YuntxPushCore.setRingPlayer(mRingPlayer);
        if(YuntxPushCore.getContext() == null){
        	ECLogger.d(TAG, "[NativeVoIPServiceImpl] YuntxPushCore.getContext() is null");
        	return;
        }
        audioManager = (AudioManager)YuntxPushCore.getContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Order matters: default audio mode first, then the instance with the stub as listener, then
     * native registration. The native side finds onVoIPServiceCallback by name and JNI signature
     * (int, String, String, int) returning void, so renaming that method or changing its
     * parameters breaks every call event.
     */
    public static NativeVoIPServiceImpl init(Context context, VoIPServiceStub stub) {
        AudioModeSetting.initDefault();
        NativeVoIPServiceImpl service = new NativeVoIPServiceImpl(context);
        service.setCallEventListener(stub);
        // 注册底层回调方法 onVoIPServiceCallback
        IVoIPNative.setVoIPCallBackParams(service, "onVoIPServiceCallback", "(ILjava/lang/String;Ljava/lang/String;I)V");
        return service;
    }

    /**
     * Listener that receives call state, media changes, recording results, invite and command
     * results, pause/resume, video ratio, floor and DTMF notifications; a null listener silently
     * drops most of them.
     */
    public interface OnCallEvent {
        void onStartRecordP2P(int num, String callId, int state, String data);

        void onStopRecordP2P(int cmd, String callId, int state, String body);

        void onRecordP2pSwitchMember(int cmd, String callId, int state, String body);

        void onRecordP2pGetFileList(int cmd, String callId, int state, String body);

        void onRecordP2pDelete(int cmd, String callId, int state, String body);

        /**
         * 来电事件回调
         * @param state 通信事件通知
         */
        void onCallEvents(CallEvents state);
        void onMediaChanged(VoipMediaChangedInfo state);
        void onSwitchCallMediaTypeRequest(String callId, String callType);
        void onSwitchCallMediaTypeResponse(String callId, String callType);
		/**
		 * 三通事件回调
		 */
		void onThirdReceMessage(String msg,  int reason);
		
		void onThirdIncomingReceived(String callId, int state, String message);

        void onMakeCallback(int reason, int target);

        void onSendCmd(int reason,int target);
        void onInviteResult(int reason,int target);

        void onPauseCall(String callid,int state,int reason);
        void onResumeCall(String callid,int state,int reason);
        /**
         * 上报画面变化信息回调
         * @param state 回调数据
         */
        void onVideoRatioChanged(VideoRatio state);

        void onFloorStatusNotify(String event, int state);
        
        void onFloorEventNotify(String event, String message);

		/**
		 * 接收DTMF媒体应用层上报。
		 */
		void onDtmfReceived(String event, char body);
	}

    /**
     * Static accessors, so code holding only a service reference (such as the delayed runnable in
     * onCallReleased) can read the entry or clear the hangup flags.
     */
    public static InnerCallEntry getCallEntry(NativeVoIPServiceImpl svr) {
        return svr.mCallEntry;
    }

    public static void clearHangupBySelf(NativeVoIPServiceImpl svr) {
        svr.isHangupBySelf = false;
    }

    public static void clearStartPlayHangup(NativeVoIPServiceImpl svr) {
        svr.mIsStartPlayHangup = false;
    }

    /**
     * Chooses the tone from the event: answered or released stops it, alerting plays the outgoing
     * ringback, incoming plays the ring, and a failed call plays a busy tone for the two reject
     * reasons. Some branches depend on Build.BRAND and Build.MODEL and pick a different stream
     * type, forcing MODE_NORMAL first for certain models.
     */
    public void onCallRingTone(final InnerCallEntry callEntry, int responseId, int reason) {// 响铃
        switch (responseId) {
            case EVENT_CALL_ANSWERED:
            case EVENT_CALL_RELEASED:
                stopCallRingPlay();
                break;
            case EVENT_CALL_ALERTING:
                ECLogger.d(TAG, "onCallRingTone play ogg");
                if (mRingPlayer != null) {

                    ECLogger.d(TAG, "begin player outgoing ogg");
                    
                    // Device-specific branch: matching models get MODE_NORMAL and the music stream
                    // for the ringback; other models of the same brand play the INCOMING tone with
                    // stream -1 instead of the outgoing one.
                    if(Build.BRAND.equalsIgnoreCase("Freescale")){
                    	ECLogger.d(TAG, "adapter for car device outgoing");
                    	if(Build.MODEL.equalsIgnoreCase("XE1109S") ||Build.MODEL.equalsIgnoreCase("XUI")||Build.MODEL.equalsIgnoreCase("XE1103H"))
                    	{
                    		if (audioManager != null) {
                                audioManager.setMode(AudioManager.MODE_NORMAL);

                                ECLogger.e(TAG, "getmode out =" + audioManager.getMode());
                            }
                    		mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.OUTGOING, 100,AudioManager.STREAM_MUSIC);
                    	}else{
                    		mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.INCOMING, 100,-1);
                    	}
                    }else{
                    	ECLogger.d(TAG, "onCallRingTone play ogging");
                    	mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.OUTGOING, 100,AudioManager.STREAM_VOICE_CALL);
                    }
                }
                // After the tone starts, audio is routed to a wired or Bluetooth headset if one is
                // present, and then the loudspeaker is turned off.
                getheadsetStatsu();
                setSpeakerOn(false);
                break;
            case EVENT_CALL_INCOMING:
                if (mRingPlayer != null) {
                	// isStart is set on the player before playback starts, unlike in the alerting
                	// branch.
                	mRingPlayer.isStart = true;

                	if(Build.BRAND.equalsIgnoreCase("Freescale")){
                		ECLogger.d(TAG, "adapter for car device incoming");
                    	if(Build.MODEL.equalsIgnoreCase("XE1109S") ||Build.MODEL.equalsIgnoreCase("XE1103H"))
                    	{
                    		if (audioManager != null) {
                                ECLogger.e(TAG, "getmode incoming =" + audioManager.getMode());
                                audioManager.setMode(AudioManager.MODE_NORMAL);
                                ECLogger.e(TAG, "getmode incoming = after" + audioManager.getMode());
                            }
                    		mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.INCOMING, 100,AudioManager.STREAM_MUSIC);
                    	}else{
                    		mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.INCOMING, 100,AudioManager.STREAM_RING);
                    	}
                    }else{
                    	mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.INCOMING, 100, AudioManager.STREAM_RING);

                    }
                }
                getheadsetStatsu();
                setSpeakerOn(false);
                break;
            case EVENT_MAKE_CALL_FAILED:
                stopCallRingPlay();
                // nativeReject turns every reject reason into 175486 or 175603 (486 is kept), so
                // these two values mean the far end rejected; any other failure reason only stops
                // the tone.
                if (reason == 175486 || reason == 175603) {
                    // Marks the service busy again so that no new call starts while the busy tone
                    // plays; releaseCallId resets it to NONE once onCallReleased runs for this
                    // call.
                    mCallRunningType = InnerCallRunningType.RUNNING_TYPE_VoIP;
                    // The call id is released only after the busy tone finishes, from the
                    // completion listener.
                    mRingPlayer.setOnRingPlayerCompleteListener(new RingPlayer.OnRingPlayerCompleteListener() {
                        @Override
                        public void onRingPlayerComplete() {
                            if (callEntry != null) {
                                onCallReleased(callEntry.callId);
                            }
                        }
                    });
                    // Reapplies the current loudspeaker state, so the busy tone follows the
                    // speaker setting the user already had.
                    boolean loudSpeaker = mCallSetup.getLoudSpeakerStatus();
                    mCallSetup.enableLoudSpeaker(loudSpeaker);
                    boolean playResult;
                    if(Build.BRAND.equalsIgnoreCase("Freescale")){
                    	ECLogger.d(TAG, "adapter for car device busy");
                    	if(Build.MODEL.equalsIgnoreCase("XE1109S") ||Build.MODEL.equalsIgnoreCase("XE1103H")){
                    		if(audioManager != null) {
                    		  ECLogger.e(TAG, "getmode busy =" + audioManager.getMode());
                    		}
                    		playResult =  mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.BUSY,100,AudioManager.STREAM_MUSIC);
                    	}
                    	else{
                    		playResult =  mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.BUSY,100,-1);
                    	}
                    }else{
                    	playResult = mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.BUSY, 0,AudioManager.STREAM_VOICE_CALL);
                    }
                    // If the busy tone could not start, the completion listener never fires, so
                    // the call is released here at once.
                    if (!playResult) {
                        if (callEntry != null) {
                        	onCallReleased(callEntry.callId);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 显示流ID
     *
     * @param isIncomingCall
     * @param remoterId 对方流
     * @return 返回显示的流
     */
    public String setVideoViewUser(boolean isIncomingCall, String remoterId) {
        ECLogger.i(TAG, "[setVideoViewUser] userId: %s ", remoterId);

        if (!ECSDKUtils.isNullOrNil(remoterId)) {
            JMediaV3.nativeAddRemoteSink(remoterId, V3MediaImpl.getInstance().getSinkProxy(remoterId, VideoSourceType.CAMERA.getIndex()));
        }
        if (isIncomingCall) {
            remoterId = getInComingRemoteViewHolderUser(remoterId);
        }
        IVoIPNative.setVideoView(remoterId);
        return remoterId;
    }

    /** 清除渲染
     *
     */
    private void delCaptureRender(){
        YuntxPushCore.clearRender();
        VoIPServiceStub mCallService = YuntxPushCore.getCallServiceStub();
        if(mCallService != null){
        	mCallService.deleteAllCaptureRender();
        }
    }

    /**
     * 设置显示流
     *
     * @param remoterId
     * @param remoterShareId
     * @return
     */
    public String setVideoViewDoubleStream(boolean isIncomingCall, String remoterId, String loalId, String remoterShareId, String loalShareId) {
        ECLogger.i(TAG, "enableVideoView  [setVideoViewDoubleStream] remoteId: %s localId: %s remoteShareId: %s localShareId %s", remoterId, loalId, remoterShareId, loalShareId);
        String tempRemoterId = remoterId;
        if(isIncomingCall){
            ECLogger.i(TAG, "enableVideoView  isincoming [setVideoViewDoubleStream] remoteId: %s localId: %s remoteShareId: %s localShareId %s", remoterId, loalId, remoterShareId, loalShareId);
            tempRemoterId = getInComingRemoteViewHolderUser(remoterId);
        }
        IVoIPNative.setVideoViewFull(tempRemoterId, "", remoterShareId, "");
        return tempRemoterId;
    }

    /**
     * 给来电用户的标识
     * @param userid 来电用户
     * @return
     */
    private String getInComingRemoteViewHolderUser(String userid){
        return "IncomingCall:"+userid;
    }

    /**
     * 设置显示流
     *
     * @return
     */
    private String enableVideoView() {
        if(mCallEntry == null){
            ECLogger.e(TAG, "video view is null or CallEntry null");
            return null;
        }
        ECLogger.e(TAG,"enableVideoView begin ");
        if (mCallEntry.callType == ECVoIPCallManager.CallType.POLYCOM_DOUBLE_CURRENT_CALL) {
            String remoterId = mCallEntry.getCaptureUser();
            ECLogger.e(TAG,"enableVideoView end  poly");
            return setVideoViewUser(mCallEntry.isIncomingCall,remoterId);
        }

        if (mCallEntry.callType == ECVoIPCallManager.CallType.VIDEO) {
            String captureId = mCallEntry.getCaptureUser();
            ECLogger.e(TAG,"enableVideoView end ");
            // DOUBLE_STREAM is checked before the capture flag, so a double-stream video call
            // always binds the remote camera plus the "remoterShare" stream, even with an empty
            // capture user. The nested branch below is reached only for NORMAL.
            if (sVideoType == ECVoIPCallManager.VideoType.DOUBLE_STREAM.ordinal()) {
                ECLogger.d(TAG, "enableVideoView sVideoTypeDouble capture= "+captureId);
                return setVideoViewDoubleStream(mCallEntry.isIncomingCall, captureId, null, "remoterShare", null);
            } else if (isCaptureFlag() && !ECSDKUtils.isNullOrNil(captureId)) {
                if (sVideoType == ECVoIPCallManager.VideoType.NORMAL.ordinal()) {
                    ECLogger.d(TAG, "enableVideoView sVideoType = "+captureId);
                    return setVideoViewUser(mCallEntry.isIncomingCall,captureId);
                } else if (sVideoType == ECVoIPCallManager.VideoType.DOUBLE_STREAM.ordinal()) {
                    ECLogger.d(TAG, "enableVideoView sVideoTypeDouble = "+captureId);
                    return setVideoViewDoubleStream(mCallEntry.isIncomingCall, captureId, null, "remoterShare", null);
                }
            }
            ECLogger.d(TAG, " video view is null.");
        }
        return null;
    }

    /**
     * 设置双流时显示流
     */
    private void enableDoubleStringVideoView(){
        if(mCallEntry == null){
            ECLogger.e(TAG,"video view is null or CallEntry null");
            return;
        }
        if (mCallEntry.callType == ECVoIPCallManager.CallType.VIDEO) {
            String remoterId = mCallEntry.getCaptureUser();
            if (isCaptureFlag() && !ECSDKUtils.isNullOrNil(remoterId)) {
                setVideoViewUser(mCallEntry.isIncomingCall, remoterId);
            }
            ECLogger.d(TAG, " video view is null.");
        }
    }

    /**
     * Converts a native event code into the action code the pretreatment hook expects; events
     * without a mapping, such as EVENT_CALL_PAUSED or EVENT_CALL_INCOMING, become -1.
     */
    private int getCallEventAction(int event) {
        switch (event) {
            case EVENT_CALL_PROCEEDING:
                return OnPretreatmentCallEvent.ACTION_CALL_PROCEEDING;
            case EVENT_CALL_ALERTING:
                return OnPretreatmentCallEvent.ACTION_CALL_ALERTING;
            case EVENT_CALL_ANSWERED:
                return OnPretreatmentCallEvent.ACTION_CALL_ANSWERED;
            case EVENT_CALL_RELEASED:
                return OnPretreatmentCallEvent.ACTION_CALL_RELEASE;
            case EVENT_MAKE_CALL_FAILED:
                return OnPretreatmentCallEvent.ACTION_CALL_FAILED;
            case EVENT_PERMISSION:
                return OnPretreatmentCallEvent.ACTION_PERMISSION;
            default:
                return -1;
        }
    }

    private int getVideoTypeInner() {
        return sVideoType;
    }
    
	/**
	 * Returns the index of the first capability with at least 480×320 = 153600 pixels; for
	 * example, with [320×240, 640×480] it returns 1 because 76800 falls short. Null input or no
	 * large enough entry gives 0, so the result depends on the order the native layer lists
	 * capabilities in.
	 */
	private int comportCapabilityIndex(CameraCapability[] caps) {
		if (caps == null)
			return 0;
		
		for (int index = 0; index < caps.length; index++) {
			CameraCapability cap = caps[index];
			int size = cap.width * cap.height;
			if (size >= 480 * 320) {
				return index;
			}
		}
		return 0;
	}

    /**
     * 优先选择前置摄像头
     */
    private void initCameraFacingFrontPreferably() {
        try {
            CameraInfo[] cameraInfos = getCameraInfos();
            if (cameraInfos != null) {
                ECLogger.e(TAG, "found cameinfos size is " + cameraInfos.length);
                int cameraIndex = 0;
                for (int index = 0; index < cameraInfos.length; index++) {
                    CameraInfo info = cameraInfos[index];
                    if (info != null && ECSDKUtils.nullAsNil(info.name).contains("Camera " + index + ", Facing front, Orientation ")) {
                        cameraIndex = index;
                        break;
                    }
                }
                CameraCapability[] caps = cameraInfos[cameraIndex].caps;
                if (caps == null) {
                    return;
                }
                int capabilityIndex = comportCapabilityIndex(caps);
                int maxFPS = caps[capabilityIndex].maxFPS;
                int fps = maxFPS > 15 ? 15 : maxFPS;
                ECLogger.d(TAG, "initCameraFacingFront selectCamera");
                selectCamera(cameraIndex, capabilityIndex, fps, ECVoIPSetupManager.Rotate.ROTATE_AUTO, false, 1.0F);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 配置状态枚举值
     *
     * @param event 输入状态值
     * @return 返回需要上报给内部sdk的值
     */
    private ECVoIPCallManager.ECCallState getCallStatus(int event) {
        ECVoIPCallManager.ECCallState newState = null;
        switch (event) {
            case EVENT_PERMISSION:
                newState = ECVoIPCallManager.ECCallState.ECCALL_AUDIO_PERMISSION; // 音频权限请求;
                break;
            case EVENT_CALL_PROCEEDING: // 呼叫等待事件响应
                newState = ECVoIPCallManager.ECCallState.ECCALL_PROCEEDING;
                break;
            case EVENT_CALL_INCOMING: // 接收呼叫事件响应
            case EVENT_CALL_ALERTING: // 振铃事件事件响应
                newState = ECVoIPCallManager.ECCallState.ECCALL_ALERTING;
                break;
            case EVENT_CALL_ANSWERED: // 应答事件事件响应
                if (Build.BRAND.equalsIgnoreCase("Freescale")) {
                    String model = Build.MODEL;
                    if (model.equalsIgnoreCase("XE1109S") || model.equalsIgnoreCase("XE1103H")) {
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        ECLogger.e(TAG, "setmode 3 for car");
                    }
                    ECLogger.d(TAG, "adapter SetAudioMode for Freescale");
                }
                newState = ECVoIPCallManager.ECCallState.ECCALL_ANSWERED;
                break;
            case EVENT_CALL_PAUSED: // 呼叫暂停事件响应
                newState = ECVoIPCallManager.ECCallState.ECCALL_PAUSED;
                break;
            case EVENT_CALL_REMOTE_PAUSED: // 对方呼叫暂停事件响应
                newState = ECVoIPCallManager.ECCallState.ECCALL_PAUSED_BY_REMOTE;
                break;
            case EVENT_CALL_RELEASED: // 释放事件（挂机）事件响应
                if (mRingPlayer != null && Build.BRAND.equalsIgnoreCase("Freescale")) {
                    mRingPlayer.setMode();
                }
                newState = ECVoIPCallManager.ECCallState.ECCALL_RELEASED;
                break;
            case EVENT_MAKE_CALL_FAILED: // 呼叫失败事件响应
                if (mRingPlayer != null && Build.BRAND.equalsIgnoreCase("Freescale")) {
                    mRingPlayer.setMode();
                }
                newState = ECVoIPCallManager.ECCallState.ECCALL_FAILED;
                break;
            default:
                ECLogger.e(TAG, "handle callState error , event %d", event);
                break;
        }
        return newState;
    }
    /**
     * 创建通知
     *
     * @param event
     * @param callEntry
     * @param reason
     * @return
     */
    private CallEvents createEvents(int event, InnerCallEntry callEntry, int reason) {
        CallEvents stateEvents = new CallEvents();
        if (callEntry != null) {
            stateEvents.setCaller(callEntry.caller);
            stateEvents.setCallId(callEntry.callId);
            stateEvents.setCalled(callEntry.called);
            stateEvents.setCallType(callEntry.callType);
            stateEvents.setDirect(callEntry.isIncomingCall ? ECVoIPCallManager.ECCallDirect.EC_INCOMING : ECVoIPCallManager.ECCallDirect.EC_OUTGOING);
        }
        stateEvents.setCallState(getCallStatus(event));
        stateEvents.setReason(reason);
        return stateEvents;
    }

    /**
     * A null running type makes the main overload fall back to mCallRunningType.
     */
    public boolean dispatchCallEvent(int state, InnerCallEntry callEntry, int reason) {
        return dispatchCallEvent(null, state, callEntry, reason, new int[0]);
    }

    /**
     * Sends the event for the current mCallEntry instead of an explicit entry.
     */
    public boolean dispatchCallEvent(InnerCallRunningType runningType, int state, int reason, int... sipType) {
        return dispatchCallEvent(runningType, state, mCallEntry, reason, sipType );
    }

    /**
     * Returns true when the pretreatment hook consumes the event, or when the running type is VoIP
     * (even without a listener); otherwise false, and nothing is delivered. The optional first
     * sipType value selects ringing for DIRECT calls.
     */
    public boolean dispatchCallEvent(InnerCallRunningType runningType, int state, InnerCallEntry callEntry, int reason, int... sipType) {
        OnPretreatmentCallEvent preCallEvent = mOnPretreatmentCallEvent;
        // The hook receives mCallEntry's call id even when a different callEntry is being
        // dispatched.
        if (preCallEvent != null
                && preCallEvent.dispatchCallServiceEvent(getCallEventAction(state), getCurrentCallId(), reason)) {
            //有这个处理就返回true
            ECLogger.d(TAG, "dispatch call event for meeting .");
            return true;
        }

        if (runningType == null) {
            runningType = mCallRunningType;
        }
        int  sipponseId = -1;
        // Empty or missing varargs leave sipponseId at -1, which matches neither DIRECT ringing
        // branch.
        if(sipType != null && sipType.length != 0){
            sipponseId = sipType[0];
        }
        ECLogger.d(TAG," sipType =%d",sipponseId);
        if (runningType == InnerCallRunningType.RUNNING_TYPE_VoIP) {
        	// Non-DIRECT calls pick the tone from the event itself. DIRECT calls use the SIP
        	// response instead: INCOMING starts the ring (with the SIP code passed as the reason)
        	// and ALERTING stops it.
        	if(callEntry.callType != ECVoIPCallManager.CallType.DIRECT ){
        	    ECLogger.d(TAG, "onCallRingTone begin");
    	    	onCallRingTone(callEntry, state, reason);
        	}else if((callEntry.callType == ECVoIPCallManager.CallType.DIRECT) && (sipponseId == EVENT_CALL_INCOMING)){
        		onCallRingTone(callEntry, state, sipponseId);
        	}else if((callEntry.callType == ECVoIPCallManager.CallType.DIRECT) &&(sipponseId == EVENT_CALL_ALERTING)){
        		stopCallRingPlay();
        	}
            try {
                // Vibrates 300 ms on answer; a SecurityException (for example, without vibrate
                // permission) is logged and does not stop the dispatch.
                if (state == EVENT_CALL_ANSWERED && YuntxPushCore.getContext() != null ) {
                    // Vibrate the mobile phone
                    Vibrator vibrator = (Vibrator) YuntxPushCore.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(300);
                }
            } catch (SecurityException e) {
                ECLogger.e(TAG, "GET SecurityException", e);
            }

            if(mCallback != null){
                mCallback.onCallEvents(createEvents(state, callEntry, reason));
            }

            ECLogger.d(TAG, "dispatch call event for voip . ， mCallback %s ", mCallback);
            return true;
        }
        ECLogger.d(TAG, "dispatch call event fail type %s .", runningType);
        return false;
    }

    /**
     * 设置来电id
     * @param callId
     * @return 返回来电id是否准备好
     */
    private boolean setIncomingVoIPCallId(String callId) {
        if(!ECSDKUtils.isNullOrNil(callId)){
            synchronized (incomingCallIDArray) {
                if (incomingCallIDArray.size() > 0) {
                    releaseCall(callId);
                    return false;
                }
                boolean elementAdded = incomingCallIDArray.add(callId);
                ECLogger.d(TAG, "setIncomingVoIPCallId :: add callId in incomingCallIDArray %s , %s", elementAdded, incomingCallIDArray);
                return elementAdded;
            }
        }
        ECLogger.e(TAG, "setIncomingVoIPCallId :: error put incomingCallIDArray %s , %s", callId, incomingCallIDArray);
        return false;
    }



    /**
     * Holds the class-wide lock that onCallReleased and the answered handler also take, so
     * incoming setup and release never interleave. It validates the call, rejects it with 170486
     * (sent natively as 175486) when busy or the phone is off-hook, decodes the sud user data,
     * fills mCallEntry and notifies the app.
     */
    private void onIncomingCallReceived(CallHelper.IncomingCall incomingCall) {
    	synchronized (NativeVoIPServiceImpl.class) {
    		isInComming = true;
            // The user data is read and split on ";" before the id check, so an empty call id
            // still reaches getUserData.
            String message = CallServiceUserData.getUserData(2, incomingCall.callId);
            String[] info = ECSDKUtils.split(message, ";");
            if (ECSDKUtils.isNullOrNil(incomingCall.callId) || ECSDKUtils.isNullOrNil(incomingCall.caller)) {
                ECLogger.i(TAG, "onIncomingCallReceived :: error callType %s or callId %s or caller %s empty , then ignore the call request", incomingCall.mCallType, incomingCall.callId, incomingCall.caller);
                return;
            }
            ECLogger.i(TAG, "onIncomingCallReceived :: callType %s , callId %s , caller %s", incomingCall.mCallType, incomingCall.callId, incomingCall.caller);

            if(isCallServiceBusy()) {
                rejectCall(incomingCall.callId, 170486);
                return;
            }

            if (isHoldSystemCall()) {
                ECLogger.e(TAG,"call busy ,[isHoldSystemCall %B ]",isHoldSystemCall());
                rejectCall(incomingCall.callId, 170486);
                return;
            }
            // Only the first "sud=" field is decoded: "sud=<base64>" becomes "sud=<decoded text>"
            // in place. If decoding fails or yields nothing, the original field is kept.
            if (info != null && info.length > 0) {
                boolean setUserData = false;
                int index = 0;
                for (int i = 0; i < info.length; i++) {
                    if (info[i].startsWith("sud=")) {
                        setUserData = true;
                        index = i;
                        break;
                    }
                }
                if (setUserData) {
                    // getLastwords splits on the "sud=" regex and returns the last piece, that is,
                    // the text after the final "sud=".
                    String userData = getLastwords(info[index], "sud=");
                    if (!ECSDKUtils.isNullOrNil(userData)) {
                        try {
                            byte[] decodeByte = Base64.decode(userData);
                            if (!ECSDKUtils.isNullOrNil(decodeByte)) {
                                info[index] = "sud=" + new String(decodeByte);
                            }
                        } catch (Exception e) {
                            ECLogger.printErrStackTrace(TAG, e,"get decodeexception on dealIncomingCalldata in sud");
                        }
                    }
                }
            }
            // Reuses the same entry object; reset clears the identity fields but keeps
            // lastCallTime.
            resetCallEntry();
            mCallEntry.caller = incomingCall.caller; // set incoming from
            mCallEntry.callType = incomingCall.mCallType;
            mCallEntry.callId = incomingCall.callId;
            mCallEntry.isIncomingCall = true;
            // The view key is bound before the app is notified, so the UI can show the remote view
            // as soon as it opens.
            enableVideoView();
            // The && short-circuits: the id is recorded only if the notification was sent. A
            // refused id or a failed notification leaves the service idle.
            if (dispatchIncomingCall(info) && setIncomingVoIPCallId(incomingCall.callId)) {
                mCallRunningType = InnerCallRunningType.RUNNING_TYPE_VoIP;
                ECLogger.d(TAG, "handle incoming call success , runningType %s", mCallRunningType.getValue());
            } else {
                mCallRunningType = InnerCallRunningType.RUNNING_TYPE_NONE;
                ECLogger.d(TAG, "handle incoming call error , runningType %s", mCallRunningType.getValue());
                // Clears any tracked list that already contains this id; the result is ignored
                // here.
                isCallIdUpwards(incomingCall.callId);
            }
    	}
    }

    /**
     * Always returns false, so onMakeCallFailed always goes on to dispatch EVENT_MAKE_CALL_FAILED
     * to the listener.
     */
    public boolean dispatchMakeCallFailed(String callId, int reason) {
        ECLogger.e(TAG, "dispatchMakeCallFailed callId %s ,reason %d ", callId, reason);
        return false;
    }

    /**
     * Asks the meeting delegate about the invite only when remote parameters exist; true means the
     * delegate took it.
     */
    private boolean onHandleCallEvent(ECVoIPCallManager.CallType callType, String remote, String called, String[] remoteParams) {
        if (remoteParams != null) {
            OnMeetingDelegate delegate = mDelegate;
            if (delegate != null && delegate.onCallInviteArrived(callType, remote, called, remoteParams)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the meeting delegate the first chance at a ratio change; false when there is no
     * delegate or it declines.
     */
    private boolean onHandleCallVideoRatio(VideoRatio videoRatio) {
        OnMeetingDelegate delegate = mDelegate;
        if (delegate != null && delegate.onReceiveCallVideoRatioChanged(videoRatio)) {
            return true;
        }
        ECLogger.e(TAG, "dispatch video ratio error , mDelegate %s", mDelegate);
        return false;
    }

    /**
     * 画面比例变化通知
     *
     * @param callId
     * @param body
     */
    private void onCallVideoRatioChanged(String callId, String body) {
        VideoRatio ratio = CallHelper.dealVideoRatio(body);
        if (callId == null || ratio == null) {
            ECLogger.e(TAG, "Ratio change error callId %s , ratio %s ", callId, body);
            return;
        }
        ratio.setCallId(callId);
        if (ratio.isMeeting() && onHandleCallVideoRatio(ratio)) {
            ECLogger.d(TAG, "dispatch video ratio success ");
            return;
        }
        if (mCallEntry != null && ECSDKUtils.isNullOrNil(ratio.getAccount())) {
            ratio.setAccount(mCallEntry.isIncomingCall ? mCallEntry.caller : mCallEntry.called);
        }
        OnCallEvent callback = mCallback;
        if (callback == null) {
            ECLogger.e(TAG, "notify Ratio change error callback null ");
            return;
        }
        callback.onVideoRatioChanged(ratio);
        ECLogger.d(TAG, "notify Ratio change success callid %s ", ratio.getCallId());
    }

    /**
     * 通知音视频切换请求或响应
     *
     * @param request 是否为请求
     * @param callID
     * @param video 1 为视频，其它为音频
     */
    private void onSwitchCallMediaType(boolean request, String callID, int video) {
        OnCallEvent callback = mCallback;
        if (callback == null) {
            ECLogger.e(TAG, "notify switch media type error callback null ");
            return;
        }
        ECVoIPCallManager.CallType callType;
        if (video == 1) {
            callType = ECVoIPCallManager.CallType.VIDEO;
        } else {
            callType = ECVoIPCallManager.CallType.VOICE;
        }
        String data = callType.name();
        if (request) {
            callback.onSwitchCallMediaTypeRequest(callID, data);
        } else {
            callback.onSwitchCallMediaTypeResponse(
                    callID, data);
        }
        ECLogger.d(TAG, "notify switch media type request %b , callid %s , callType %s", request, callID, callType);
    }

    /**
     * 媒体改变通知
     *
     * @param callId
     * @param body
     */
    private void onMediaChanged(String callId, String body) {
        VoipMediaChangedInfo info = CallHelper.parseMediaChange(body);
        if (info != null) {
            info.setCallId(callId);
        }
        OnCallEvent callback = mCallback;
        if (callback == null) {
            ECLogger.e(TAG, "notify onMediaChanged error callback null ");
            return;
        }
        callback.onMediaChanged(info);
    }

    /**
     * Reads the integer "type" from a JSON string; {"type":2} gives 2, while a missing key,
     * invalid JSON or a non-integer value gives 0.
     */
    private int parseCallType(String body) {
        try {
            JSONObject bodyJson = new JSONObject(body);
            if (bodyJson.has("type")) {
                int type = bodyJson.getInt("type");
                return type;
            }
        } catch (JSONException jsr){
		}
        return 0;
	}
    /**
     * 通知服务器
     *
     * @param event
     * @param reason
     */
    private void onServiceMakeCallBack(int event, int reason) {
        OnCallEvent callback = mCallback;
        if (callback == null) {
            ECLogger.e(TAG, "notify remote error , callback null");
            return;
        }
        callback.onMakeCallback(event, reason);
    }

    /**被邀请确认回调
     * @param event  tcpMsgIdOut
     * @param reason
     */
    private void onInvite(int event, int reason) {
        OnCallEvent callback = mCallback;
        if (callback != null) {
            callback.onInviteResult(reason, event);
        }
    }
    /**命令回调
     * @param event  tcpMsgIdOut
     * @param reason
     */
    private void onCmdResult(int event, int reason) {
        OnCallEvent callback = mCallback;
        if (callback != null) {
            callback.onSendCmd(reason, event);
        }
    }
    /**
     * 发送DTMF  回调
     * @param reason
     * @param body
     */
    private void onDtmfReceived(String reason, char body) {
        OnCallEvent callback = mCallback;
        if (callback != null) {
            callback.onDtmfReceived(reason, body);
        }
    }

    /**
     * Parses "num" and "callid" from the JSON id; on a parse error the fields not yet read keep
     * their defaults, so a body with num but no callid still has num set.
     */
    public RecordVo getRecordVo(String body){
        RecordVo vo = new RecordVo();
        try {
            JSONObject bodyJson = new JSONObject(body);
            vo.setNum(bodyJson.getInt("num"));
            vo.setCallid(bodyJson.getString("callid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return vo;
    }

    /**点对点呼叫暂停回调
     * @param callId
     * @param type
     * @param reason
     */
    private void handlePauseCall(String callId, int type, int reason) {
        OnCallEvent callback = mCallback;
        if (callback == null) {
            ECLogger.e(TAG, "handlePauseCall error callback null ");
            return;
        }
        callback.onPauseCall(callId, type, reason);
    }

    private void handleResumeCall(String callId, int type, int reason){
        OnCallEvent callback = mCallback;
        if (callback == null) {
            ECLogger.e(TAG, "handleResumeCall error callback null ");
            return;
        }
        callback.onResumeCall(callId, type, reason);
    }

     /**
      * True while any third-call id is tracked.
      */
     private boolean isInThirdCall(){
    	return thirdCallIDArray.size()>0;
    }

    /**
     * auto start outgoing call
     *
     * @param callType
     * @param called
     */
    public String makeCall(ECVoIPCallManager.CallType callType, String called, String toThird) {
        ECLogger.d(TAG, "makeCall:: callType %s , called %s toThird %s", callType.name(), called, toThird);
        return makeCallByRunningType(callType, called, InnerCallRunningType.RUNNING_TYPE_VoIP, toThird);
    }
    /**
     * A provisional id (the MD5 of the current millisecond) is returned when the call is refused
     * for being busy, off-hook or too soon after the last one. Otherwise the native id is
     * returned, or null if the native layer produced none, after a failure event with 170015.
     */
    public String makeCallByRunningType(ECVoIPCallManager.CallType callType, String called, InnerCallRunningType runningType, String toThird) {

        InnerCallEntry callEntry = getInnerCall(callType, called);
        String callId = MD5.getMessageDigest(String.valueOf(ECSDKUtils.nowMilliSecond()).getBytes());
        callEntry.callId = callId;
        if (isCallServiceBusy()) {
            ECLogger.d(TAG, "call busy ,runningType %s , callId %s", mCallRunningType.getValue(), getCurrentCallId());
            // Busy means mCallRunningType is not NONE, so the failure is delivered when it is
            // VoIP. The off-hook branch below passes no type, and when idle (NONE) its failure
            // reaches no listener.
            dispatchCallEvent(mCallRunningType, EVENT_MAKE_CALL_FAILED, callEntry, 170486);
            return callId;
        }
        
        if (isHoldSystemCall()) {
            ECLogger.e(TAG,"call busy [ isHoldSystemCall %b ]",isHoldSystemCall());
            dispatchCallEvent(EVENT_MAKE_CALL_FAILED, callEntry, 170486);
            return callId;
		}

        // Resets the old entry and then replaces it with the new one, so code still holding the
        // old object sees cleared fields.
        resetCallEntry();
        callEntry.lastCallTime = mCallEntry.lastCallTime;

        mCallEntry = callEntry;
        String resultId = null;
        // 两次呼叫间隔需大于 CALL_LIMIT
        final long systemTime = System.currentTimeMillis();
        long interval = systemTime - mCallEntry.lastCallTime;
        // Math.abs keeps a clock set backwards from blocking calls; only a gap of more than
        // CALL_LIMIT (2000 ms) in either direction lets the call through.
        if (Math.abs(interval) > CALL_LIMIT) { 
            mCallEntry.lastCallTime = System.currentTimeMillis();
            // The running type is set before nativeMakeCall because setOutgoingVoIPCallId records
            // the id only while the service is busy. setMute(false) acts only when the native
            // layer reports no current call.
            enableVideoView();
            CallServiceUserData.setUserDataForInvite();
            mCallRunningType = runningType;
            setSpeakerOn(false);
            setMute(false);
            mIsStartPlayHangup = false;
            // The provisional id is overwritten with the native one, so later events match on the
            // native id.
            mCallEntry.callId = resultId = nativeMakeCall(callType.ordinal(), called, toThird);
            ECLogger.i(TAG, "makeCallByRunningType callId %s , runningType %s",  resultId,  mCallRunningType.getValue());
            if (ECSDKUtils.isNullOrNil(resultId)) {
                dispatchCallEvent(EVENT_MAKE_CALL_FAILED, mCallEntry, 170015);
                mCallRunningType = InnerCallRunningType.RUNNING_TYPE_NONE;
            } else {
                if (YuntxPushCore.getHandler() != null) {
                    // Cancels any pending release timeout so it cannot end this new call.
                    YuntxPushCore.getHandler().removeCallbacks(mOnCallRelease);
                }
                setOutgoingVoIPCallId(resultId);
                ECLogger.d(TAG, "makeCallByRunningType success , callId : %s , runningType %s", resultId, mCallRunningType.getValue());
            }
            return resultId;
        } else {
            // 重复点击无效
            dispatchCallEvent(EVENT_MAKE_CALL_FAILED, mCallEntry, 170020);
        }
        return callId;
    }

    /**
     * Null fields become "" before the native callback request; the last two native arguments are
     * always "" and 0.
     */
    public String makeCallBack(InnerCallBackEntity data) {
        String caller = ECSDKUtils.nullAsNil(data.getCaller());
        String called = ECSDKUtils.nullAsNil(data.getCalled());
        String callerNum = ECSDKUtils.nullAsNil(data.getCallerSerNum());
        String calledNum = ECSDKUtils.nullAsNil(data.getCalledSerNum());
        return IVoIPNative.makeCallBack(caller, called, callerNum, calledNum, "", 0);
    }

    /**
     * Maps SDK call types to native codes: a VIDEO call in double-stream mode and one
     * double-current type go as 7, the other double-current type as 6, the switch double-current
     * type as 8, SHARE as 5, and anything else as its own ordinal.
     */
    private String nativeMakeCall(int callType, String called, String toThird) {
        String calledNil = ECSDKUtils.nullAsNil(called);
        toThird = ECSDKUtils.nullAsNil(toThird);
        String callId = null;
        ECLogger.d(TAG, "nativeMakeCall callType %d , videotype %d, called %s", callType, sVideoType, calledNil);
        if (callType == ECVoIPCallManager.CallType.VIDEO.ordinal() && sVideoType == ECVoIPCallManager.VideoType.DOUBLE_STREAM.ordinal()) {
            callType = 7;
            ECLogger.d(TAG, "nativeMakeCall final callType is 7 ... 1");
            callId = IVoIPNative.makeCall(callType, called, toThird);
        } else if (callType == ECVoIPCallManager.CallType.CISCO_DOUBLE_CURRENT_CALL.ordinal()) {
            callType = 7;
            ECLogger.d(TAG, "nativeMakeCall final callType is 7 ... 2");
            callId = IVoIPNative.makeCall(callType, called, toThird);
        }else if (callType == ECVoIPCallManager.CallType.POLYCOM_DOUBLE_CURRENT_CALL.ordinal()) {
            callType = 6;
            ECLogger.d(TAG, "nativeMakeCall final callType is 6");
            callId = IVoIPNative.makeCall(callType, called, toThird);
        }
        else if (callType == ECVoIPCallManager.CallType.POLYCOM_SWITCH_DOUBLE_CURRENT_CALL.ordinal()) {
            callType = 8;
            ECLogger.d(TAG, "nativeMakeCall final callType is 8");
            callId = IVoIPNative.makeCall(callType, called, toThird);
        } else if (callType == ECVoIPCallManager.CallType.SHARE.ordinal()) {
            callType = 5;
            ECLogger.d(TAG, "nativeMakeCall final callType is 5");
            callId = IVoIPNative.makeCall(callType, called, toThird);
        } else {
            ECLogger.d(TAG, "makecall found sip = " + ECSDKUtils.nullAsNil(CallServiceUserData.getSip()));
            callId = IVoIPNative.makeCall(callType, called, toThird);
        }
        return callId;
    }

    /**
     * Builds an outgoing entry with the local user as caller; its lastCallTime starts at the
     * default 0.
     */
    private InnerCallEntry getInnerCall(ECVoIPCallManager.CallType callType, String called) {
        InnerCallEntry entry = new InnerCallEntry();
        entry.callType = callType;
        entry.called = called;
        entry.caller = UserAgent.getUserid();
        entry.isIncomingCall = false;
        return entry;
    }

    /**
     * Returns the same view key setVideoViewUser gives the native layer: the remote party, with
     * the "IncomingCall:" prefix on incoming calls. Null when there is no entry.
     */
    public String getRemoteUser(){
        if(mCallEntry == null){
        	return null;
        }
        String userid = mCallEntry.getCaptureUser();
        if (mCallEntry.isIncomingCall) {
            userid = getInComingRemoteViewHolderUser(userid);
        }
        ECLogger.i(TAG, "[getRemoteUser] userId: %s ", userid);
        return userid;
    }

    /**
     * 根据耳机和蓝牙连接状态切换音频输出
     */
    public void getheadsetStatsu() {
        if (audioManager == null) {
            return;
        }
        if (audioManager.isWiredHeadsetOn()) {
            audioManager.setSpeakerphoneOn(false);
        }
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            int connectedState = adapter.getProfileConnectionState(BluetoothProfile.A2DP);
            int headsetState = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);
            int healthState = adapter.getProfileConnectionState(BluetoothProfile.HEALTH);
            if (connectedState != BluetoothProfile.STATE_CONNECTED) {
                if (headsetState == BluetoothProfile.STATE_CONNECTED) {
                    connectedState = headsetState;
                } else if (healthState == BluetoothProfile.STATE_CONNECTED) {
                    connectedState = healthState;
                } else {
                    connectedState = -1;
                }
            }
            if (connectedState != -1) {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setBluetoothScoOn(true);
                audioManager.startBluetoothSco();
                return;
            }
            audioManager.setBluetoothScoOn(false);
            audioManager.stopBluetoothSco();
        }
    }

    private boolean isCallIng() {
        // 空闲状态
        return mCallRunningType == InnerCallRunningType.RUNNING_TYPE_VoIP;
    }

    /**
     * True only when no incoming and no outgoing call id is tracked.
     */
    private boolean isReleased() {
        if (incomingCallIDArray != null && incomingCallIDArray.size() == 0) {
            if (outgoingCallIDArray != null && outgoingCallIDArray.size() == 0) {
                return true;
            }
        }
        return false;
    }

    public CameraInfo[] getCameraInfos() {
        return IVoIPNative.getCameraInfo();
    }

    /**
     * Splits on seg as a regular expression and returns the last piece: ("a;sud=xyz", "sud=")
     * gives "xyz" and "sud=" alone gives "". An empty value splits to an empty array; indexing it
     * throws, and the catch returns null.
     */
    public String getLastwords(final String value, final String seg) {
        try {
            String[] lastValues = TextUtils.split(value, seg);
            int last = lastValues.length - 1;
            return lastValues[last < 0 ? 0 : last];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only NONE (or null) counts as idle; every other running type, including the meeting types,
     * is busy.
     */
    public boolean isCallServiceBusy() {
        if (mCallRunningType == null || mCallRunningType == InnerCallRunningType.RUNNING_TYPE_NONE) {
            return false;
        }
        return true;
    }

    public String getCurrentCallId() {
        return mCallEntry != null ? mCallEntry.callId : null;
    }

    public String getCallServiceTaskName() {
        return mCallRunningType != null ? mCallRunningType.getValue() : "";
    }

    /**
     * Clears the call ids and drops every collaborator and the context. Afterwards the broadcast
     * path of dispatchIncomingCall gets a null context and returns false, and any listener event
     * is dropped.
     */
    public void release() {
        CallServiceUserData.release();
        if (incomingCallIDArray != null) {
            incomingCallIDArray.clear();
        }
        if (outgoingCallIDArray != null) {
            outgoingCallIDArray.clear();
        }
        if (thirdCallIDArray != null) {
        	thirdCallIDArray.clear();
        }

        mDelegate = null;
        mTelephonyManager = null;
        mCallEntry = null;
        mThirdEntry = null;
        mCallback = null;
        mCallPendingIntent = null;
        mOnPretreatmentCallEvent = null;
        mCallSetup = null;
        mContext = null;
    }

    /**
     * Acts only if the id is one the service tracks (isCallIdUpwards). The running type is read
     * after syncing, the field is set to NONE, and RELEASED is dispatched with the saved type, so
     * listeners see the service idle already. The sink is removed before reset because reset
     * clears the caller and called fields that getCaptureUser reads.
     */
    private void releaseCallId(String callId, int reason) {
        if (YuntxPushCore.getHandler() != null) {
            YuntxPushCore.getHandler().removeCallbacks(mOnCallRelease);
        }
        CallServiceUserData.clearUserDataForInvite();
        ECLogger.d(TAG, "onCallReleased :: call id %s", callId);
        boolean isUpwards = isCallIdUpwards(callId);
        ECLogger.d(TAG, "onCallReleased :: call id %s , isUpwards %B", callId, isUpwards);
        if (isUpwards) {
            stopCallRingPlay();
            syncCallRunningType();
            // Unbinds the remote view: a null id adds no sink and clears the native view.
            setVideoViewUser(false, null);
            ECLogger.d(TAG, "onCallReleased :: CaptureUser: %s", mCallEntry == null ? "nil" : mCallEntry.getCaptureUser());
            if(mCallEntry != null){            	
            	JMediaV3.nativeRemoveRemoteSink(mCallEntry.getCaptureUser(), V3MediaImpl.getInstance().getSinkProxy(mCallEntry.getCaptureUser(), VideoSourceType.CAMERA.getIndex()));
            }
            setSpeakerOn(false);
            setMute(false);
            ECLogger.i(TAG, "onCallReleased :: Being release runningType %s ", mCallRunningType.getValue());
            InnerCallRunningType runningType = mCallRunningType;
            if (runningType != InnerCallRunningType.RUNNING_TYPE_NONE) {
                mCallRunningType = InnerCallRunningType.RUNNING_TYPE_NONE;
                dispatchCallEvent(runningType, EVENT_CALL_RELEASED, reason, new int[0]);
            }
            if(mCallEntry != null){            	
            	mCallEntry.reset();
            }            
            delCaptureRender();
        }
    }

    /**
     * 释放当前呼叫
     */
    public void releaseCurrentCall(){
        ECLogger.e("releaseCurrentCall", "releaseCurrentCall ......");
        releaseCall(getCurrentCallId());
    }

    /**
     * 释放本地呼叫
     *
     * @param callId
     */
    public void releaseCall(String callId) {
        ECLogger.d(TAG, "releaseCall start callId %s", callId);
        isHangupBySelf = true;
        CallServiceUserData.clearUserDataForInvite();
        if (ECSDKUtils.isNullOrNil(callId)) {
            ECLogger.e(TAG, "releaseCall error callId %s ", callId);
            if (mCallEntry != null) {
                dispatchCallEvent(EVENT_CALL_RELEASED, mCallEntry, -1);
            }
            return;
        }
        if (mCallEntry != null && mCallEntry.callId != null && callId.equals(mCallEntry.callId)) {
            stopCallRingPlay();
        }
        int ret = nativeReleaseCall(callId);
        ECLogger.d(TAG, "releaseCall ret %d , callId %s ", ret, callId);
        onCallReleased(callId);
    }

    /**
     * 拒接呼叫
     *
     * @param callId
     * @param reason
     */
    public void rejectCall(String callId, int reason) {
        isHangupBySelf = true;
        if (ECSDKUtils.isNullOrNil(callId)) {
            ECLogger.e(TAG, "rejectCall error callid %s ", callId);
            if (mCallEntry != null) {
                dispatchCallEvent(mCallRunningType, EVENT_CALL_RELEASED, mCallEntry, -1, new int[0]);
            }
            return;
        }
        if (mCallEntry != null && mCallEntry.callId != null && callId.equals(mCallEntry.callId)) {
            stopCallRingPlay();
        }
        nativeReject(callId, reason);
    }

    /**
     * Normalises the reason before the native reject: 170486 becomes 175486, 175486 and 486 pass
     * unchanged, and anything else (for example 603 or 0) becomes 175603.
     */
    public int nativeReject(String callId, int reason) {
        if (170486 == reason) {
            reason = 175486;
        }
        if (175486 != reason && 486 != reason) {
            reason = 175603;
        }
        int ret = IVoIPNative.rejectCall(callId, reason);
        ECLogger.d(TAG, "rejectCall ret %d , callId %s , reason %d ", ret, callId, reason);
        return ret;
    }

    /**
     * Needs a current entry with caller and call id. It enables the native ringback, refreshes the
     * PendingIntent from YuntxPushCore (replacing one set through setVoIPCallPendingIntent) and
     * sends the call details. A cancelled PendingIntent returns false with no broadcast fallback;
     * the ring starts only after a successful notification.
     */
    private boolean dispatchIncomingCall(String[] remote) {
        ECLogger.e(TAG,"dispatchIncomingCall callinfo is "+ (remote!=null && remote.length>0 ? remote[0]:""));
        if (mCallEntry != null && !ECSDKUtils.isNullOrNil(mCallEntry.caller) && !ECSDKUtils.isNullOrNil(mCallEntry.callId)) {
            IVoIPNative.enableRingBackTone(mCallEntry.callId);
            boolean notify = false;
            mCallPendingIntent = YuntxPushCore.getCallIntent();
            Intent intent = new Intent();
            intent.putExtra("com.ccp.phone.call_type",mCallEntry.callType);
            intent.putExtra("com.ccp.phone.callId", mCallEntry.callId);
            intent.putExtra("com.ccp.phone.caller", mCallEntry.caller);
            if (remote != null) {
                intent.putExtra("com.ccp.phone.remote", remote);
                ECLogger.i(TAG, " get remote caller params: %s", ECSDKUtils.arrayToString(remote, ","));
            }

            // The broadcast is used instead when no PendingIntent exists or the
            // manufacturer/OS-release check below matches.
            if (mCallPendingIntent != null && !isHuaweiMobileVersion511()) {
                ECLogger.e(TAG, "Call PendingIntent send.");
                try {
                    mCallPendingIntent.send(mContext, 0, intent);
                    notify = true;
                } catch (PendingIntent.CanceledException e) {
                    ECLogger.printErrStackTrace(TAG, e,"got an PendingIntent.CanceledException");
                }
            } else {
                ECLogger.e(TAG, "Call PendingIntent null , then send broadcast.");
                notify = notifyIncomingCall(mContext, intent);
            }
            if (notify) {
            	onCallRingTone(mCallEntry, EVENT_CALL_INCOMING, 200);
            }
            return notify;
        }
        if (mCallEntry != null){
            ECLogger.d(TAG, "dispatch incoming call error caller %s , callId %s ",mCallEntry.caller , mCallEntry.callId);
        }else{
            ECLogger.d(TAG, "dispatch incoming call error caller null , callId null ");
        }
        return false;
    }

    /**
     * Copies all extras into a new ACTION_CALL intent with option type 1. Returns true once the
     * broadcast is sent, whether or not any receiver exists; a null context returns false.
     */
    public static boolean notifyIncomingCall(Context context, Intent intent) {
        if (context != null) {
            Intent newIntent = new Intent(ECPacketDefineAction.ACTION_CALL);
            newIntent.putExtras(intent);
            newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            newIntent.putExtra("sdk_notify_option_type", 1);
            if (Build.BRAND.equalsIgnoreCase("nubia") && Build.MODEL.equalsIgnoreCase("NX403A")) {
                // setFlags replaces the earlier FLAG_ACTIVITY_NEW_TASK rather than adding to it,
                // and this one model gets a sticky broadcast without the permission requirement.
                newIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
                context.sendStickyBroadcast(newIntent);
                ECLogger.e(TAG,"notifyIncomingCall sendStickyBroadcast");
            } else {
                context.sendBroadcast(newIntent, PERMISSION_INCOMING_CALL);
                ECLogger.e(TAG,"notifyIncomingCall sendBroadcast");
            }

            return true;
        }
        ECLogger.e(TAG, "context null , then ignore.");
        return false;
    }
    /**
     * Release as a non-hangup (type -1), which never plays the hangup tone.
     */
    public static void notifyCallReleased(NativeVoIPServiceImpl svr, String callId) {
        svr.onCallReleased(callId);
    }

    /**
     * Release with type EVENT_CALL_RELEASED, so the hangup tone and the delayed release apply
     * unless the hangup was local.
     */
    public static void notifyCallReleasedAsHangup(NativeVoIPServiceImpl svr, String callId) {
        svr.onCallReleased(callId, EVENT_CALL_RELEASED);
    }

    /**
     * Static access to releaseCallId for the delayed runnable in onCallReleased.
     */
    public static void releaseCallIdFor(NativeVoIPServiceImpl svr, String callId, int reason) {
        svr.releaseCallId(callId, reason);
    }

    public static String getTag() {
        return TAG;
    }

    /** For NativeVoIPServiceImpl$5: releases callId as the app's releaseCall does. */
    static void releaseCall(NativeVoIPServiceImpl svr, String callId) {
        svr.releaseCall(callId);
    }

    /** For NativeVoIPServiceImpl$1: the ring of callId ended, so the call is released. */
    static void handleRingComplete(NativeVoIPServiceImpl svr, String callId) {
        svr.onCallReleased(callId);
    }

    /** For NativeVoIPServiceImpl$3: the service goes idle and forgets its call. */
    static void clearCallState(NativeVoIPServiceImpl svr) {
        svr.mCallRunningType = InnerCallRunningType.RUNNING_TYPE_NONE;
        svr.resetCallEntry();
    }

    static void stopRingPlayer(NativeVoIPServiceImpl svr) {
        if (svr.mRingPlayer != null) {
            svr.mRingPlayer.stop();
        }
    }

    /** For NativeVoIPServiceImpl$3: reports state for callId as a release of that call. */
    static void notifyCallState(NativeVoIPServiceImpl svr, String callId, int state) {
        svr.onCallReleased(callId, EVENT_CALL_RELEASED, state);
    }

    /**
     * Creates the entry on first use; InnerCallEntry.reset leaves lastCallTime alone.
     */
    private void resetCallEntry() {
        if (mCallEntry == null) {
            mCallEntry = new InnerCallEntry();
        }
        mCallEntry.reset();
    }
    
    private void resetThirdCallEntry() {
    	 if (mThirdEntry == null) {
    		 mThirdEntry = new InnerCallEntry();
         }
    	 mThirdEntry.reset();
    }

    /**
     * Releases with reason 0.
     */
    private int nativeReleaseCall(String callId) {
        return nativeReleaseCall(callId, 0);
    }

    private int nativeReleaseCall(String callId, int reason) {
        return IVoIPNative.releaseCall(callId, reason);
    }

    /**
     * Searches both lists and clears a whole list when it finds the id; the result is true if
     * either held it. LinkedList's iterator compares its index with the new size 0 after clear and
     * ends the loop. Any exception returns true, so the release still goes ahead.
     */
    private boolean isCallIdUpwards(String callId) {
        try {
            boolean isUpwards = false;
            synchronized (incomingCallIDArray) {
                if (incomingCallIDArray.size() > 0) {
                    for (String s : incomingCallIDArray) {
                        if (s.equals(callId)) {
                            incomingCallIDArray.clear();
                            ECLogger.i(TAG, "onCallReleased:: removed incoming call id success, it's call id: %s, size = %d", callId, incomingCallIDArray.size());
                            isUpwards = true;
                        } else {
                            ECLogger.i(TAG, "onCallReleased:: removed incoming call id failed, it's no equals, call id: %s , first = %s", callId, s);
                        }
                    }
                }
            }
            synchronized (outgoingCallIDArray) {
                if (outgoingCallIDArray.size() > 0) {
                    for (String s : outgoingCallIDArray) {
                        if (s.equals(callId)) {
                            outgoingCallIDArray.clear();
                            ECLogger.i(TAG, "onCallReleased:: removed outgoing call id success, it's call id: %s, size = %d", callId, incomingCallIDArray.size());
                            isUpwards = true;
                        } else {
                            ECLogger.i(TAG, "onCallReleased:: removed outgoing call id failed, it's no equalscall id: %s , first = %s", callId, s);
                        }
                    }
                }
            }
            return isUpwards;
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e,"get Exception ");
        }
        return true;
    }

    /**
     * Release as a non-hangup (type -1) with reason 200.
     */
    private void onCallReleased(String callId) {
        onCallReleased(callId, -1);
    }

    /**
     * Defaults the reason to 200 for the given type.
     */
    private void onCallReleased(String callId, int type) {
        onCallReleased(callId, type, 200);
    }

    /**
     * With nothing tracked, only the ring stops. For the tracked call (the first outgoing id, else
     * the first incoming) it marks the call released, or returns early if the hangup tone already
     * plays. A remote hangup (type RELEASED, not local, hangup tone enabled) plays the tone and
     * releases 1000 ms later; all other cases release at once.
     */
    private void onCallReleased(final String callId, final int type, final int reason) {
        synchronized (NativeVoIPServiceImpl.class) {
            if (isReleased()) {
                // 直接停止铃音
            	if(mRingPlayer!=null)
            	  mRingPlayer.stop();
            } else {
                String firstCallId;
                if (outgoingCallIDArray != null && outgoingCallIDArray.size() > 0) {
                    firstCallId = outgoingCallIDArray.get(0);
                } else {
                    firstCallId = incomingCallIDArray.get(0);
                }
                // For an id that is not the tracked call, the flags stay unchanged and the code
                // falls through; releaseCallId then does nothing, because isCallIdUpwards cannot
                // find the id.
                if ("".equals(firstCallId) || firstCallId == null || callId.equals(firstCallId)) {
                    ECLogger.i(TAG,"onCallReleased avalible call id");
                    mIsCallReleased = true;
                    if (!mIsStartPlayHangup) {
                        ECLogger.i(TAG,"onCallReleased stop RingPlayer");
                        mRingPlayer.stop();
                    } else {
                        return;
                    }
                }

                // Example: the remote side hangs up, the native event 7 arrives,
                // onCallReleased(id, 7, 200) plays the hangup tone, and one second later
                // releaseCallId dispatches RELEASED.
                if (mRingPlayer.isEnableRing(RingPlayer.CallRing.HANGUP) && type == EVENT_CALL_RELEASED && !isHangupBySelf) {
                    isInComming = isAnswer = false;
                    mRingPlayer.setOnHangUpRingPlayerCompleteListener(new RingPlayer.OnHangUpRingPlayerCompleteListener() {
                        @Override
                        public void onHangUpRingPlayerComplete() {
                            ECLogger.d(TAG, "===stop RingPlayer");
                            mIsStartPlayHangup = false;
                        }
                    });
                    // 开始播放铃音
                    ECLogger.i(TAG,"onCallReleased start play hangup");
                    mRingPlayer.startPlayCustomRing(RingPlayer.CallRing.HANGUP,100,3);
                    mIsStartPlayHangup = true;
                    // 挂断音播放后延迟释放呼叫
                    mRingHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ECLogger.i(getTag(),"onCallReleased start runnable onCallReleased %s ", callId);
                            releaseCallIdFor(NativeVoIPServiceImpl.this, callId, reason);
                            clearHangupBySelf(NativeVoIPServiceImpl.this);
                            clearStartPlayHangup(NativeVoIPServiceImpl.this);
                        }
                    }, 1000);
                } else {
                    releaseCallId(callId, reason);
                    isInComming = isAnswer = false;
                }
            }
        }
    }

    /**
     * A null call id is sent to the native layer as "".
     */
    public int openVideoPermissionInCall(String localCallId) {
        return IVoIPNative.openVideoPermissionInCall(ECSDKUtils.nullAsNil(localCallId));
    }

    /**
     * 开启RTPDUMP
     *
     * @return code
     */
    public int startRtpDump(String localCallId, int recop, String dstip,
			int dstport) {
		return IVoIPNative.startRtpDump(localCallId, recop, dstip, dstport);
	}

	public int stopRtpDump(String localCallId, int recop, int dstport) {
		return IVoIPNative.stopRtpDump(localCallId, recop, dstport);
	}

    /**
     * Thin pass-throughs to the native recording functions; each returns the native result
     * unchanged.
     */
    public int startRecordMicrophone(String callId) {
        return IVoIPNative.startRecordMicrophone(callId);
    }

    public int stopRecordMicrophone() {
        return IVoIPNative.stopRecordMicrophone();
    }

    public int startRecordPlayout(String callId , String url) {
        return IVoIPNative.startRecordPlayout(callId, url);
    }

    public int stopRecordPlayout(String callId) {
        return IVoIPNative.stopRecordPlayout(callId);
    }

    /**
     * 远程画面分享控制
     */
    public int setLocalShareDevice(String callId, boolean on) {
        // Turns local share output on or off for the call and returns the native code.
        return IVoIPNative.setLocalShareDevice(callId, on);
    }

	/**
	 * 呼叫保持
	 */
	public String pauseCall(String callid) {
		ECLogger.d(TAG, "pauseCall by callid ->" + callid);
		return IVoIPNative.pauseCall(callid);
	}

	/**
	 * 呼叫恢复
	 */
	public String resume(String callid) {
		ECLogger.d(TAG, "resumeCall by callid ->" + callid);
		return IVoIPNative.resumeCall(callid);
	}

	/**
	 * 录音软加密
	 */
	public int setSoftSpeak(String callid, boolean volution) {
		ECLogger.d(TAG, "setSoftSpeak by callid ->" + callid);
		return IVoIPNative.setSoftSpeak(callid, volution);
	}

	/**
	 * 选择摄像头
	 */
	public void selectCamera(int camerafaceId, int analogCapbilityId, int fps, ECVoIPSetupManager.Rotate angle, boolean forceGl, float cpuLevel) {
		ECLogger.i(TAG, "[selectCamera] cameraIndex: %d , capabilityIndex: %d , fps: %d , rotate: %s ,  force: %B", camerafaceId, analogCapbilityId, fps, angle, forceGl);
		IVoIPNative.selectCamera(camerafaceId, analogCapbilityId, fps, angle.ordinal(), forceGl, cpuLevel);
	}

	/**
	 * 录像
	 */
	public String startRecordP2P(String callid, String numberId,
							  String filePath, String username, String channel,
							  String downloadBaseURL, String baseBack, String url,
							  String callType) {
		return IVoIPNative.startRecordP2P(callid, numberId, filePath, username, channel, downloadBaseURL, baseBack, url, callType);
	}

	public String stopRecordP2P(String callid, String number) {
		return IVoIPNative.stopRecordP2P(callid, number);
	}

	public String recordP2pSwitchMember(String user, String number, String mode, String checkcode, String key) {
		return IVoIPNative.recordP2pSwitchMember(user, number, mode, checkcode, key);
	}

	public String recordP2pDelete(String path, String user, String fileName, String key) {
		return IVoIPNative.recordP2pDelete(path, user, fileName, key);
	}

	public String recordP2pGetFileList(String user, String key) {
		return IVoIPNative.recordP2pGetFileList(user, key);
	}

	/**
	 * Sends a call query tagged with the given message id.
	 */
	public int queryCall(int tcpMsgIdOut, String localCallId) {
		ECLogger.d(TAG,"tcpMsgIdOut =" + tcpMsgIdOut + "callid" + localCallId);
		return IVoIPNative.queryCall(tcpMsgIdOut, localCallId);
	}

	/**
	 * 本地镜像播放停用启用
	 */
	public int setLocalCamera(String callId, boolean opencamera) {
		ECLogger.d(TAG, "setLocalCamera by callid ->" + callId);
		return IVoIPNative.setLocalCamera(callId, opencamera);
	}

	public int resetMicCapture(String callId, boolean openMic) {
		ECLogger.d(TAG, "resetMicCapture by callid ->" + callId);
		return IVoIPNative.resetMicCapture(callId, openMic);
	}

	/**
	 * 重置视频显示，使用当前呼叫的远端用户
	 *
	 * @param callId
	 * @return
	 */
	public int resetVideoView(String callId , String key) {
		ECLogger.d(TAG, "resetVideoView by callid ->" + callId);
		key = mCallEntry.getCaptureUser();
		Log.i("resetVideoView", "mCallEntry.getCaptureUser() " + key);

		return IVoIPNative.resetVideoView(callId, key);
	}

	public int startRecordSendVoice(String callid) {
		return IVoIPNative.startRecordSendVoice(callid);
	}

	public int stopRecordSendVoice() {
		return IVoIPNative.stopRecordSendVoice();
	}

    /**
     * Capture is allowed when no pretreatment hook is set; otherwise the hook decides.
     */
    private boolean isCaptureFlag() {
        OnPretreatmentCallEvent preCallEvent = mOnPretreatmentCallEvent;
        return preCallEvent == null || preCallEvent.isCaptureFlag();
    }

    /**
     * Needs a non-empty id, an entry, and a call not yet released (an INCOMING or PROCEEDING event
     * has cleared mIsCallReleased). The view is bound before the native accept with the entry's
     * type ordinal, and 0 is returned whatever the native result.
     */
    public int acceptCall(String callId) {
        if (!ECSDKUtils.isNullOrNil(callId) && mCallEntry != null && !mIsCallReleased) {
            stopCallRingPlay();
            int callType = mCallEntry.callType.ordinal();
            enableVideoView();
            int ret = IVoIPNative.acceptCall(callId, callType);
            ECLogger.d(TAG, "acceptCall ret %d , callId %s , callType %d", ret, callId, callType);
            return 0;
        }
        ECLogger.e(TAG, "acceptCall error callId %s ", callId);
        return -1;
    }

    @Override
    public void onPermissionFail() {
        ECLogger.e(TAG, "Permission die");
        if (mCallEntry == null) {
            ECLogger.e(TAG, "mCallEntry NULL");
            return;
        }
        dispatchCallEvent(mCallRunningType, EVENT_PERMISSION, 170010, new int[0]);
    }

    public void setCallEventListener(OnCallEvent listener) {
        mCallback = listener;
    }

    public void setCallSetupServiceImpl(CallSetupServiceImpl callSetup) {
        mCallSetup = callSetup;
    }

    public void setOnMeetingDelegate(OnMeetingDelegate delegate) {
        mDelegate = delegate;
    }

    public void setOnPretreatmentCallEvent(OnPretreatmentCallEvent preCallEvent) {
        mOnPretreatmentCallEvent = preCallEvent;
    }

    /**
     * Changes mute only while the native layer reports no current call; during a call it returns
     * without doing anything.
     */
    public void setMute(boolean mute) {
        if (mCallSetup == null) {
            return;
        }
        String currentCall = IVoIPNative.getCurrentCall();
        if (!ECSDKUtils.isNullOrNil(currentCall)) {
            ECLogger.d(TAG, "callId is =" + currentCall);
            ECLogger.d(TAG, "callId is not null ,do nosomething");
            return;
        }
        mCallSetup.setMute(mute);
    }

    /**
     * Does nothing until setCallSetupServiceImpl has supplied the setup service.
     */
    public void setSpeakerOn(boolean speakerOn) {
        CallSetupServiceImpl callSetup = mCallSetup;
        if (callSetup == null) {
            return;
        }
        callSetup.enableLoudSpeaker(speakerOn);
    }

    public void stopCallRingPlay() {
        RingPlayer ringPlayer = mRingPlayer;
        if (ringPlayer != null) {
            ringPlayer.stop();
        }
    }

    public void stopIncomingMedia() {
        stopCallRingPlay();
    }

    /**
     * Service states; getValue gives the text used in logs and by getCallServiceTaskName.
     */
    public enum InnerCallRunningType {
        RUNNING_TYPE_NONE("SDK idle"),
        RUNNING_TYPE_INTERCOM("intercom"),
        RUNNING_TYPE_VoIP("Audio/Video Call"),
        RUNNING_TYPE_CHAT_ROOM("Chat room"),
        RUNNING_TYPE_VIDEO_CONFERENCE("Video Conference");

        private InnerCallRunningType(String value) {
            this.mValue = value;
        }

        private String mValue;

        public final String getValue() {
            return mValue;
        }
    }

    /**
     * Hook that sees call events before the VoIP path: true from dispatchCallServiceEvent consumes
     * the event, getCallServiceRunningType overwrites mCallRunningType in syncCallRunningType, and
     * isCaptureFlag gates the remote view binding.
     */
    public interface OnPretreatmentCallEvent {

        boolean dispatchCallServiceEvent(int action, String callId, int reason);

        InnerCallRunningType getCallServiceRunningType();

        static final int ACTION_CALL_PROCEEDING = 2;

        static final int ACTION_CALL_ALERTING = 3;

        static final int ACTION_CALL_ANSWERED = 4;

        static final int ACTION_CALL_FAILED = 5;

        static final int ACTION_CALL_RELEASE = 6;

        static final int ACTION_PERMISSION = 7;
        
        boolean isCaptureFlag();

    }


    /**
     * Inner (non-static) class, so every entry belongs to a service instance. reset clears
     * identity and direction but keeps lastCallTime; getCaptureUser returns the remote party,
     * caller for incoming and called for outgoing.
     */
    public class InnerCallEntry {
        public ECVoIPCallManager.CallType callType;
        public String called;
        public String callId;
        public String caller;
        public long lastCallTime;
        public boolean isIncomingCall = false; // default Outgoing call

        public void reset() {
            isIncomingCall = false;
            callType = ECVoIPCallManager.CallType.VOICE;
            caller = null;
            called = null;
            callId = null;
        }

        public String getCaptureUser() {
            return isIncomingCall ? caller : called;
        }
    }

    /**
     * True only for one manufacturer on OS release 5.1.1, where dispatchIncomingCall uses the
     * broadcast instead of the PendingIntent.
     */
    private boolean isHuaweiMobileVersion511() {
        String manufacturer = Build.MANUFACTURER;
        return (manufacturer.equalsIgnoreCase("HUAWEI") && Build.VERSION.RELEASE.equalsIgnoreCase("5.1.1"));
    }

    public int setBeautyFilter(boolean isOpen) {
        return IVoIPNative.setBeautyFilter(isOpen);
    }

    /**
     * Stores nickname, phone and SIP prefix in the shared user data; a null info changes nothing.
     */
    public void setVoIPCallUserInfo(VoIPCallUserInfo info) {
        if (info == null) {
            return;
        }
        String username = info.getNickName();
        String userphone = info.getPhoneNumber();
        String sippre = info.getSipPre();
        CallServiceUserData.setUsername(username);
        CallServiceUserData.setUserPhone(userphone);
        CallServiceUserData.setSipPre(sippre);
        ECLogger.d(TAG, "set user info nickname %s , phone %s ", username, userphone);
    }

    /**
     * Set up the notification intent
     * @param notification notification Pendding intent
     */
    public void setVoIPCallPendingIntent(PendingIntent notification) {
        // dispatchIncomingCall replaces this with YuntxPushCore's intent on every incoming call.
        mCallPendingIntent = notification;
    }

    /**
     * Records the id only while the service is marked busy, so mCallRunningType must be set before
     * this runs; otherwise it logs and returns false.
     */
    private boolean setOutgoingVoIPCallId(String callId) {
        if(!ECSDKUtils.isNullOrNil(callId)){
            boolean isReady = mCallRunningType != null && mCallRunningType != InnerCallRunningType.RUNNING_TYPE_NONE;
            synchronized (outgoingCallIDArray) {
                if(!TextUtils.isEmpty(callId) && isReady){
                    boolean elementAdded = outgoingCallIDArray.add(callId);
                    ECLogger.d(TAG, "setOutgoingVoIPCallId :: add callId in outgoingCallIDArray %s , %s", callId, outgoingCallIDArray);
                    return elementAdded;
                }
            }
        }

        ECLogger.e(TAG, "setOutgoingVoIPCallId :: error put outgoingCallIDArray %s , %s", callId, outgoingCallIDArray);
        return false;
    }

    /**
     * Asks the native layer for the current call's type: -1 falls back to the entry's type, and
     * any other value indexes CallType.values(), so 1 gives values()[1]. An out-of-range index
     * throws, is caught, and gives null.
     */
    public ECVoIPCallManager.CallType getCallType() {
        try {
            if (mCallEntry != null) {
                String currentId = mCallEntry.callId;
                int type = IVoIPNative.getCallType(ECSDKUtils.nullAsNil(currentId));
                if (type == -1) {
                    return mCallEntry == null ? null : mCallEntry.callType;
                } else {
                    return ECVoIPCallManager.CallType.values()[type];
                }
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e,"get Exception on getCallType");
        }
        return null;
    }

	/**
	 * Reads native user data by key for the given user; onIncomingCallReceived uses key 2 with the
	 * call id.
	 */
	public String getData(int key, String userName) {
		return IVoIPNative.getUserData(key, userName);
	}

    /**
     * Passes the key-frame request mode straight to the native layer.
     */
    public int setRequestKeyFrameMode(int setVideoType) {
        return IVoIPNative.setRequestKeyFrameMode(setVideoType);
    }

    /**
     * Meeting hook: each method returns true when it handles an invite or a ratio change, so the
     * VoIP path skips it.
     */
    public interface OnMeetingDelegate {

        boolean onCallInviteArrived(ECVoIPCallManager.CallType type, String remote, String called, String[] remote2);

        boolean onReceiveCallVideoRatioChanged(VideoRatio videoRatio);
    }

	/**
	 * Applies to the next call that nativeMakeCall or enableVideoView handles, and is reset to 0
	 * when a call is released.
	 */
	public void setVideoType(int videoType) {
		ECLogger
				.d(TAG, "nativeMakeCall setVideoType : videotype %d", videoType);
		sVideoType = videoType;
	}

	/**
	 * The boolean is sent to the native layer as 1 or 0.
	 */
	public int setCodecRed(boolean isOpen) {
			ECLogger.d(TAG, "setCodecRed =" + isOpen);
		return IVoIPNative.setCodecRed(isOpen ? 1 : 0);
	}

	/**
	 * Called from native code as registered in init, with the event code, an id (or JSON, for some
	 * events), a message and a state integer. Each case sets its flags before dispatching, because
	 * dispatchCallEvent and onCallReleased read them.
	 */
	public void onVoIPServiceCallback(int event, String id, String message, int state) {
		ECLogger.d(TAG,"CallService :: event %d ,id %s ,message %s ,state %d ", event, ECSDKUtils.nullAsNil(id), ECSDKUtils.nullAsNil(message), state);
		mLatestEvent = event;
		switch (event) {
			case EVENT_MAKE_CALL_FAILED:
				mIsStartPlayHangup = false;
				onMakeCallFailed(id, state);
				break;
            case EVENT_CALL_INCOMING:
                isHangupBySelf = false;
                mIsStartPlayHangup = false;
		    	mIsCallReleased = false;
                CallHelper.IncomingCall incomingCall = CallHelper.dealIncomingCall(message);
                if (incomingCall == null) {
                    ECLogger.e(TAG, "deal incomingCall error %s ", message);
                    break;
                }
                onIncomingCallReceived(incomingCall);
                break;
    	    // PROCEEDING reopens the call (not released, not a local hangup) and falls through;
    	    // ALERTING and ANSWERED set isAnswer under the class lock; all four, PAUSED included,
    	    // dispatch with reason 200.
    	    case EVENT_CALL_PROCEEDING:
        		mIsCallReleased = false;
        		isHangupBySelf = false;
        		ECLogger.e(TAG, "deal incomingCall error %s ", id);
        		// fall through
    	    case EVENT_CALL_ALERTING:
    	    case EVENT_CALL_ANSWERED:
    	    	synchronized (NativeVoIPServiceImpl.class) {
    	    		isAnswer = true;
    	    	}
    	    	// fall through
            case EVENT_CALL_PAUSED:
		    	ECLogger.e(TAG, "EVENT_CALL_ALERTING error %s ", id);
        		// The id field is parsed as JSON for its "type", which becomes the SIP value for
        		// DIRECT calls; an empty id gives no SIP value, so sipponseId stays -1.
        		if(TextUtils.isEmpty(id)){
        			ECLogger.e(TAG, "EVENT_CALL_ALERTING message null ");
        			dispatchCallEvent(mCallRunningType, event, 200, new int[0]);
        		}else{
        			ECLogger.e(TAG, "EVENT_CALL_ALERTING message not null ");
        			dispatchCallEvent(mCallRunningType, event, 200, new int[]{parseCallType(id)});
        		}
                break;
            case EVENT_CALL_VIDEO_UPDATE_REQUEST:
            case EVENT_CALL_VIDEO_UPDATE_RESPONSE:
                onSwitchCallMediaType(event == EVENT_CALL_VIDEO_UPDATE_REQUEST, id, state);
                break;
            case EVENT_CALL_RELEASED:
                // A state of 0 is turned into reason 200 before the release.
                sVideoType = 0;
                onCallReleased(id, EVENT_CALL_RELEASED, state != 0? state : 200);
                break;
            case EVENT_DTMF_RECEIVED: {
				// The state integer is cast to a char, so 49 is delivered as '1'.
				onDtmfReceived(id, (char)state);
                break;
            }
            case CALL_STATE_CALL_BACK:
                // The message is parsed as an integer, -1 if it is not a number, and passed with
                // the state.
                onServiceMakeCallBack(ECSDKUtils.getInt(message, -1), state);
                break;
            case EVENT_MDEIA_CHANGED: {
                onMediaChanged(id, message);
                break;
            }
            case EVENT_STATE_CALL_VIDEO_RATIO: {
                onCallVideoRatioChanged(id, message);
                break;
            }
            // Floor notifications go straight to the listener; for event 100003 the message is
            // passed first and the id second.
            case 100002:
            	if(mCallback != null ){
            		mCallback.onFloorStatusNotify(id, state);
            	}
            	break;
            case 100003:
            	if(mCallback != null ){
            		mCallback.onFloorEventNotify(message, id);
            	}
            	break;

			// Events 1100–1104 carry JSON with "num" and "callid" in the id field and the native
			// body in the message.
			case 1100: {
				RecordVo recordVo = getRecordVo(id);
				if (mCallback != null) {
					mCallback.onStartRecordP2P(recordVo.getNum(), recordVo.getCallid(), state, message);
				}
				break;
			}

			case 1101: {
				RecordVo recordVo = getRecordVo(id);
				if (mCallback != null) {
					mCallback.onStopRecordP2P(recordVo.getNum(), recordVo.getCallid(), state, message);
				}
				break;
			}

			case 1102: {
				RecordVo recordVo = getRecordVo(id);
				if (mCallback != null) {
					mCallback.onRecordP2pSwitchMember(recordVo.getNum(), recordVo.getCallid(), state, message);
				}
				break;
			}

			case 1103: {
				RecordVo recordVo = getRecordVo(id);
				if (mCallback != null) {
					mCallback.onRecordP2pGetFileList(recordVo.getNum(), recordVo.getCallid(), state, message);
				}
				break;
			}

			case 1104: {
				RecordVo recordVo = getRecordVo(id);
				if (mCallback != null) {
					mCallback.onRecordP2pDelete(recordVo.getNum(), recordVo.getCallid(), state, message);
				}
				break;
			}

			// Invite and command results parse the message as the message number, -1 if it is not
			// numeric.
			case THIRD_INVITE:
				onInvite(ECSDKUtils.getInt(message, -1),state);
				break;
			case CMD_REST:
				onCmdResult(ECSDKUtils.getInt(message, -1),state);
				break;
			// Pause and resume replies take their type from the JSON "type" in the message, 0 when
			// absent.
			case PAUSE_CALL:
				handlePauseCall(id, parseCallType(message), state);
				break;
            case RESUME_CALL:
                handleResumeCall(id, parseCallType(message), state);
                break;
            default:
                break;
        }
    }

    /**
     * The service goes idle first, after syncing from the hook and saving the previous type, so a
     * retry is not refused as busy. Only a failure for the current call id is dispatched, with the
     * saved type; through onCallRingTone the two reject reasons then mark it busy again while the
     * busy tone plays.
     */
    private void onMakeCallFailed(String callId, int reason) {
        syncCallRunningType();
        InnerCallRunningType temp = mCallRunningType;
        mCallRunningType = InnerCallRunningType.RUNNING_TYPE_NONE;
        if (mCallEntry != null && callId !=null && callId.equals(mCallEntry.callId)) {
            if (dispatchMakeCallFailed(callId, reason)) {
                ECLogger.d(TAG, "make call fail , runningType %s", temp.getValue());
            } else {
                dispatchCallEvent(temp, EVENT_MAKE_CALL_FAILED, reason, new int[0]);
            }
        } else {
            ECLogger.e(TAG, "Could not handle call fail event , current call id %s fail id %s ",  mCallEntry == null ? "" : mCallEntry.callId, callId);
        }
    }

    /**
     * True while the phone reports CALL_STATE_OFFHOOK, that is, a telephony call is active;
     * without a TelephonyManager it is false.
     */
    private boolean isHoldSystemCall(){
        return mTelephonyManager != null
                && mTelephonyManager.getCallState() == TelephonyManager.CALL_STATE_OFFHOOK;
    }

    /**
     * With a pretreatment hook, the hook's running type replaces the local one; without one,
     * nothing changes.
     */
    private void syncCallRunningType() {
        if (mOnPretreatmentCallEvent != null) {
            mCallRunningType = mOnPretreatmentCallEvent.getCallServiceRunningType();
        }
    }

    /**
     * Passes a third-call message and reason on to the listener, if one is set.
     */
    public void onReceThirdMessage(String callId,int reason){
    	OnCallEvent callback = mCallback;
    	if(callback !=null){
    		callback.onThirdReceMessage(callId,reason);
    	}
    }

}
