/*
 * Runs the audio-only call screen. It binds the layout's buttons, switches which controls are
 * visible as the call moves between incoming, outgoing and connected states, and hands each call
 * action to VoipManager.getCallHelper(). When the call connects it also configures whiteboard
 * sharing through WbssConfig, WhiteboardSession and WbssManagerUtil, and their show-state
 * callbacks toggle the share controls. updateCallStatus is the hub: onActivityCreated and
 * setupCallSession push states into it, and each state allows or blocks starting a whiteboard.
 * Every way of ending the call goes through finishCallDelayed, and event-bus delivery is limited
 * to the span between onStart and onStop.
 */
package com.yuntongxun.plugin.voip;

import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.wbss.utils.WbssManagerUtil;

import app.core.Logger6;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AvatarLoader;
import app.core.CancelVideoVoiceEvent;
import app.core.ContactNameLoader;
import app.core.EventDispatcher;
import app.core.LogUtil;
import app.core.NameLoadCallback;
import app.core.OverlayPermissionUtil;
import app.core.ReasonCodeMapper;
import app.core.StringBuilderHelper;
import app.core.WbssConfig;
import app.core.WbssShowStateListener;
import app.core.WhiteboardSession;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoipVoiceFragment extends IVoipBaseFragment {
    public static final String TAG = "RongXin.VoipVoiceFragment";
    private RelativeLayout mVoiceController;
    private VoipBigIconButton mCallRejectView;
    private VoipBigIconCheckButton mSpeakerSwitcher;
    private VoipBigIconCheckButton mMicSwitcher;
    private VoipBigIconButton mCallAcceptView;
    private LinearLayout mCallTipsContainer;
    private RelativeLayout wbssShareLayout;
    private ImageView voipVoiceWbss;
    private TextView voipVoiceWbssText;
    private VoipBigIconCheckButton mshareHideBackView;

    private ImageView mRemoteAvatarView;
    private TextView mRemoteNameView;

    private VoipBigIconButton mCallCancelView;
    private VoipBigIconButton mCallHangupView;
    private Button mMiniSize;

    /**
     * Set to true only by handleMakeCallFailed, when a non-direct call fails with error code
     * 175404.
     */
    private boolean mDirectCall = false;

    /**
     * Applied to mMicSwitcher in initViews and whenever the CALLING state is entered;
     * setMicEnabledState keeps it current.
     */
    private boolean mMicEnabled = false;//开关状态
    private boolean mSpeakerEnabled = false;

    /**
     * Set to true only in the fallback branch of updateCallStatus, which covers every state except
     * INCOMING_CALL and CALLING.
     */
    boolean isShowShareBtn = false;

    /**
     * 点击挂断按钮
     */
    private View.OnClickListener mCallReleaseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reject, cancel and hang-up all share this listener. The 1500 ms delay keeps the
            // end-of-call tip from finishCallDelayed on screen before OnCallFinish runs.
            finishCallDelayed(1500);
        }
    };
    /**
     * 点击接听按钮
     */
    private View.OnClickListener mAcceptClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VoipManager.getCallHelper().acceptCall();
            // The waiting text stays until the helper reports the call as connected and
            // updateCallStatus(CALLING) swaps the controls.
            showVoiceText(R.string.voip_waitting);
            WhiteboardSession.getInstance().reset();
        }
    };
    /**
     * 点击开关麦克风
     */
    private View.OnClickListener mMuteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VoipManager.getCallHelper().toggleMute();
            // The checked state is read back from the helper after the toggle instead of being
            // flipped locally, so the button always shows the helper's own mute flag.
            mMicSwitcher.setChecked(VoipManager.getCallHelper().isMuted());
        }
    };
    /**
     * 点击切换为扬声器 或则听筒
     */
    private View.OnClickListener mSpeakerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            VoipManager.getCallHelper().switchSpeaker();
            // As with mute, the speaker button shows what the helper reports after the switch.
            mSpeakerSwitcher.setChecked(VoipManager.getCallHelper().isSpeakerOn());
        }
    };
    /**
     * 点击共享白板
     */
    private View.OnClickListener mWbssClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The whiteboard opens in a window over other apps. Without overlay permission, a
            // named local action is broadcast and nothing else happens on this click.
            if (!OverlayPermissionUtil.canDrawOverlays(getActivity())) {
                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.ACTION_SHOWManageDrawOverlays");
                return;
            }

            // State 0 opens a new room keyed by the current call id. State 1 brings up the
            // whiteboard activity, joins the existing room and sends a sharing message. Any other
            // value does nothing.
            int currentShareState = WhiteboardSession.getInstance().getCurrentShareState();
            //共享状态: 0未共享 1共享中
            if (currentShareState == 0) {
                WhiteboardSession.getInstance().startConferenceRoom(VoipManager.getCallHelper().getCallId());
            } else if (currentShareState == 1) {
                WbssManagerUtil.getInstance().launchTargetActivity();
                WhiteboardSession.getInstance().joinCurrentRoom();
                WhiteboardSession.getInstance().sendWbssMessage(1, false);
            }
        }
    };
    /**
     * 点击隐藏白板后的蒙板
     */
    private View.OnClickListener mWbssHideBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    private View.OnClickListener onMiniSizeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Minimising puts a floating window over other apps, so it needs the same overlay
            // permission as the whiteboard.
            if (!OverlayPermissionUtil.canDrawOverlays(getActivity())) {
                AppContextHolder.sendLocalActionByName(
                        "com.yuntongxun.action.intent.ACTION_SHOWManageDrawOverlays");
                return;
            }
            VoipManager.getCallHelper().minimizeVoip(true);
            // This screen's timer is stopped once the call is minimised, and the callback, if one
            // is set, gets setEnabledState(false, true).
            stopCallTimer();
            if (mOnCallEventCallback != null) {
                mOnCallEventCallback.setEnabledState(false, true);
            }
        }
    };
    /**
     * Registered with the whiteboard config in setupCallSession. State 1 shows the share entry
     * only when AppConfig.SHOW_WBSS is set and makes the hide-back view unclickable; state 0 calls
     * setShareHideBackVisible(true); other values are ignored.
     */
    private WbssShowStateListener onWbssShowStateListener = new WbssShowStateListener() {
        @Override
        public final void onShowStateChanged(int shareState) {
            switch (shareState) {
                case 0:
                    setShareHideBackVisible(true);
                    break;
                case 1://显示状态
                    if (AppConfig.SHOW_WBSS) {
                        wbssShareLayout.setVisibility(View.VISIBLE);
                    } else {
                        wbssShareLayout.setVisibility(View.GONE);
                    }
                    setShareHideBackClickable(false);
                    setShareHideBackVisible(false);
                    break;
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.voip_voice_fragment;
    }

    @Override
    public final void initViews(RelativeLayout convertView) {
        //Voice views
        mRemoteAvatarView = (ImageView) convertView
                .findViewById(R.id.voip_voice_remote_talker_avatar);
        mRemoteNameView = (TextView) convertView
                .findViewById(R.id.voip_voice_remote_talker_name);

        mCallTipsContainer = (LinearLayout) convertView
                .findViewById(R.id.voip_voice_invite_tips_ctn);
        mCallingStatusView = (TextView) convertView
                .findViewById(R.id.voip_voice_invite_tips);
        mCallingDotView = (TextView) convertView
                .findViewById(R.id.voip_voice_invite_tips_dot);
        mVoiceController = (RelativeLayout) convertView.findViewById(R.id.rl_voice_controllers);
        //呼入responder
        mCallRejectView = (VoipBigIconButton) convertView
                .findViewById(R.id.voip_voice_reject_invite);
        mCallAcceptView = (VoipBigIconButton) convertView
                .findViewById(R.id.voip_voice_accept_invite);
        mCallRejectView.setOnClickListener(mCallReleaseClickListener);
        mCallAcceptView.setOnClickListener(mAcceptClickListener);
        //Mic & Speaker
        mMicSwitcher = (VoipBigIconCheckButton) convertView
                .findViewById(R.id.voip_voice_mic_switcher);
        // The mic starts disabled, with the disabled background, until updateCallStatus(CALLING)
        // enables it, so it cannot be toggled before the call connects.
        mMicSwitcher.setChecked(mMicEnabled);
        mMicSwitcher.setEnabled(false);
        mMicSwitcher.setOnClickListener(mMuteClickListener);
        mMicSwitcher.setBackgroundResource(R.drawable.voip_voiceoff_disable);
        mSpeakerSwitcher = (VoipBigIconCheckButton) convertView
                .findViewById(R.id.voip_voice_speaker_switcher);
        mSpeakerSwitcher.setOnClickListener(mSpeakerClickListener);
        // The speaker button starts from the helper's current route rather than from
        // mSpeakerEnabled.
        mSpeakerSwitcher.setChecked(VoipManager.getCallHelper().isSpeakerOn());

        //wbss
        wbssShareLayout = (RelativeLayout) convertView.findViewById(R.id.wbss_share_layout);
        wbssShareLayout.setOnClickListener(mWbssClickListener);
        // The share entry stays hidden until the CALLING state reveals it, even though whiteboard
        // starting is allowed from here on.
        wbssShareLayout.setVisibility(View.GONE);
        WhiteboardSession.getInstance().setCanStartWbss(true);
        voipVoiceWbss = (ImageView) convertView.findViewById(R.id.voip_voice_wbss);
        voipVoiceWbssText = (TextView) convertView.findViewById(R.id.voip_voice_wbss_text);
        mshareHideBackView = (VoipBigIconCheckButton) convertView.findViewById(R.id.voip_wbss_hide);

        mCallCancelView = (VoipBigIconButton) convertView.findViewById(R.id.voip_voice_cancel_inviting);
        mCallCancelView.setOnClickListener(mCallReleaseClickListener);
        mCallHangupView = (VoipBigIconButton) convertView.findViewById(R.id.voip_voice_hangup_talking);
        mCallHangupView.setOnClickListener(mCallReleaseClickListener);
        mCallHint = (TextView) convertView
                .findViewById(R.id.voip_voice_call_hint);
        mTimeView = (TextView) convertView.findViewById(R.id.voip_voice_time);
        mMiniSize = (Button) convertView.findViewById(R.id.btn_minimize_voip);
        mMiniSize.setOnClickListener(onMiniSizeClickListener);
        // Hidden until the call connects; only the CALLING branch of updateCallStatus makes it
        // visible.
        mMiniSize.setVisibility(View.GONE);
    }

    /**
     * 音频模式的提示, 在ui上显示紧张的准备中
     */
    @Override
    public final void showInviteWaitingTip() {
        showVoiceText(R.string.voip_invite_waiting_tip);
    }

    @Override
    public final void setupCallSession() {
        // The CALLING state is applied before the whiteboard setup, so the controls for a
        // connected call are already in place.
        super.setupCallSession();
        updateCallStatus(CallStatus.CALLING);
        setCallingStatusText(null);

        //wbss 初始化
        WbssConfig.Builder builder = new WbssConfig.Builder(getActivity());
        builder.setUserId(AppMgr.getUserId());
        // Wraps the single server from AppConfig.WBSS_IP in a JSON list. For example, a value of
        // host yields {"restServers": ["host"]}.
        builder.setServerConfig("{\"restServers\": [\"" + AppConfig.WBSS_IP + "\"]}");
        builder.setAppId(AppConfig.WBSS_APP_ID);
        builder.setPassword(WhiteboardSession.getInstance().getPassword());
        builder.enableVoipMode();
        builder.enableWindowMode();
        builder.setShowStateListener(onWbssShowStateListener);
        builder.enableShareMode();
        builder.enableLogging();
        // The listener and option flags are fixed into the config here, and applyConfig hands it
        // to the shared WbssManagerUtil instance.
        WbssConfig wbssConfig = new WbssConfig(builder);

        WbssManagerUtil.getInstance().applyConfig(wbssConfig);
        //添加被邀请人账号
        WhiteboardSession.getInstance().addInviteAccount(mCallNumber);

        AppConfig.isVoip = true;
        // This must run after updateCallStatus(CALLING), because that call may have just shown the
        // share entry; in this flavor the entry is hidden again.
        if (AppConfig.isChicTalkFlavor()) {
            wbssShareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 呼出 AudioUi
     */
    @Override
    public final void showOutCallingTip() {
        showVoiceText(R.string.voip_outcalling);
    }

    @Override
    public final void resetCallUi() {
        // Stops the dot animation and the timer before the screen is finished, then hides sharing
        // and resets the whiteboard session.
        mDotUpdater.stop();
        stopCallTimer();
        finishCallScreen();
        wbssShareLayout.setVisibility(View.GONE);
        WhiteboardSession.getInstance().reset();
    }

    @Override
    public final boolean handleMakeCallFailed(int errCode) {
        // A return of true means the failure is absorbed here and the screen stays as it is. A
        // return of false means a tip was shown.
        LogUtil.logVerboseTagged(TAG, "onUIMakeCallFailed:: call id "
                + VoipManager.getCallHelper().getCallId() + " ,errCode " + errCode);
        // A non-direct call failing with 175404 only sets mDirectCall and returns true: no tip, no
        // release, and the dots keep running.
        if (mCallType != ECVoIPCallManager.CallType.DIRECT
                && errCode == 175404) {
            mDirectCall = true;
            return true;
        }
        mDotUpdater.stop();
        showVoiceTip(ReasonCodeMapper.getReasonResId(errCode));
        // For 175486 and 175603 the tip is shown but the call is neither released nor is the
        // screen finished. For example, 175486 returns false with the call still held, while any
        // other code releases the call and closes the screen.
        if (errCode != 175486
                && errCode != 175603) {
            VoipManager.getCallHelper().releaseCall();
            finishCallScreen();
        }
        return false;
    }

    @Override
    public final void handleCallBackResult(int errCode) {
        // Code 200 shows the success tip; any other code shows the tip mapped by ReasonCodeMapper.
        // Either way the screen is finished and cancel is disabled.
        if (errCode == 200) {
            showVoiceTip(R.string.voip_call_back_success);
        } else {
            showVoiceTip(ReasonCodeMapper.getReasonResId(errCode));
        }
        finishCallScreen();
        mCallCancelView.setEnabled(false);
    }

    @Override
    public final void onActivityCreated(Bundle savisedInstaceSate) {
        super.onActivityCreated(savisedInstaceSate);
        // mSimpleName is shown at once and then replaced by whatever name the loader returns to
        // the callback.
        mRemoteNameView.setText(mSimpleName);
        ContactNameLoader.getInstance().loadName(getActivity(),
                mSimpleName, new NameLoadCallback() {
                    @Override
                    public final void onNameLoaded(String name) {
                        mRemoteNameView.setText(name);
                    }
                });
        mRemoteAvatarView.setImageResource(
                (getActivity() == null ? -1 : com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk));
        // When a VoIP callback is registered, it is used as an AvatarLoader to load the remote
        // number's avatar over the default icon.
        if (VoipManager.getCallHelper().getVoIPCallBack() != null) {
            ((AvatarLoader) VoipManager.getCallHelper().getVoIPCallBack()).loadAvatar(getActivity(),
                    VoipManager.getCallHelper().getCallNumber(),
                    mRemoteAvatarView);
        }
        if (!isIncomingCall()) {//是否为外呼状态
            updateCallStatus(CallStatus.OUT_CALL);
            showVoiceText(R.string.voip_waitting);
        } else {//是否为呼入状态
            updateCallStatus(CallStatus.INCOMING_CALL);
            //是否为多方音频会议
            if (VoipManager.getCallHelper().isMeetingCall()) {
                showVoiceText(R.string.voip_invited_audio_meeting_tip);
            } else {
                showVoiceText(R.string.voip_invited_audio_tip);
            }

        }

        // A call that has already been answered overrides the incoming or outgoing state set above
        // with CALLING. The tip differs when mCallSource says the remote side switched the call to
        // voice.
        if (VoipManager.getCallHelper().isAnswered()) { //是否已经接通
            updateCallStatus(CallStatus.CALLING);
            setCallingStatusText(null);
            if (mCallSource != null && "com.yuntongxun.rongxin.SWITCH_REMOTE".equals(mCallSource)) {
                showVoiceTip(R.string.voip_remote_switch_to_voice_tips);
            } else {
                showVoiceTip(R.string.voip_audio_talking_hint);
            }
        } else {
            showVoiceTip(R.string.voip_audio_talking_hint);
        }
        // The dot animation starts after the status has been set, only while the call is not
        // answered yet.
        if (!VoipManager.getCallHelper().isAnswered()) {
            mDotUpdater.start(mCallingDotView, mCallDot);
        }
    }

    @Subscribe
    public void onCancelVideoVoiceEvent(CancelVideoVoiceEvent e) {
        // A delay of 0 ends the call right away, before "startGridConferenceActivity" is posted.
        finishCallDelayed(0);
        EventDispatcher.getDefault().post("startGridConferenceActivity");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(String event) {
        // Only the "cancelPToPVoip" string is handled, and it runs on the main thread. The call
        // ends after the usual 1500 ms, and "startConfRunningActivity" is posted.
        if ("cancelPToPVoip".equals(event)) {
            finishCallDelayed(1500);
            EventDispatcher.getDefault().post("startConfRunningActivity");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Share state 1 means a whiteboard is live, so on return the entry shows the sharing label
        // and icon.
        if (WhiteboardSession.getInstance().getCurrentShareState() == 1) {
            voipVoiceWbssText.setText(R.string.voip_wbss_sharing);
            voipVoiceWbss.setImageResource(R.drawable.voice_wbss_shareing);
        }
        if (AppConfig.isChicTalkFlavor()) {
            wbssShareLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart() {
        // Registering in onStart and unregistering in onStop means the event handlers run only
        // while the fragment is started.
        EventDispatcher.getDefault().register(this);
        IntentFilter filter = new IntentFilter();
        super.onStart();
    }

    @Override
    public final void onStop() {
        EventDispatcher.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public final void updateCallStatus(CallStatus state) {
        super.updateCallStatus(state);
        // INCOMING_CALL shows only accept and reject, and blocks starting a whiteboard.
        if (state == CallStatus.INCOMING_CALL) {
            //ui
            mCallAcceptView.setVisibility(View.VISIBLE);
            mCallRejectView.setVisibility(View.VISIBLE);
            mCallCancelView.setVisibility(View.GONE);
            mSpeakerSwitcher.setVisibility(View.GONE);
            mMicSwitcher.setVisibility(View.GONE);
            mCallHangupView.setVisibility(View.GONE);
            mMiniSize.setVisibility(View.GONE);
            wbssShareLayout.setVisibility(View.GONE);
            WhiteboardSession.getInstance().setCanStartWbss(false);
        } else if (state == CallStatus.CALLING) {
            // CALLING shows hang-up, speaker, an enabled mic, minimise and, if AppConfig.SHOW_WBSS
            // is set, the share entry. It also allows starting a whiteboard and hides every invite
            // control.
            mCallHangupView.setVisibility(View.VISIBLE);

            mSpeakerSwitcher.setVisibility(View.VISIBLE);
            mSpeakerSwitcher.setChecked(VoipManager.getCallHelper().isSpeakerOn());
            mMicSwitcher.setVisibility(View.VISIBLE);
            mMicSwitcher.setEnabled(true);
            mMicSwitcher.setChecked(mMicEnabled);
            WhiteboardSession.getInstance().setCanStartWbss(true);

            mCallCancelView.setVisibility(View.GONE);
            mCallAcceptView.setVisibility(View.GONE);
            mCallRejectView.setVisibility(View.GONE);

            //正在通话的时候才出现wbss的图标
            if (AppConfig.SHOW_WBSS) {
                wbssShareLayout.setVisibility(View.VISIBLE);
            } else {
                wbssShareLayout.setVisibility(View.GONE);
            }
            mMiniSize.setVisibility(View.VISIBLE);
            if (mTimeView != null) {
                mTimeView.setVisibility(View.VISIBLE);
                // The elapsed time is written from mDuration before the timer starts, so a screen
                // reopened mid-call shows the running time at once instead of a blank.
                String time = formatDuration(mDuration);
                mTimeView.setText(time);
            }
            startCallTimer();//启动计时器

            // Once the call is connected the animated dots are no longer needed, so they are
            // stopped and hidden.
            mDotUpdater.stop();
            mCallingDotView.setVisibility(View.GONE);
        } else {
            // Every other state, such as OUT_CALL, shows cancel with a disabled mic, and hides
            // hang-up, minimise and sharing.
            isShowShareBtn = true;
            mCallCancelView.setVisibility(View.VISIBLE);
            mSpeakerSwitcher.setVisibility(View.VISIBLE);
            mMicSwitcher.setVisibility(View.VISIBLE);
            mMicSwitcher.setEnabled(false);
            mMicSwitcher.setBackgroundResource(R.drawable.voip_voiceoff_disable);
            mCallHangupView.setVisibility(View.GONE);
            mCallAcceptView.setVisibility(View.GONE);
            mCallRejectView.setVisibility(View.GONE);
            mMiniSize.setVisibility(View.GONE);
            wbssShareLayout.setVisibility(View.GONE);
            WhiteboardSession.getInstance().setCanStartWbss(false);
        }
    }

    /**
     * 设置[自己]麦克开关状态
     *
     * @param isEnable
     */
    @Override
    public final void setMicEnabledState(boolean isEnable) {
        // The value is stored even when the view is not yet bound, so initViews and the CALLING
        // state can apply it later.
        mMicEnabled = isEnable;
        if (mMicSwitcher != null) {
            mMicSwitcher.setChecked(mMicEnabled);
        }
    }

    public final void finishCallDelayed(long delay) {
        mMiniSize.setVisibility(View.GONE);
        wbssShareLayout.setVisibility(View.GONE);
        WhiteboardSession.getInstance().setCanStartWbss(false);
        // An unanswered incoming call is rejected with the reject tip; any other call is
        // released, with voip_finish_call when it connected and voip_cancel_call otherwise.
        boolean reject = isIncomingCall() && !isCallConnected();

        if (reject) {
            VoipManager.getCallHelper().rejectCall();
            showVoiceTip(R.string.voip_reject_call);
        } else {
            VoipManager.getCallHelper().releaseCall();
            int hint = isCallConnected() ? R.string.voip_finish_call
                    : R.string.voip_cancel_call;
            showVoiceTip(hint);
            // Only the release path resets the whiteboard session.
            WhiteboardSession.getInstance().reset();
        }
        newState = 4;
        stopCallTimer();
        mDotUpdater.stop();
        // The call record is saved before OnCallFinish is queued, and OnCallFinish then runs on
        // the UI thread after delay milliseconds.
        VoipManager.getCallHelper().saveCallRecord();
        ECHandlerHelper.postDelayedRunnOnUI(OnCallFinish, delay);
    }

    @Override
    public final void onAudioRouteChanged(int route) {
        mSpeakerEnabled = (route == AudioManager.STREAM_VOICE_CALL);
        Logger6.logDebugTagged(TAG, StringBuilderHelper.newBuilder(route, "语音模式=", "===").append(mSpeakerEnabled).toString());
        // The speaker state used for the button and passed to setSpeakerEnabled is whatever
        // isSpeakerOn reports; the route value only feeds the first log line.
        mSpeakerEnabled = VoipManager.getCallHelper().isSpeakerOn();
        if (mSpeakerSwitcher != null) {
            mSpeakerSwitcher.setChecked(mSpeakerEnabled);
        }
        Logger6.logDebugTagged("state", "state---->" + VoipManager.getCallHelper().isSpeakerOn());
        VoipManager.getCallHelper().setSpeakerEnabled(mSpeakerEnabled);
    }

    @Override
    public final void resetCallViews() {
        super.resetCallViews();
        // Null checks let this run before initViews has bound the views. Whiteboard starting is
        // always allowed again afterwards.
        if (mMiniSize != null) {
            mMiniSize.setVisibility(View.GONE);
        }
        if (wbssShareLayout != null) {
            wbssShareLayout.setVisibility(View.GONE);
        }
        WhiteboardSession.getInstance().setCanStartWbss(true);
    }

    public final void setShareHideBackVisible(boolean visiable) {
        // Does nothing if the view has not been bound yet.
        if (mshareHideBackView == null) {
            return;
        }
        if (visiable) {
            mshareHideBackView.setVisibility(View.INVISIBLE);
        } else {
            mshareHideBackView.setVisibility(View.VISIBLE);
        }
    }

    public final void setShareHideBackClickable(boolean clickable) {
        // Does nothing if the view has not been bound yet.
        if (mshareHideBackView != null) {
            mshareHideBackView.setClickable(false);
        }
    }

}
