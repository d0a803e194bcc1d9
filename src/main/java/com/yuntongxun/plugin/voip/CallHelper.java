/*
 * The SDK side of point-to-point voice and video calls. It keeps the one call in progress as a
 * CallEntry (call id, peer number and name, type, direction, answered flag and start time),
 * dials outgoing calls and takes incoming ones from the SDK's call intent, answers, rejects and
 * hangs up through ECVoIPCallManager, and turns the SDK's call events into the event kinds that
 * the call screen handles (KIND_*). Mute and loudspeaker go to the call manager too. The screen
 * side (attaching the call screen, the mini window, the call record) is CallService.
 */
package com.yuntongxun.plugin.voip;

import android.content.Intent;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.VoipMediaChangedInfo;

import app.core.Logger6;
import app.core.RingtonePlayer;

public abstract class CallHelper implements ECVoIPCallManager.OnVoIPListener {

    static final String TAG = "RongXin.CallHelper";

    /** Intent extras of the SDK's incoming-call intent. */
    public static final String EXTRA_CALL_TYPE = "com.ccp.phone.call_type";
    public static final String EXTRA_CALL_ID = "com.ccp.phone.callId";
    public static final String EXTRA_CALLER = "com.ccp.phone.caller";
    public static final String EXTRA_REMOTE = "com.ccp.phone.remote";

    /** Event kinds handed to the call screen (second argument of onVoipEvent). */
    public static final int KIND_PROCEEDING = 1;
    public static final int KIND_ALERTING = 2;
    public static final int KIND_ANSWERED = 3;
    public static final int KIND_RELEASED = 4;
    public static final int KIND_FAILED = 5;
    public static final int KIND_CALL_BACK = 6;
    public static final int KIND_SWITCH_TO_VOICE = 7;

    /** The call in progress as the screens read it. */
    public static class CallEntry {
        public String mCallId;
        public ECVoIPCallManager.CallType mCallType = ECVoIPCallManager.CallType.VOICE;
        /** The peer's VoIP account or phone number. */
        public String mCallNumber;
        public String mUserName;
        public String mPhoneNumber;
        public String mCallSource;
        public boolean mIncomingCall;
        public boolean mCallBack;
        public boolean mAnswered;
        /** When the call was answered (System.currentTimeMillis), 0 before. */
        public long mStartTime;
        /** SDK reason of a failed or released call, 0 when none. */
        public int mReason;

        @Override
        public String toString() {
            return "CallEntry{callId=" + mCallId + ", type=" + mCallType + ", number=" + mCallNumber
                    + ", name=" + mUserName + ", incoming=" + mIncomingCall + ", answered=" + mAnswered + "}";
        }
    }

    protected CallEntry mCallEntry;
    private boolean mMuted;
    private boolean mSpeakerOn;

    protected static ECVoIPCallManager callManager() {
        return ECDevice.getECVoIPCallManager();
    }

    public CallEntry getCallEntry() {
        return mCallEntry;
    }

    /** A call is set up and not yet over. */
    public boolean isHoldingCallState() {
        return mCallEntry != null;
    }

    public boolean isInCall() {
        return mCallEntry != null && mCallEntry.mAnswered;
    }

    public boolean isCalling() {
        return mCallEntry != null;
    }

    public boolean isAnswered() {
        return mCallEntry != null && mCallEntry.mAnswered;
    }

    public boolean isVideoCall() {
        return mCallEntry != null && mCallEntry.mCallType == ECVoIPCallManager.CallType.VIDEO;
    }

    /** A call into a multi-party voice meeting rather than to one person. */
    public boolean isMeetingCall() {
        return mCallEntry != null && mCallEntry.mCallNumber != null && mCallEntry.mCallNumber.startsWith("meeting");
    }

    public String getCallId() {
        return mCallEntry == null ? null : mCallEntry.mCallId;
    }

    public String getCallNumber() {
        return mCallEntry == null ? null : mCallEntry.mCallNumber;
    }

    // ---- placing and taking calls --------------------------------------------------------------

    /** Dials the entry's peer; false when the engine refuses (no manager or no call id). */
    protected boolean dial(CallEntry entry) {
        ECVoIPCallManager manager = callManager();
        if (manager == null) {
            return false;
        }
        manager.setOnVoIPCallListener(this);
        String callId = manager.makeCall(entry.mCallType, entry.mCallNumber);
        if (callId == null || callId.isEmpty()) {
            return false;
        }
        entry.mCallId = callId;
        mCallEntry = entry;
        resetMedia();
        return true;
    }

    /**
     * Takes the SDK's incoming-call intent: records the call (type, id, caller) as the current
     * entry, starts ringing and opens the call screen. A second call while one is held is
     * rejected as busy.
     */
    public void handleCallIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String callId = intent.getStringExtra(EXTRA_CALL_ID);
        String caller = intent.getStringExtra(EXTRA_CALLER);
        if (callId == null || caller == null) {
            Logger6.logDebugTagged(TAG, "handleCallIntent without call id or caller");
            return;
        }
        ECVoIPCallManager manager = callManager();
        if (mCallEntry != null && !callId.equals(mCallEntry.mCallId)) {
            if (manager != null) {
                manager.rejectCall(callId, 175486);
            }
            return;
        }
        Object type = intent.getSerializableExtra(EXTRA_CALL_TYPE);
        CallEntry entry = new CallEntry();
        entry.mCallId = callId;
        entry.mCallNumber = caller;
        entry.mUserName = caller;
        entry.mIncomingCall = true;
        entry.mCallType = type instanceof ECVoIPCallManager.CallType
                ? (ECVoIPCallManager.CallType) type : ECVoIPCallManager.CallType.VOICE;
        String[] remote = intent.getStringArrayExtra(EXTRA_REMOTE);
        if (remote != null && remote.length > 0 && remote[0] != null && !remote[0].isEmpty()) {
            entry.mUserName = remote[0];
        }
        mCallEntry = entry;
        resetMedia();
        if (manager != null) {
            manager.setOnVoIPCallListener(this);
        }
        RingtonePlayer.getInstance().playRingtone();
        onIncomingCall(entry);
    }

    /** Answers the incoming call. */
    public void acceptCall() {
        RingtonePlayer.getInstance().stop();
        ECVoIPCallManager manager = callManager();
        if (mCallEntry != null && manager != null) {
            manager.acceptCall(mCallEntry.mCallId);
        }
    }

    /** Declines the incoming call. */
    public void rejectCall() {
        RingtonePlayer.getInstance().stop();
        ECVoIPCallManager manager = callManager();
        if (mCallEntry != null && manager != null) {
            manager.rejectCall(mCallEntry.mCallId, 3);
        }
        endCallEntry(KIND_RELEASED);
    }

    public void reject() {
        rejectCall();
    }

    /** Hangs up (or cancels the outgoing call). */
    public void releaseCall() {
        RingtonePlayer.getInstance().stop();
        ECVoIPCallManager manager = callManager();
        if (mCallEntry != null && manager != null) {
            manager.releaseCall(mCallEntry.mCallId);
        }
        endCallEntry(KIND_RELEASED);
    }

    /** Asks the peer to continue the video call as a voice call. */
    public void switchToVoice(String userId) {
        ECVoIPCallManager manager = callManager();
        if (mCallEntry != null && manager != null) {
            manager.requestSwitchCallMediaType(mCallEntry.mCallId, ECVoIPCallManager.CallType.VOICE);
        }
    }

    // ---- microphone and loudspeaker ------------------------------------------------------------

    private void resetMedia() {
        mMuted = false;
        mSpeakerOn = mCallEntry != null && mCallEntry.mCallType == ECVoIPCallManager.CallType.VIDEO;
    }

    public boolean isMuted() {
        return mMuted;
    }

    public void toggleMute() {
        mMuted = !mMuted;
        ECVoIPCallManager manager = callManager();
        if (manager != null) {
            manager.setMute(mMuted);
        }
        onMicChanged(!mMuted);
    }

    public boolean isSpeakerOn() {
        return mSpeakerOn;
    }

    public boolean isHandsFree() {
        return mSpeakerOn;
    }

    public void setSpeakerEnabled(boolean enabled) {
        mSpeakerOn = enabled;
        ECVoIPCallManager manager = callManager();
        if (manager != null) {
            manager.enableLoudSpeaker(enabled);
        }
    }

    public void switchSpeaker() {
        setSpeakerEnabled(!mSpeakerOn);
    }

    public void turnOnSpeaker() {
        setSpeakerEnabled(true);
    }

    // ---- SDK events ----------------------------------------------------------------------------

    @Override
    public void onCallEvents(ECVoIPCallManager.VoIPCall voipCall) {
        if (voipCall == null || mCallEntry == null || voipCall.callId == null
                || !voipCall.callId.equals(mCallEntry.mCallId)) {
            return;
        }
        Logger6.logDebugTagged(TAG, "onCallEvents " + voipCall.callState + " reason " + voipCall.reason);
        switch (voipCall.callState) {
            case ECCALL_PROCEEDING:
                dispatchEvent(0, KIND_PROCEEDING);
                break;
            case ECCALL_ALERTING:
                dispatchEvent(0, KIND_ALERTING);
                break;
            case ECCALL_ANSWERED:
                RingtonePlayer.getInstance().stop();
                mCallEntry.mAnswered = true;
                mCallEntry.mStartTime = System.currentTimeMillis();
                setSpeakerEnabled(mSpeakerOn);
                dispatchEvent(0, KIND_ANSWERED);
                break;
            case ECCALL_FAILED:
                mCallEntry.mReason = voipCall.reason;
                RingtonePlayer.getInstance().stop();
                dispatchEvent(voipCall.reason, KIND_FAILED);
                break;
            case ECCALL_RELEASED:
                mCallEntry.mReason = voipCall.reason;
                RingtonePlayer.getInstance().stop();
                dispatchEvent(voipCall.reason, KIND_RELEASED);
                endCallEntry(KIND_RELEASED);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDtmfReceived(String callId, char dtmf) {
    }

    @Override
    public void onMediaDestinationChanged(VoipMediaChangedInfo info) {
    }

    /** The peer wants to continue without video: answer yes and switch the screen to voice. */
    @Override
    public void onSwitchCallMediaTypeRequest(String callId, ECVoIPCallManager.CallType callType) {
        ECVoIPCallManager manager = callManager();
        if (manager != null && mCallEntry != null) {
            manager.responseSwitchCallMediaType(callId, ECVoIPCallManager.SwitchMediaTypeAction.ACCEPT);
        }
        onSwitchCallMediaTypeResponse(callId, callType);
    }

    @Override
    public void onSwitchCallMediaTypeResponse(String callId, ECVoIPCallManager.CallType callType) {
        if (mCallEntry != null && callType == ECVoIPCallManager.CallType.VOICE) {
            mCallEntry.mCallType = ECVoIPCallManager.CallType.VOICE;
            dispatchEvent(0, KIND_SWITCH_TO_VOICE);
        }
    }

    @Override
    public void onVideoRatioChanged(VideoRatio videoRatio) {
        onRatioChanged(videoRatio);
    }

    // ---- what the screen side does ------------------------------------------------------------

    /** A call rang in and is now the current entry. */
    protected abstract void onIncomingCall(CallEntry entry);

    /** An event of the current call for the call screen. */
    protected abstract void dispatchEvent(int reason, int kind);

    protected abstract void onMicChanged(boolean micEnabled);

    protected abstract void onRatioChanged(VideoRatio videoRatio);

    /** The current call is over; kind tells how. The entry is dropped afterwards. */
    protected void endCallEntry(int kind) {
        mCallEntry = null;
    }
}
