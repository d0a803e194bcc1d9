/*
 * Base of the two call screens (voice and video) that VoipVideoActivity shows. It inflates the
 * subclass's layout into mCallRoot and lets the subclass bind its views, reads who is called and
 * in which direction from the arguments and the call service, and runs what both screens share:
 * the status line with its animated dots, the hint line, the talk timer, and closing the screen
 * a moment after the call ends. handleVoipEvent turns CallService's events into the subclass's
 * hooks: ringing, alerting, answered (setupCallSession), released (resetCallUi), failed
 * (handleMakeCallFailed) and call-back results.
 */
package com.yuntongxun.plugin.voip;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;

import java.util.Locale;

import app.core.StateToggleable;

public abstract class IVoipBaseFragment extends Fragment {

    /** Blurred copy of the peer's avatar behind a video call that has no picture yet. */
    protected ImageView mBurlView;
    protected BlurBitmapLoader mBlurBitmapLoader;
    protected ECHandlerHelper mHandlerHelper;

    /** How long the end-of-call hint stays before the screen closes. */
    static final long FINISH_DELAY = 1500;

    /** Talk time in seconds; the activity hands it on when it swaps fragments. */
    public long mDuration;
    /** Show a landscape peer video whole (fit) rather than cropped. */
    public boolean isAspectModeFit;

    protected RelativeLayout mCallRoot;
    protected TextView mTimeView;
    protected TextView mCallingStatusView;
    protected TextView mCallingDotView;
    protected TextView mCallHint;
    /** The dots that the status line animates while the call is set up. */
    protected String mCallDot = "...";
    protected final DotUpdater mDotUpdater = new DotUpdater();

    /** The peer's name as the call screen was opened with. */
    protected String mSimpleName;
    protected String mCallNumber;
    protected String mCallSource;
    protected ECVoIPCallManager.CallType mCallType = ECVoIPCallManager.CallType.VOICE;
    private boolean mOutCall = true;
    /** Status the activity passed in (key_status). */
    protected int mStatus;
    /** 2 while talking, 4 once the call is over. */
    protected int newState;
    protected CallStatus mCallStatus;

    /** The hosting activity: closing or minimising the screen goes through it. */
    protected StateToggleable mOnCallEventCallback;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mTimerRunning;
    private final Runnable mTimerTick = new Runnable() {
        @Override
        public void run() {
            mDuration++;
            if (mTimeView != null) {
                mTimeView.setText(formatDuration(mDuration));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    /** Closes the call screen; posted a moment after the call ended. */
    public final Runnable OnCallFinish = new Runnable() {
        @Override
        public void run() {
            if (mOnCallEventCallback != null) {
                mOnCallEventCallback.setEnabledState(false, false);
            } else if (getActivity() != null) {
                getActivity().finish();
            }
        }
    };

    public abstract int getLayoutId();

    public abstract void initViews(RelativeLayout root);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StateToggleable) {
            mOnCallEventCallback = (StateToggleable) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mSimpleName = args.getString("key_username");
            mOutCall = args.getBoolean("key_isoutcall", true);
            mStatus = args.getInt("key_status");
        }
        CallHelper.CallEntry entry = VoipManager.getCallHelper().getCallEntry();
        if (entry != null) {
            mCallNumber = entry.mCallNumber;
            mCallSource = entry.mCallSource;
            mCallType = entry.mCallType;
            mOutCall = !entry.mIncomingCall;
            if (mSimpleName == null) {
                mSimpleName = entry.mUserName;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mCallRoot = (RelativeLayout) inflater.inflate(getLayoutId(), container, false);
        initViews(mCallRoot);
        return mCallRoot;
    }

    @Override
    public void onDestroyView() {
        stopCallTimer();
        mDotUpdater.stop();
        super.onDestroyView();
    }

    // ---- direction -----------------------------------------------------------------------------

    public boolean isOutCall() {
        return mOutCall;
    }

    public boolean isIncomingCall() {
        return !mOutCall;
    }

    public boolean isCallConnected() {
        return VoipManager.getCallHelper().isAnswered();
    }

    // ---- events from the call service ----------------------------------------------------------

    /** Hands one call event to the screen; true when the screen absorbed a failure. */
    public boolean handleVoipEvent(int reason, int kind) {
        switch (kind) {
            case CallHelper.KIND_PROCEEDING:
                showInviteWaitingTip();
                return false;
            case CallHelper.KIND_ALERTING:
                showOutCallingTip();
                return false;
            case CallHelper.KIND_ANSWERED:
                setupCallSession();
                return false;
            case CallHelper.KIND_RELEASED:
                if (newState != 4) {
                    resetCallUi();
                }
                return false;
            case CallHelper.KIND_FAILED:
                return handleMakeCallFailed(reason);
            case CallHelper.KIND_CALL_BACK:
                handleCallBackResult(reason);
                return false;
            default:
                return false;
        }
    }

    public void updateMicState(boolean enabled) {
        setMicEnabledState(enabled);
    }

    public void updateSpeakerMode(int mode) {
        onAudioRouteChanged(mode);
    }

    /** The call is over (or the screen goes away): stop the timer, the dots and a pending close. */
    public void onCallEnded() {
        stopCallTimer();
        mDotUpdater.stop();
        mHandler.removeCallbacks(OnCallFinish);
    }

    // ---- hooks of the two screens --------------------------------------------------------------

    /** The call is being set up (the engine is inviting the peer). */
    public void showInviteWaitingTip() {
    }

    /** The peer's phone rings. */
    public void showOutCallingTip() {
    }

    /** The call was answered: the talking phase starts. */
    public void setupCallSession() {
        newState = 2;
    }

    /** The peer hung up. */
    public void resetCallUi() {
        finishCallScreen();
    }

    /** Dialling failed with the given SDK reason; true when the screen absorbs it. */
    public boolean handleMakeCallFailed(int reason) {
        return false;
    }

    /** Result of a call-back call (200: the engine rings both sides). */
    public void handleCallBackResult(int code) {
    }

    public void updateCallStatus(CallStatus status) {
        mCallStatus = status;
    }

    public void setMicEnabledState(boolean enabled) {
    }

    /** 0: loudspeaker, otherwise earpiece. */
    public void onAudioRouteChanged(int route) {
    }

    /** Puts the screen back to its state before a call. */
    public void resetCallViews() {
        stopCallTimer();
        mDotUpdater.stop();
    }

    public void setTextureViewRenderer(ECTextureViewRenderer renderer) {
    }

    // ---- shared views --------------------------------------------------------------------------

    /** The status line ("calling", "ringing" ...). */
    public void showVoiceText(int resId) {
        if (mCallingStatusView != null) {
            mCallingStatusView.setVisibility(View.VISIBLE);
            mCallingStatusView.setText(resId);
        }
    }

    /** The status line with a text; null hides it (the call is connected). */
    public void setCallingStatusText(String text) {
        if (mCallingStatusView != null) {
            mCallingStatusView.setText(text);
            mCallingStatusView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        }
    }

    /** The hint line under the controls (end of call, failure reason ...). */
    public void showVoiceTip(int resId) {
        if (mCallHint != null) {
            mCallHint.setVisibility(View.VISIBLE);
            mCallHint.setText(resId);
        }
    }

    public void startCallTimer() {
        if (mTimerRunning) {
            return;
        }
        mTimerRunning = true;
        if (mTimeView != null) {
            mTimeView.setText(formatDuration(mDuration));
        }
        mHandler.postDelayed(mTimerTick, 1000);
    }

    public void stopCallTimer() {
        mTimerRunning = false;
        mHandler.removeCallbacks(mTimerTick);
    }

    /** The call ended: stop counting and close the screen after the end hint was seen. */
    public void finishCallScreen() {
        newState = 4;
        stopCallTimer();
        mDotUpdater.stop();
        mHandler.removeCallbacks(OnCallFinish);
        mHandler.postDelayed(OnCallFinish, FINISH_DELAY);
    }

    /** "mm:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long seconds) {
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** Animates "." ".." "..." in a text view while a call is being set up. */
    protected static final class DotUpdater implements Runnable {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private TextView view;
        private String dots = "...";
        private int count;

        public void start(TextView target, String dotText) {
            stop();
            view = target;
            if (dotText != null && !dotText.isEmpty()) {
                dots = dotText;
            }
            count = 0;
            if (view != null) {
                view.setVisibility(View.VISIBLE);
                handler.post(this);
            }
        }

        public void stop() {
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            if (view == null) {
                return;
            }
            count = count % dots.length() + 1;
            view.setText(dots.substring(0, count));
            handler.postDelayed(this, 500);
        }
    }

    /**
     * Builds the blurred background from the default call avatar off the main thread (a strong
     * down-scale and a filtered up-scale) and shows it in mBurlView on the main thread.
     */
    protected static final class BlurBitmapLoader implements Runnable {
        private final IVoipBaseFragment fragment;

        public BlurBitmapLoader(IVoipBaseFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            if (fragment.getActivity() == null) {
                return;
            }
            android.graphics.Bitmap source = android.graphics.BitmapFactory.decodeResource(
                    fragment.getActivity().getResources(), com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
            if (source == null) {
                return;
            }
            int w = Math.max(1, source.getWidth() / 8);
            int h = Math.max(1, source.getHeight() / 8);
            android.graphics.Bitmap small = android.graphics.Bitmap.createScaledBitmap(source, w, h, true);
            final android.graphics.Bitmap blurred = android.graphics.Bitmap.createScaledBitmap(small, w * 8, h * 8, true);
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    if (fragment.mBurlView != null) {
                        fragment.mBurlView.setImageBitmap(blurred);
                    }
                }
            });
        }
    }
}
