/*
 * Point-to-point calls of the call engine: make, answer, reject and release voice and video calls,
 * switch their media type, send DTMF, call-back calls and call recording. Call events reach the
 * listener given to setOnVoIPCallListener.
 */
package com.yuntongxun.ecsdk;

import com.yuntongxun.ecsdk.core.IListener;
import android.view.SurfaceView;

public interface ECVoIPCallManager {
    String makeCall(CallType callType, String called);
    void sendCmdToRest(int cmdType, String method, String body, OnSendCmdListener listener);
    String makeCall(CallType callType, String called, String userData);
    void makeCallBack(CallBackEntity callBackEntity, OnMakeCallBackListener listener);
    void releaseCall(String callid);
    void rejectCall(String callid, int reason);
    void acceptCall(String callId);
    int acceptCallForResult(String callId);
    void sendDTMF(String callId, char cDTMFTone);
    void setOnVoIPCallListener(OnVoIPListener callback);
    void setProcessDataEnabled(String callId, boolean bEncode, boolean bLocal, OnCallProcessDataListener callback);
    void requestSwitchCallMediaType(String callId, CallType callType);
    void responseSwitchCallMediaType(String callId, SwitchMediaTypeAction action);
    String getCallSid(String callId);
    NetworkStatistic getNetworkStatistic(String callId);
    CallStatisticsInfo getCallStatistics(String requestId, boolean isVideo);
    void setVoIPCallUserInfo(VoIPCallUserInfo info);
    boolean getMuteStatus();
    boolean getLoudSpeakerStatus();
    int setMute(boolean mute);
    int enableLoudSpeaker(boolean enabled);
    String getCurrentCall();
    String getUserData(int type, String callId);
    String getNativeCallId();
    int pauseCall(String callId, OnPauseCallListener listener);
    int resumeCall(String callId, OnResumeCallListener listener);
    void requestCurrentThreePartMemberVideo(SurfaceView surfaceView, OnThirdMemberVideoListener listener);
    void cancelCurrentThreePartMemberVideo(OnThirdMemberVideoListener listener);
    void inviteJoinThreePartConf(String conferenceId, String targetAccount, String reserve, OnThreeInviteListener listener);
    void recordP2pSwitchMember(String conferenceId, String targetAccount, String newTargetAccount, String newSip, String token, OnRecordP2pSwitchMemberListener listener);
    void recordP2pGetFileList(String callId, String userInfo, OnRecordP2pGetFileListListener listener);
    void recordP2pDelete(String callId, String userInfo, String beginTime, String endTiem, OnRecordP2pDeleteListener listener);
    void startRecordP2P(String channel, String records, String path, String size, String pathspilt, String pattern, String format, String endTime, String beginTime, OnStartRecordP2PListener listener);
    void stopRecordP2P(String channel, String records, OnStopRecordP2PListener listener);
    String queryCall();
    void setOnMultiFrameChangeListener(OnMultiFrameChangeListener listener);
    void setOnFrameChangeListener(OnFrameChangeListener listener);

    /** Decoded remote video of a call, one frame at a time (single stream). */
    interface OnFrameChangeListener extends IListener {
        void onRemoteVideoFrameEvent(String callId, byte[] data, int width, int height, int rotation);
    }

    /** Video frames of several streams; the account and device type name the stream (null account: own camera). */
    interface OnMultiFrameChangeListener extends IListener {
        void onRemoteVideoFrameEvent(String account, ECDeviceType deviceType, byte[] data, int width, int height, int rotation);
        void onRemoteVideoFrameEvent(String account, ECDeviceType deviceType, org.webrtc.VideoFrame frame);
    }




    interface OnThreeInviteListener extends IListener {
        void onResult(ECError error);
    }

    interface OnSendCmdListener extends IListener {
        void onResult(ECError error);
    }

    interface OnMakeCallBackListener extends IListener {
        void onMakeCallback(ECError error, String caller, String called);
    }

    interface OnStartRecordP2PListener extends IListener {
        void onResult(ECError error, String callId, String jsonContent);
    }

    interface OnStopRecordP2PListener extends IListener {
        void onResult(ECError error, String callId, String jsonContent);
    }

    interface OnRecordP2pGetFileListListener extends IListener {
        void onResult(ECError error, String callId, String jsonContent);
    }

    interface OnRecordP2pSwitchMemberListener extends IListener {
        void onResult(ECError error, String callId, String jsonContent);
    }

    interface OnRecordP2pDeleteListener extends IListener {
        void onResult(ECError error, String callId, String jsonContent);
    }

    interface OnThirdMemberVideoListener extends IListener {
        void onResult(ECError error);
    }

    /** Receives the audio data of a call for processing; returns the data to use instead. */
    interface OnCallProcessDataListener extends IListener {
        byte[] onCallProcessData(byte[] data, boolean isSend);
    }

    /** Also receives the video data of a call. */
    interface OnCallProcessMultiDataListener extends OnCallProcessDataListener {
        byte[] onCallProcessVideoData(byte[] data, boolean isSend);
    }

    interface OnPauseCallListener extends IListener {
        void onResult(ECError error);
    }

    interface OnResumeCallListener extends IListener {
        void onResult(ECError error);
    }

    /** Events of the calls of this device: state changes, DTMF, media type switches, video size. */
    interface OnVoIPListener extends IListener {
        void onCallEvents(VoIPCall voipCall);

        void onDtmfReceived(String callId, char dtmf);

        void onMediaDestinationChanged(VoipMediaChangedInfo info);

        void onSwitchCallMediaTypeRequest(String callId, CallType callType);

        void onSwitchCallMediaTypeResponse(String callId, CallType callType);

        void onVideoRatioChanged(VideoRatio videoRatio);
    }

    /** A voice listener that also hears the floor (speaking right) events of a call. */
    interface DefaultOnVoipListener extends OnVoIPListener {
        void onFloorStatusNotify(String callId, int reason);

        void onFloorEventNotify(String callId, int callType, int eventType);
    }

    /** Media type of a call. */
    enum CallType {
        VOICE, VIDEO, DIRECT, POLYCOM_DOUBLE_CURRENT_CALL, CISCO_DOUBLE_CURRENT_CALL, POLYCOM_SWITCH_DOUBLE_CURRENT_CALL, SHARE
    }

    /** State of a call as its events report it. */
    enum ECCallState {
        ECCALL_AUDIO_PERMISSION, ECCALL_PROCEEDING, ECCALL_ALERTING, ECCALL_ANSWERED, ECCALL_PAUSED, ECCALL_PAUSED_BY_REMOTE, ECCALL_RELEASED, ECCALL_FAILED
    }

    enum VideoType {
        NORMAL, DOUBLE_STREAM
    }

    /** Answer to a request to switch the media type of a call. */
    enum SwitchMediaTypeAction {
        ACCEPT, REJECT
    }

    enum ECCallDirect {
        EC_INCOMING, EC_OUTGOING
    }

    /** A call event: which call, its state, type, direction, peer and the reason of a failure. */
    class VoIPCall {
        public String callId;
        public ECCallState callState;
        public CallType callType;
        public ECCallDirect direct;
        public String caller;
        public String callee;
        public String nickname;
        public int reason;

        public String getCallId() { return callId; }
        public ECCallState getCallState() { return callState; }
        public CallType getCallType() { return callType; }
        public ECCallDirect getDirect() { return direct; }
        public String getCaller() { return caller; }
        public String getCallee() { return callee; }
        public int getReason() { return reason; }

        /** The event of an outgoing call to called that failed with reason before it started. */
        public static VoIPCall createCall(CallType callType, String called, String callId, int reason) {
            VoIPCall call = new VoIPCall();
            call.callId = callId;
            call.callType = callType;
            call.callee = called;
            call.direct = ECCallDirect.EC_OUTGOING;
            call.callState = ECCallState.ECCALL_FAILED;
            call.reason = reason;
            return call;
        }
    }

    /** Parties of a call-back call: the engine rings caller, then connects called. */
    class CallBackEntity {
        public String caller;
        public String called;
        public String callerDisplay;
        public String calledDisplay;

        public CallBackEntity() {
        }

        public CallBackEntity(String caller, String called) {
            this.caller = caller;
            this.called = called;
        }
    }
}
