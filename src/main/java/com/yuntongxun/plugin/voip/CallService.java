/*
 * The screen side of point-to-point calls, over CallHelper's call handling: it starts outgoing
 * calls from VoipManager's call intent and opens VoipVideoActivity for them and for incoming
 * calls, passes every call event to the attached call screen (VoipUiListener), shrinks a call
 * into the floating mini window and back, and writes the call record (incoming, outgoing or
 * missed, with duration) when a call ends, announcing it to the call log. VoipManager keeps the
 * one instance.
 */
package com.yuntongxun.plugin.voip;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import app.core.AppContextHolder;
import app.core.IntentActions;
import app.core.Logger6;
import app.core.RingtonePlayer;
import app.core.VoipCallBack;
import app.core.VoipCallListener;
import app.core.VoipDaoCache;
import app.core.VoipUiListener;

public class CallService extends CallHelper {

    /** Call record types, as the call log shows them. */
    public static final int RECORD_INCOMING = 1;
    public static final int RECORD_OUTGOING = 2;
    public static final int RECORD_MISSED = 3;

    /** Where the mini window of a shrunk call was last placed (null: top right). */
    public Point mPoint;

    private VoipUiListener mVoipUi;
    private VoipCallBack mVoipCallBack;
    /** The call that ended last, kept for its record until saveCallRecord writes it. */
    private CallEntry mLastEntry;
    private boolean mRecordSaved = true;
    private boolean mMinimized;
    /** Told after each call is released (the host app closes its conference dialogs then). */
    private static VoipCallListener sReleaseListener;

    public static void setVoIPReleaseCallBack(VoipCallListener listener) {
        sReleaseListener = listener;
    }

    /** Stops the ringing (the screen went off); the call itself goes on. */
    public static void setRingSilent() {
        RingtonePlayer.getInstance().stop();
    }

    public VoipCallBack getVoIPCallBack() {
        return mVoipCallBack;
    }

    public void setVoIPCallBack(VoipCallBack callBack) {
        this.mVoipCallBack = callBack;
    }

    /**
     * Starts the call that VoipManager packed into the intent (type, number, name, phone number,
     * source, call-back flag) and opens the call screen. Without an engine the screen is not
     * opened and the failure is logged.
     */
    public void startOutgoingCall(Intent intent) {
        CallEntry entry = new CallEntry();
        Object type = intent.getSerializableExtra("com.ccp.phone.call_type");
        entry.mCallType = type instanceof ECVoIPCallManager.CallType
                ? (ECVoIPCallManager.CallType) type : ECVoIPCallManager.CallType.VOICE;
        entry.mCallNumber = intent.getStringExtra(VoipManager.EXTRA_CALL_NUMBER);
        entry.mUserName = intent.getStringExtra(VoipManager.EXTRA_USERNAME);
        entry.mPhoneNumber = intent.getStringExtra(VoipManager.EXTRA_PHONE_NUMBER);
        entry.mCallSource = intent.getStringExtra(VoipManager.EXTRA_CALL_SOURCE);
        entry.mCallBack = intent.getBooleanExtra(VoipManager.EXTRA_CALL_BACK, false);
        entry.mIncomingCall = !intent.getBooleanExtra(VoipManager.EXTRA_OUT_CALL, true);
        if (entry.mUserName == null) {
            entry.mUserName = entry.mCallNumber;
        }
        if (entry.mCallNumber == null || entry.mCallNumber.isEmpty()) {
            Logger6.logDebugTagged(TAG, "startOutgoingCall without a number");
            return;
        }
        if (isHoldingCallState()) {
            Logger6.logDebugTagged(TAG, "startOutgoingCall while a call is held");
            return;
        }
        if (!dial(entry)) {
            Logger6.logDebugTagged(TAG, "startOutgoingCall: the call engine refused " + entry.mCallNumber);
            return;
        }
        mRecordSaved = false;
        mMinimized = false;
        openCallScreen(entry);
    }

    @Override
    protected void onIncomingCall(CallEntry entry) {
        mRecordSaved = false;
        mMinimized = false;
        openCallScreen(entry);
    }

    private void openCallScreen(CallEntry entry) {
        Context context = AppContextHolder.getContext();
        Intent intent = buildCallScreenIntent(context, entry);
        context.startActivity(intent);
    }

    private static Intent buildCallScreenIntent(Context context, CallEntry entry) {
        Intent intent = new Intent(context, VoipVideoActivity.class);
        intent.putExtra("Voip_User", entry.mUserName);
        intent.putExtra("Voip_Outcall", !entry.mIncomingCall);
        intent.putExtra("Voip_VideoCall", entry.mCallType == ECVoIPCallManager.CallType.VIDEO);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    // ---- the call screen -----------------------------------------------------------------------

    /** The call screen shows the current call from now on; it gets the call's state at once. */
    public void attachVoipUi(VoipUiListener ui, int from) {
        mVoipUi = ui;
        if (mMinimized) {
            mMinimized = false;
            VoipManager.getVoipVoiceMiniManager().removeVoiceSmallView();
        }
        if (ui != null) {
            ui.setMicEnabled(!isMuted());
            ui.setSpeakerMode(isSpeakerOn() ? 0 : 1);
            if (mCallEntry != null && mCallEntry.mAnswered) {
                ui.updateDuration(mCallEntry.mStartTime);
            }
        }
    }

    public void detachVoipUi(VoipUiListener ui) {
        if (mVoipUi == ui) {
            mVoipUi = null;
        }
    }

    @Override
    protected void dispatchEvent(int reason, int kind) {
        VoipUiListener ui = mVoipUi;
        if (ui == null) {
            return;
        }
        if (kind == KIND_ANSWERED && mCallEntry != null) {
            ui.updateDuration(mCallEntry.mStartTime);
        }
        ui.onVoipEvent(reason, kind);
        if (kind == KIND_RELEASED) {
            ui.endCall();
        }
    }

    @Override
    protected void onMicChanged(boolean micEnabled) {
        if (mVoipUi != null) {
            mVoipUi.setMicEnabled(micEnabled);
        }
    }

    @Override
    protected void onRatioChanged(VideoRatio videoRatio) {
        if (mVoipUi != null) {
            mVoipUi.onVideoRatioChanged(videoRatio);
        }
    }

    /** Picks the front camera for a video call's capture. */
    public void selectCamera() {
        com.yuntongxun.ecsdk.ECVoIPSetupManager setup = com.yuntongxun.ecsdk.ECDevice.getECVoIPSetupManager();
        if (setup != null) {
            setup.selectCamera(1, 0, 15, com.yuntongxun.ecsdk.ECVoIPSetupManager.Rotate.ROTATE_AUTO, false);
        }
    }

    /**
     * Shrinks the call into the floating mini window, which reopens the call screen when tapped.
     * fromScreen: the call screen's own minimise button (it closes itself afterwards).
     */
    public void minimizeVoip(boolean fromScreen) {
        if (mCallEntry == null) {
            return;
        }
        mMinimized = true;
        Context context = AppContextHolder.getContext();
        VoipManager.getVoipVoiceMiniManager().showVoiceSmallView(buildCallScreenIntent(context, mCallEntry));
    }

    // ---- end of a call and its record ----------------------------------------------------------

    @Override
    protected void endCallEntry(int kind) {
        if (mCallEntry != null) {
            mLastEntry = mCallEntry;
        }
        if (mMinimized) {
            mMinimized = false;
            VoipManager.getVoipVoiceMiniManager().removeVoiceSmallView();
        }
        super.endCallEntry(kind);
        VoipCallListener listener = sReleaseListener;
        if (listener != null && kind == KIND_RELEASED) {
            listener.onVoipCallReleased();
        }
    }

    /**
     * Writes the record of the call that just ended (or of the current one): the peer, the time,
     * the talk time in seconds and whether it was incoming, outgoing or missed. Each call is
     * written once.
     */
    public void saveCallRecord() {
        CallEntry entry = mCallEntry != null ? mCallEntry : mLastEntry;
        if (entry == null || mRecordSaved) {
            return;
        }
        mRecordSaved = true;
        VoipCall record = buildRecord(entry, System.currentTimeMillis());
        VoipDaoCache.getInstance().insert(record);
        AppContextHolder.sendLocalActionByName(IntentActions.ACTION_CALL_LOG_INIT);
    }

    /** The call-log row of a call that ends at endTime. */
    static VoipCall buildRecord(CallEntry entry, long endTime) {
        VoipCall record = new VoipCall();
        record.setPhoneNumber(entry.mPhoneNumber != null && !entry.mPhoneNumber.isEmpty()
                ? entry.mPhoneNumber : entry.mCallNumber);
        record.setSipAccount(entry.mCallNumber);
        record.setDate(String.valueOf(endTime));
        long seconds = entry.mAnswered && entry.mStartTime > 0 ? (endTime - entry.mStartTime) / 1000 : 0;
        record.setDuration(String.valueOf(seconds));
        int type;
        if (!entry.mIncomingCall) {
            type = RECORD_OUTGOING;
        } else {
            type = entry.mAnswered ? RECORD_INCOMING : RECORD_MISSED;
        }
        record.setCallType(type);
        record.setVoipType(entry.mCallType == ECVoIPCallManager.CallType.VIDEO ? 1 : 0);
        return record;
    }
}
