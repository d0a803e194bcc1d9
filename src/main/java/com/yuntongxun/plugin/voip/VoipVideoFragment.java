/*
 * Runs the video screen of a one-to-one call: it builds the buttons, renderers and labels, then
 * moves them through outgoing, incoming and talking states as reported by VoipManager's call
 * helper. initViews looks up and wires the views, onActivityCreated picks the starting CallStatus,
 * and setCallStatus switches the button groups. On CALLING, setCallStatus also binds the local and
 * remote video streams and starts the timer. attachGlView routes the two streams between the
 * full-size mTextureViewRenderer and the small mMovableVideoView according to mMaxSizeRemote.
 * finishCall and onCallShutdown tear the call down, and the whiteboard share button follows
 * WhiteboardSession's share state.
 */
package com.yuntongxun.plugin.voip;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.wbss.utils.WbssManagerUtil;

import java.io.InvalidClassException;

import app.core.Logger6;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AvatarLoader;
import app.core.CallRootClickListener;
import app.core.CancelVideoVoiceEvent;
import app.core.DensityUtils;
import app.core.ContactNameResolver;
import app.core.DialogHelper;
import app.core.EventDispatcher;
import app.core.HangUpConfirmListener;
import app.core.LogUtil;
import app.core.MovableVideoClickListener;
import app.core.OnNameResolvedListener;
import app.core.WbssShowStateListener;
import app.core.OverlayPermissionUtil;
import app.core.PreferenceHelper;
import app.core.ReasonCodeMapper;
import app.core.RejectCallClickListener;
import app.core.VoipCallBack;
import app.core.WbssConfig;
import app.core.WhiteboardSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives event-bus commands only between onStart and onStop, when it is registered.
 */
public class VoipVideoFragment
        extends IVoipBaseFragment {

    public static final String TAG = VoipVideoFragment.class.getSimpleName();

    /**
     * Full-size renderer handed in through setTextureViewRenderer and placed in mVoipMaskContainer
     * by addCaptureView; it shows the local preview before answer, then the remote or local stream
     * depending on mMaxSizeRemote.
     */
    private ECTextureViewRenderer              mTextureViewRenderer;
    private VoipBigIconButton                  mCallCancel;
    private VoipBigIconCheckButton             mCallMuteView;
    private VoipBigIconButton                  mCallShareView;
    private VoipBigIconCheckButton             mshareHideBackView;
    private VoipBigIconButton                  mHangupTalking;
    private VoipBigIconButton                  mSwitchCamera;
    private VoipBigIconButton                  mRejectVideo;
    private VoipBigIconButton                  mAcceptVideo;
    private VoipSmallIconButton                mVoiceSwitcher;
    /**
     * Small renderer created in initViews and added to mCallRoot only when the status becomes
     * CALLING.
     */
    private MovableVideoView                   mMovableVideoView;
    private Button                             mMiniSize;
    private RelativeLayout                     mVoipMaskContainer;
    private TextView                           mRemoteTalkerNameView;
    private ImageView                          mRemoteTalkerAvatar;
    private LinearLayout                       mRemoteTalkerContainer;
    /**
     * Last value given to setMicEnabled; it is reapplied as the mute button's checked state
     * whenever the call buttons are shown.
     */
    private boolean mMicEnabled = false;
    /**
     * True puts the remote stream on the full-size renderer and the local one on the movable view;
     * false swaps them (see attachGlView).
     */
    private boolean             mMaxSizeRemote = true;
    private RelativeLayout      mToolController;

    /**
     * Counts tool-bar toggles; mTriggerDismissBar hides the bar only while this is at most zero.
     */
    private int                 mBarTriggerCount = 0;
    private LinearLayout        mCallTimeViewContainer;
    /**
     * Starts true; onSpeakerModeChanged rewrites it, and startCall turns the speaker on only when
     * it is true.
     */
    private boolean             mSpeaker = true;
    /**
     * Set true only in setCallStatus's fallback branch, for statuses other than CALLING and
     * INCOMING_CALL.
     */
    boolean isShowShareBtn = false;

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        // Runs after initViews, so the name view and avatar view already exist here.
        super.onActivityCreated(savedInstanceState);
        /*
          pack the remote side's information.
         */
        mRemoteTalkerNameView.setText(mSimpleName);
        // Shows the raw call name first, then overwrites it with the contact name when the
        // resolver calls back.
        ContactNameResolver.getInstance().resolveName(getActivity(), mSimpleName, new OnNameResolvedListener(){

            @Override
            public final void onResolved(String contactName) {
                getRemoteTalkerNameView(VoipVideoFragment.this).setText(contactName);
            }
        });
        // Uses the placeholder icon when attached; with no activity it passes -1 instead.
        mRemoteTalkerAvatar.setImageResource(getActivity() == null ? -1 : com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
        // The registered callback must also implement AvatarLoader, or the cast below throws
        // ClassCastException.
        if (VoipManager.getCallHelper().getVoIPCallBack() != null) {
            VoipCallBack voipCallBack = VoipManager.getCallHelper().getVoIPCallBack();
            FragmentActivity activity = getActivity();
            String mCallNumber = VoipManager.getCallHelper().getCallNumber();
                     ImageView mRemoteTalkerAvatar2 = this.mRemoteTalkerAvatar;
            ((AvatarLoader) voipCallBack).loadAvatar(activity, mCallNumber, mRemoteTalkerAvatar2);
        }

        /*
          forward calling status
         */
        if (VoipManager.getCallHelper().isAnswered()) {
            // An answered call goes straight to talking; otherwise an outgoing call waits, and an
            // incoming call shows a meeting or plain video invitation tip.
            updateCallStatus(CallStatus.CALLING);
            setCallingStatusText(null);
        } else if (!isIncomingCall()) {
            updateCallStatus(CallStatus.OUT_CALL);
            showVoiceText(R.string.voip_waitting);
        } else {
            updateCallStatus(CallStatus.INCOMING_CALL);
            if(VoipManager.getCallHelper().isMeetingCall()) {
                showVoiceText(R.string.voip_invited_video_meeting_tip);
            } else {
                showVoiceText(R.string.voip_invited_video_tip);
            }

        }
        // Starts the animated dots only while the call is not answered yet; updateCallStatus(CALLING) stops them elsewhere.
        if (!VoipManager.getCallHelper().isAnswered()) {
            mDotUpdater.start(mCallingDotView, mCallDot);
        }
    }

    /**
     * These static accessors let code outside the class read and write private state directly,
     * with no checks.
     */
    public static VoipBigIconCheckButton getMuteView(VoipVideoFragment voipVideoFragment) {
        return voipVideoFragment.mCallMuteView;
    }

    public static int getBarTriggerCount(VoipVideoFragment voipVideoFragment) {
        return voipVideoFragment.mBarTriggerCount;
    }

    public static RelativeLayout getToolController(VoipVideoFragment voipVideoFragment) {
        return voipVideoFragment.mToolController;
    }

    public static boolean isMaxSizeRemote(VoipVideoFragment voipVideoFragment) {
        return voipVideoFragment.mMaxSizeRemote;
    }

    public static void setMaxSizeRemote(VoipVideoFragment voipVideoFragment, boolean maxSizeRemote) {
        voipVideoFragment.mMaxSizeRemote = maxSizeRemote;
    }

    public static TextView getRemoteTalkerNameView(VoipVideoFragment voipVideoFragment) {
        return voipVideoFragment.mRemoteTalkerNameView;
    }

    @Override
    public final void onAudioRouteChanged(int mode) {
        // Mode 0 means speaker on; any other value turns it off, and the choice is pushed to the
        // call helper at once.
        mSpeaker = (0 == mode);
        LogUtil.logDebugTagged(TAG, ("视频模式=" + mode + "===") + mSpeaker);
        VoipManager.getCallHelper().setSpeakerEnabled(mSpeaker);
    }

    @Override
    public final void resetCallViews() {
        Logger6.logInfoTagged(TAG, "unInit");
        // Hides the floating view and re-allows starting a whiteboard before the base class tears
        // down.
        mMovableVideoView.setVisibility(View.INVISIBLE);
        WhiteboardSession.getInstance().setCanStartWbss(true);
        super.resetCallViews();
    }

    /**
     * Minimizing needs overlay permission; without it, a local action is sent and nothing else
     * happens.
     */
    private View.OnClickListener onMiniSizeClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Minimizing needs the overlay permission for the floating window.
            if (!OverlayPermissionUtil.canDrawOverlays(getActivity())) {
                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.ACTION_SHOWManageDrawOverlays");
                return;
            }
            VoipManager.getCallHelper().minimizeVoip(true);
            stopCallTimer();
            if (mOnCallEventCallback != null) {
                // Tells the call-event callback about the minimized state after the timer has
                // stopped.
                mOnCallEventCallback.setEnabledState(false, true);
            }


        }

    };
    /**
     * Switches the camera, then flips the stored switch-camera flag. An absent flag reads as
     * false, so the first switch stores true; finishCall resets it to false.
     */
    private View.OnClickListener mSwitchCameraClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                V3Media glEngine = ECDevice.getECVoIPSetupManager().getV3RtcEngine();
                if (null != glEngine) {
                    glEngine.switchCamera();
                    ECPreferenceSettings setting = ECPreferenceSettings.SETTINGS_VIDEO_SWITCH_CAMERA;
                    SharedPreferences preferences = AppMgr.getSharedPreferences();
                    boolean curState = preferences != null ? preferences.getBoolean(setting.getId(), false) : false;
                    PreferenceHelper.putSetting(setting, !curState);
                }

            } catch (InvalidClassException e) {
                e.printStackTrace();
            }
        }
    };

    private View.OnClickListener mMuteClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            // Reads the mute state back from the helper instead of flipping the checkbox locally,
            // so the button always mirrors the real state.
            VoipManager.getCallHelper().toggleMute();
            mCallMuteView.setChecked(VoipManager.getCallHelper().isMuted());
        }
    };

    private View.OnClickListener mSwitchMediaListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VoipManager.getCallHelper().switchToVoice(AppMgr.getUserId());
        }
    };

    /**
     * Shared by the cancel, hang-up and reject buttons; OnCallFinish runs 1500 ms later, so the
     * hint stays readable.
     */
    private View.OnClickListener mCallReleaseClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            finishCall(1500L);
        }
    };

    private View.OnClickListener mWbssClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {


            if (!OverlayPermissionUtil.canDrawOverlays(getActivity())) {
                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.ACTION_SHOWManageDrawOverlays");
                return;
            }

            // State 0 starts a new room keyed to the call id; state 1 joins the existing room and
            // sends a message; any other state does nothing.
            int m = WhiteboardSession.getInstance().getCurrentShareState();
            if (m == 0) {
                WhiteboardSession.getInstance().startConferenceRoom(VoipManager.getCallHelper().getCallId());
                return;
            } else if (m == 1){
                WhiteboardSession.getInstance().joinCurrentRoom();
                WhiteboardSession.getInstance().sendWbssMessage(1, false);
            }
        }
    };

    private View.OnClickListener mWbssHideBackClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            // Brings the whiteboard activity back to the front.
            WbssManagerUtil.getInstance().launchTargetActivity();
        }
    };

    /**
     * Attaches only when both the container and the renderer exist. It is called from initViews
     * and setTextureViewRenderer, so whichever of the two runs second does the real attach.
     */
    public final void addCaptureView() {
        Logger6.logVerboseFormatted(TAG, "addCaptureView mVoipMaskContainer:%s, mTextureViewRenderer:%s", mVoipMaskContainer, mTextureViewRenderer);
        if (null != mVoipMaskContainer && null != mTextureViewRenderer) {
            // A View can have only one parent; addView on a view that still has one throws
            // IllegalStateException, so the renderer is detached first.
            if (null != mTextureViewRenderer.getParent()) {
                ViewGroup vg = (ViewGroup) mTextureViewRenderer.getParent();
                vg.removeView(mTextureViewRenderer);
            }
            mVoipMaskContainer.removeView(mTextureViewRenderer);
            // -1 is MATCH_PARENT, so the renderer fills the container in both directions.
            mVoipMaskContainer.addView(mTextureViewRenderer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            mTextureViewRenderer.setVisibility(View.VISIBLE);
            LogUtil.logVerboseTagged(TAG, "CaptureView added");
        }
    }

    /**
     * Does nothing without a setup manager or engine. It also does nothing for an incoming call
     * that is not answered yet, so no video shows behind the accept and reject buttons.
     */
    public final void attachGlView() {
        ECVoIPSetupManager setupManager = ECDevice.getECVoIPSetupManager();
        if (null != setupManager) {
            V3Media glEngine = setupManager.getV3RtcEngine();
            if (null != glEngine) {

                /*
                  Outgoing call not answered yet: preview the local camera.
                 */
                if (!isIncomingCall() && !VoipManager.getCallHelper().isAnswered()) {
                    mTextureViewRenderer.setVisibility(View.VISIBLE);
                    // The local camera is mirrored; the remote stream never is.
                    mTextureViewRenderer.setMirror(true);
                    glEngine.addLocalRenderer(mTextureViewRenderer);
                } else if(VoipManager.getCallHelper().isAnswered()) {

                    /*
                      While talking: show the remote video and place local and remote renderers
                      on the full-size view and the mMovableVideoView according to mMaxSizeRemote.
                     */
                    String callNumber = VoipManager.getCallHelper().getCallNumber();
                    Logger6.logInfoFormatted(TAG, "attachGlView callNumber:%s, mMaxSizeRemote:%b",
                            callNumber, mMaxSizeRemote);
                    // Each branch first unbinds a view from the stream it showed before, then
                    // binds it to the other stream. This lets a swap of mMaxSizeRemote move both
                    // streams without leaving a view on two streams.
                    if (mMaxSizeRemote) {
                        glEngine.removeLocalRenderer(mTextureViewRenderer);
                        glEngine.removeRemoteRenderer(callNumber, 1, mMovableVideoView);
                        glEngine.addRemoteRenderer(callNumber, 1, mTextureViewRenderer);
                        glEngine.addLocalRenderer(mMovableVideoView);
                        mMovableVideoView.setMirror(true);
                        mTextureViewRenderer.setMirror(false);
                    } else {
                        glEngine.removeLocalRenderer(mMovableVideoView);
                        glEngine.removeRemoteRenderer(callNumber, 1, mTextureViewRenderer);
                        glEngine.addRemoteRenderer(callNumber, 1, mMovableVideoView);
                        glEngine.addLocalRenderer(mTextureViewRenderer);
                        mMovableVideoView.setMirror(false);
                        mTextureViewRenderer.setMirror(true);
                    }
                }
            }

        }
    }

    /**
     * An unanswered incoming call is rejected; anything else is released, and its hint depends on
     * whether the call connected.
     */
    public final void finishCall(long delayed) {
        try {
            if (isIncomingCall() && !isCallConnected()) {
                VoipManager.getCallHelper().rejectCall();
                showVoiceTip(R.string.voip_refused_call);
            } else {
                VoipManager.getCallHelper().releaseCall();
                // 挂机：finish call   取消拨打 : cancel call
                final int tip;
                if (isCallConnected()) {
                    tip = R.string.voip_finish_call;
                } else {
                    tip = R.string.voip_cancel_call;
                }
                showVoiceTip(tip);

            }
            // These teardown steps run for both branches; delayed postpones OnCallFinish, e.g.
            // 1500 ms from the buttons or 0 ms for the cancel event.
            mCallShareView.setVisibility(View.GONE);
            mToolController.setVisibility(View.VISIBLE);
            WhiteboardSession.getInstance().setCanStartWbss(false);
            stopCallTimer();
            mDotUpdater.stop();
            VoipManager.getCallHelper().saveCallRecord();
            // Clears the camera-switch and aspect-mode preferences so the next call starts from
            // defaults.
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_VIDEO_SWITCH_CAMERA, false);
            PreferenceHelper.putSetting(ECPreferenceSettings.SETTINGS_VIDEO_ASPECT_MODE_FIT, false);
            ECHandlerHelper.postDelayedRunnOnUI(OnCallFinish, delayed);
        } catch (InvalidClassException e) {
            e.printStackTrace();
        }
    }


    @Override
    public final int getLayoutId() {
        return R.layout.voip_video_fragment;
    }


    @Override
    public final void initViews(RelativeLayout contentRoot) {
        mToolController = (RelativeLayout) contentRoot.findViewById(R.id.rl_video_controllers);
        // Adds 40 dp of bottom padding to the controller bar on one manufacturer's devices,
        // matched case-insensitively.
        if (Build.MANUFACTURER.equalsIgnoreCase("meizu")) {
            mToolController.setPadding(0, 0, 0, DensityUtils.dpToPx(getActivity(), 40f));
        }

        mMiniSize = (Button) contentRoot.findViewById(R.id.btn_minimize_voip);
        mMiniSize.setOnClickListener(onMiniSizeClickListener);
        // Hidden until toggleToolController shows it or the call buttons become visible.
        mMiniSize.setVisibility(View.GONE);
        mBurlView = (ImageView) contentRoot.findViewById(R.id.voip_blur_avatar);
        // The blur loader runs on a background thread only once, while the blur view is not yet
        // visible; the handler is created lazily and reused.
        if (null != mBurlView && mBurlView.getVisibility() != View.VISIBLE) {
            mBurlView.setVisibility(View.VISIBLE);
            mBlurBitmapLoader = new BlurBitmapLoader(this);
            if (null == mHandlerHelper) {
                mHandlerHelper = new ECHandlerHelper();
            }

            mHandlerHelper.postRunnOnThead(mBlurBitmapLoader);
            LogUtil.logVerboseTagged("VoipApp.IVoipBaseFragment", "blurbitmap");
        }
        mVoipMaskContainer = (RelativeLayout) contentRoot.findViewById(R.id.ll_voip_mask);
        mCallHint = (TextView) contentRoot.findViewById(R.id.voip_video_call_hint);
        // cancel
        mCallCancel = (VoipBigIconButton) contentRoot.findViewById(R.id.voip_cancel_video_invite);
        mCallCancel.setOnClickListener(mCallReleaseClickListener);

        mCallMuteView = (VoipBigIconCheckButton) contentRoot.findViewById(R.id.voip_mute);
        mCallMuteView.setOnClickListener(mMuteClickListener);
        mCallMuteView.setChecked(mMicEnabled);
        // Mute starts disabled, with the disabled background, until setCallButtonsVisible(true)
        // enables it.
        mCallMuteView.setEnabled(false);
        mCallMuteView.setBackgroundResource(R.drawable.voip_voiceoff_disable);

        mCallShareView = (VoipBigIconButton) contentRoot.findViewById(R.id.voip_vidyo_wbss_share);
        mCallShareView.setOnClickListener(mWbssClickListener);
        mCallShareView.setVisibility(View.GONE);

        mshareHideBackView = (VoipBigIconCheckButton) contentRoot.findViewById(R.id.voip_wbss_hide);
        mshareHideBackView.setOnClickListener(mWbssHideBackClickListener);

        // hang up talking
        mHangupTalking = (VoipBigIconButton) contentRoot.findViewById(R.id.voip_hangup_video_talking);
        mHangupTalking.setOnClickListener(mCallReleaseClickListener);

        mSwitchCamera = (VoipBigIconButton) contentRoot.findViewById(R.id.voip_switch_camera);
        mSwitchCamera.setOnClickListener(mSwitchCameraClickListener);

        // video invite buttons set
        mRejectVideo = (VoipBigIconButton) contentRoot.findViewById(R.id.voip_reject_video_invite);
        mAcceptVideo = (VoipBigIconButton) contentRoot.findViewById(R.id.voip_accept_video_invite);
        mRejectVideo.setOnClickListener(mCallReleaseClickListener);
        mAcceptVideo.setOnClickListener(mAcceptCallClickListener);

        mVoiceSwitcher = (VoipSmallIconButton) contentRoot.findViewById(R.id.voip_switch_video_voice);
        mVoiceSwitcher.setOnClickListener(mSwitchMediaListener);

        mCallTimeViewContainer = (LinearLayout) contentRoot.findViewById(R.id.voip_time_tv_container);
        mTimeView = (TextView) contentRoot.findViewById(R.id.voip_video_time);

        mCallingDotView = (TextView) contentRoot.findViewById(R.id.voip_video_calling_status_dot);
        // Measures the full dot text within the screen bounds and fixes the view to that width, so
        // shorter dot strings set later keep the same width.
        String text = getString(R.string.voip_three_dot);
        if (null != mCallingDotView && !TextUtils.isEmpty(text)) {
            mCallingDotView.setText(text);
            int width = getResources().getDisplayMetrics().widthPixels;
            int height = getResources().getDisplayMetrics().heightPixels;
            mCallingDotView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            mCallingDotView.setWidth(mCallingDotView.getMeasuredWidth());
        } else {
            LogUtil.logDebugTagged("VoipApp.IVoipBaseFragment", "TextView is null or text is null");
        }

        mCallingStatusView = (TextView) contentRoot.findViewById(R.id.voip_video_calling_status);
        mRemoteTalkerNameView = (TextView) contentRoot.findViewById(R.id.voip_video_remote_talker_name);
        mRemoteTalkerAvatar = (ImageView) contentRoot.findViewById(R.id.voip_video_remote_talker_avatar);
        mRemoteTalkerContainer =(LinearLayout) contentRoot.findViewById(R.id.voip_video_remote_talker_container);

        // Allows a whiteboard to start; unInit sets the same value and finishCall blocks it.
        WhiteboardSession.getInstance().setCanStartWbss(true);

        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);

        // For a 1920-high, 1080-wide display: width = 1920 / 5 = 384, height = 1080 * 384 / 1920 =
        // 216, and setVideoSize receives (216, 384).
        int width = wm.getDefaultDisplay().getHeight() / 5;
        int height = wm.getDefaultDisplay().getWidth() * width / wm.getDefaultDisplay().getHeight();
        mMovableVideoView = new MovableVideoView(getActivity());
        mMovableVideoView.setVideoSize(height, width);
        mMovableVideoView.setVisibility(View.GONE);
        // Stays GONE until updateCallStatus(CALLING) adds it to mCallRoot.
        mMovableVideoView.setOnClickListener(new MovableVideoClickListener(this));

        // Attach the capture view and the video renderers.
        addCaptureView();
        // Both calls return quietly when what they need is still null; attachGlView also reads
        // mTextureViewRenderer without a null check.
        attachGlView();
    }

    @Override
    public final void showInviteWaitingTip() {
        showVoiceText(R.string.voip_invite_waiting_tip);
    }

    @Override
    public final void showOutCallingTip() {
        showVoiceText(R.string.voip_outcalling);
    }

    @Override
    public final void resetCallUi() {
        // Used when the call ends from the other side: it stops the UI timers, finishes the call
        // UI and resets the whole whiteboard session.
        showVoiceTip(R.string.voip_shutdown_tip);
        mDotUpdater.stop();
        stopCallTimer();
        finishCallScreen();
        mCallShareView.setVisibility(View.GONE);
        WhiteboardSession.getInstance().reset();
    }


    @Subscribe
    public void onCancelVideoVoiceEvent(CancelVideoVoiceEvent event) {
        // Ends the call with no delay, then asks for the grid conference screen.
        finishCall(0L);
        EventDispatcher.getDefault().post("startGridConferenceActivity");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        Logger6.logInfoTagged(TAG, "onDestroy");
        // Unbinds both views from both the local and the remote stream, whichever layout
        // mMaxSizeRemote last chose.
        ECVoIPSetupManager setupManager = ECDevice.getECVoIPSetupManager();
        if (null != setupManager) {
            V3Media glEngine = setupManager.getV3RtcEngine();
            if (null != glEngine) {
                Logger6.logInfoTagged(TAG, "clear all renderer.");
                glEngine.removeLocalRenderer(mTextureViewRenderer);
                glEngine.removeLocalRenderer(mMovableVideoView);
                glEngine.removeRemoteRenderer(VoipManager.getCallHelper().getCallNumber(), 1, mTextureViewRenderer);
                glEngine.removeRemoteRenderer(VoipManager.getCallHelper().getCallNumber(), 1, mMovableVideoView);
            }
        }
    }

    @Override
    public final void onDetach() {
        LogUtil.logVerboseTagged(TAG, "onDetach");
        // Stops the call timer before the base class detaches.
        stopCallTimer();
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String command) {
        // Only this command is handled; it ends the call after 1500 ms and asks for the running
        // conference screen. Other strings are ignored.
        if ("cancelPToPVoip".equals(command)) {
            finishCall(1500L);
            EventDispatcher.getDefault().post("startConfRunningActivity");
        }
    }

    @Override
    public final boolean handleMakeCallFailed(int reason) {
        LogUtil.logVerboseTagged(TAG, "onUIMakeCallFailed:: call id " +
                VoipManager.getCallHelper().getCallId() + " ,reason " + reason);

        // Shows the hint for the reason code. For codes 175486 and 175603 the call is not released
        // and the UI stays open; the method always returns false.
        showVoiceTip(ReasonCodeMapper.getReasonResId(reason));

        mDotUpdater.stop();
        if (reason != 175486 && reason != 175603) {
            VoipManager.getCallHelper().releaseCall();
            finishCallScreen();
        }
        return false;
    }


    @Override
    public final void onResume() {
        super.onResume();
        // Before answer, the share button keeps whatever visibility it has. Once answered, it
        // shows only for share state 0 or 1 and only when SHOW_WBSS is set.
        if (VoipManager.getCallHelper().isAnswered()) {

            int shareState = WhiteboardSession.getInstance().getCurrentShareState();
            LogUtil.logVerboseTagged(TAG, "" + shareState);

            if (shareState == 0) {
                if (AppConfig.SHOW_WBSS) {
                mCallShareView.setVisibility(View.VISIBLE);
                } else {
                    mCallShareView.setVisibility(View.GONE);
                }
            } else if(shareState == 1) {
                if (AppConfig.SHOW_WBSS) {
                mCallShareView.setVisibility(View.VISIBLE);
                } else {
                mCallShareView.setVisibility(View.GONE);
                }
            }
        }

        // Runs last, so hiding the share button overrides the choice above.
        if(AppConfig.shouldHideShareButton()){
            mCallShareView.setVisibility(View.GONE);
        }
    }


    @Override
    public final void onStart() {
        // Registers before super and unregisters before super in onStop, so event callbacks run
        // only while started.
        EventDispatcher.getDefault().register(this);
        super.onStart();
    }

    @Override
    public final void onStop() {
        EventDispatcher.getDefault().unregister(this);
        super.onStop();
    }


    public final void setCallButtonsVisible(boolean visible) {

        // Applies res to the talking controls, but the voice switcher is always set to GONE.
        int res = visible ? View.VISIBLE : View.GONE;

        mCallMuteView.setVisibility(res);
        mHangupTalking.setVisibility(res);
        mSwitchCamera.setVisibility(res);
        mVoiceSwitcher.setVisibility(View.GONE);
        mMiniSize.setVisibility(res);

        // The share button follows the other buttons only when SHOW_WBSS is set.
        if (AppConfig.SHOW_WBSS) {
        mCallShareView.setVisibility(res);
        mCallShareView.setEnabled(visible);
        }

        mCallMuteView.setEnabled(visible);
        if (visible) {
            mCallMuteView.setChecked(mMicEnabled);
        } else {
            mCallMuteView.setEnabled(true);
            mCallMuteView.setBackgroundResource(R.drawable.voip_voiceoff_disable);
            mCallShareView.setEnabled(true);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the button keeps its layout space.
     */
    public final void setShareHideBackVisible(boolean hidden) {
        if (hidden) {
            mshareHideBackView.setVisibility(View.INVISIBLE);
        } else {
            mshareHideBackView.setVisibility(View.VISIBLE);
        }
    }

    public final void setShareButtonClickable(boolean clickable) {
        if (clickable) {
            mCallShareView.setClickable(true);
        } else {
            mCallShareView.setClickable(false);
        }
    }

    @Override
    public final void updateCallStatus(CallStatus status) {

        super.updateCallStatus(status);
        // The name and avatar block shows in every status except CALLING.
        if (status != CallStatus.CALLING) {
            mRemoteTalkerContainer.setVisibility(View.VISIBLE);
        } else {
            mRemoteTalkerContainer.setVisibility(View.GONE);
        }

        // CALLING shows the talking buttons, INCOMING_CALL shows accept and reject, and any other
        // status shows only the cancel button.
        if (status == CallStatus.CALLING) {
            mCallCancel.setVisibility(View.GONE);
            setCallButtonsVisible(true);
            setVideoInviteButtonsVisible(false);
        } else if (status == CallStatus.INCOMING_CALL) {
            mCallCancel.setVisibility(View.GONE);
            setCallButtonsVisible(false);
            setVideoInviteButtonsVisible(true);
        } else {
            isShowShareBtn = true;
            mCallCancel.setVisibility(View.VISIBLE);
            setCallButtonsVisible(false);
            setVideoInviteButtonsVisible(false);
        }
        // Must happen at most once per view lifetime: a second addView of mMovableVideoView throws
        // IllegalStateException, because it already has a parent.
        if (status == CallStatus.CALLING) {
            this.attachGlView();
            mCallRoot.addView(mMovableVideoView);
            mMovableVideoView.setVisibility(View.VISIBLE);
            mCallTimeViewContainer.setVisibility(View.VISIBLE);
            startCallTimer();
            mDotUpdater.stop();
            if (this.mCallRoot != null) {
                this.mCallRoot.setOnClickListener(new CallRootClickListener(this));
            }
        }
    }


    public final void setVideoInviteButtonsVisible(boolean visible) {
        int res = visible ? View.VISIBLE : View.GONE;
        mRejectVideo.setVisibility(res);
        mAcceptVideo.setVisibility(res);
    }

    @Override
    public final void setTextureViewRenderer(ECTextureViewRenderer textureViewRenderer) {
        mTextureViewRenderer = textureViewRenderer;
        // Attaches at once when the container already exists; otherwise initViews does it later.
        addCaptureView();
    }

    @Override
    public final void setMicEnabledState(boolean result) {
        this.mMicEnabled = result;
        // May be called before initViews; the value is then kept in mMicEnabled and applied once
        // the buttons are shown.
        if (null != mCallMuteView) {
            mCallMuteView.setChecked(result);
        }
    }

    @Override
    public final void setupCallSession() {
        super.setupCallSession();
        // Enters the talking state and shows a zero duration before the timer ticks.
        updateCallStatus(CallStatus.CALLING);
        setCallingStatusText(null);
        if (null != mCallRoot) {
            mCallRoot.setOnClickListener(new CallRootClickListener(this));
        }

        WbssConfig.Builder cfg = new WbssConfig.Builder(getActivity());
        cfg.setUserId(AppMgr.getUserId());
        // Builds a one-server JSON list, e.g. WBSS_IP "X" gives {"restServers": ["X"]}.
        cfg.setServerConfig(String.format("{\"restServers\": [\"%s\"]}", AppConfig.WBSS_IP));
        cfg.setAppId(AppConfig.WBSS_APP_ID);
        cfg.setPassword(WhiteboardSession.getInstance().getPassword());
        cfg.useDefaultRoomType();
        cfg.useDefaultLogLevel();
        cfg.setOnShowStateListener(onWbssShowStateListener);
        cfg.useDefaultScale();
        cfg.useDefaultDisplay();

        WbssConfig wbssConfig = new WbssConfig(cfg);
        WbssManagerUtil.getInstance().applyConfig(wbssConfig);
        // Adds the remote party to the whiteboard invite list.
        WhiteboardSession.getInstance().addInviteAccount(mCallNumber);

        if(mSpeaker){
            VoipManager.getCallHelper().turnOnSpeaker();
        }

        // Sets a global flag on AppConfig that outlives this fragment.
        AppConfig.isVoip = true;
        if (AppConfig.shouldHideShareButton()) {
            mCallShareView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the tool bar 10 s after a toggle, but only while the activity is alive and
     * mBarTriggerCount is at most zero.
     */
    private Runnable mTriggerDismissBar = new Runnable() {
        @Override
        public final void run() {
            Logger6.logInfoTagged(TAG, "dismiss bar");
            mBarTriggerCount--;
            if (null != getActivity() && !getActivity().isFinishing()) {
                if(mBarTriggerCount <= 0) {
                    mToolController.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Each toggle flips the bar and the minimize button together, increments mBarTriggerCount and
     * schedules mTriggerDismissBar 10 s later.
     */
    public static void toggleToolController(VoipVideoFragment fragment) {
        if (fragment.mToolController != null) {
            if (fragment.mToolController.getVisibility() == View.VISIBLE) {
                fragment.mMiniSize.setVisibility(View.GONE);
                fragment.mToolController.setVisibility(View.GONE);

            } else {
                fragment.mToolController.setVisibility(View.VISIBLE);
                fragment.mMiniSize.setVisibility(View.VISIBLE);
            }

            Logger6.logInfoTagged(TAG, "trigger dismiss bar");
            fragment.mBarTriggerCount ++;
            ECHandlerHelper.postDelayedRunnOnUI(fragment.mTriggerDismissBar, 10000L);
        }
    }
    private View.OnClickListener mAcceptCallClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignored unless a call-event callback exists and is enabled. On Wi-Fi the call is
            // accepted at once; on any other or no network, a confirmation dialog decides.
            if (mOnCallEventCallback != null && mOnCallEventCallback.isEnabled()) {
                /**
                 * use wifi check!!!
                 */
                Context context = getActivity();
                ConnectivityManager manager = null;
                NetworkInfo wifiInfo;
                if (null != context && null != context.getSystemService(Context.CONNECTIVITY_SERVICE)) {
                    manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                }
                if (null != manager) {
                    wifiInfo = manager.getActiveNetworkInfo();
                    if (null != wifiInfo && wifiInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        VoipManager.getCallHelper().acceptCall();
                        showVoiceText(R.string.voip_waitting);
                        return;
                    }
                }
                Context context3 = getActivity();
                int confirmTips = com.yuntongxun.plugin.common.R.string.app_tip;
                int tips = R.string.voip_not_wifi_warnning_message;

                RXAlertDialog dialog = DialogHelper.showHtmlDialog(context3, context3.getString(confirmTips), context3.getString(tips), new HangUpConfirmListener(VoipVideoFragment.this), new RejectCallClickListener(VoipVideoFragment.this));
                if (dialog != null) {
                    dialog.show();
                }
            }
        }

    };

    /**
     * State 0 makes the share button clickable and hides the back-to-whiteboard button; state 1
     * shows that button; other states change nothing.
     */
    private WbssShowStateListener onWbssShowStateListener = new WbssShowStateListener() {

        @Override
        public final void onShowStateChanged(int state) {
            switch (state) {
                case 0: {
                    setShareButtonClickable(true);
                    setShareHideBackVisible(true);
                    break;
                }
                case 1: {
                    setShareButtonClickable(false);
                    setShareHideBackVisible(false);
                    break;
                }
            }
        }
    };

}
