/*
 * Hosts the screen for a running voice or video call, showing it through one fragment held in
 * mVoipMgr and relaying call events to that fragment. The call service pushes updates through the
 * VoipUiListener methods, and the activity caches mic, speaker, duration and capture view in
 * fields so a fragment created later starts in the same state. onCreate builds the fragment,
 * requests audio focus and registers the telephony listener and broadcast receiver. onResume hooks
 * the proximity sensor; onPause and finish unhook it and release the wake lock, and onStop may
 * minimize the call. Headset and Bluetooth broadcasts drive speaker routing, and a phone call
 * going off-hook releases the VoIP call and schedules the screen to close.
 */
package com.yuntongxun.plugin.voip;

import android.annotation.TargetApi;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.common.ui.tools.SensorController;

import java.io.InvalidClassException;

import app.core.MiscUtils;
import app.core.AppContextHolder;
import app.core.FinishActivityTask;
import app.core.LogHelper;
import app.core.LogUtil;
import app.core.Logger3;
import app.core.OverlayPermissionUtil;
import app.core.PermissionUtils;
import app.core.PreferenceHelper;
import app.core.ResumeHelper;
import app.core.StateToggleable;
import app.core.StatusBarCompat;
import app.core.AudioFocusManager;
import app.core.VoipUiListener;
import app.core.HeadsetHelper;

public class VoipVideoActivity extends AbsRongXinActivity implements SensorController.OnSensorEventListener, StateToggleable, VoipUiListener, AudioManager.OnAudioFocusChangeListener {
    public static final String TAG = "RongXin.VoipVideoActivity";
    /**
     * Current call fragment; null before initVoipFragment succeeds, after finish, and briefly
     * during the video-to-voice swap, so every use of it is null-checked.
     */
    private IVoipBaseFragment mVoipMgr;
    private RelativeLayout mRootView;
    /**
     * Kept even while no fragment exists, so a video fragment built later in initVoipFragment is
     * handed the same renderer.
     */
    private ECTextureViewRenderer mCaptureView;
    private SensorController mSensorController;
    private String mUserName;
    private boolean mVideoCall;
    private boolean mOutCall;
    private int mSpeakerMode;
    /**
     * Set to fixed numbers at lifecycle points, passed to each new fragment under key_status and
     * read by onSensorEvent.
     */
    private int mStatus;
    /**
     * Elapsed call time in whole seconds, kept so a replacement fragment can continue the count.
     */
    private long mVoipTime;
    private int PROXIMITY_SCREEN_OFF_WAKE_LOCK = 32;
    private PowerManager.WakeLock wakeLock = null;
    private boolean isWakeLockHolde = false;
    public static final int SDK_INT = 7;
    /**
     * Elapsed-realtime stamp set in onResume; sensor events less than 500 ms after it are ignored.
     */
    private long mOnSensorEventTime = 0;
    /**
     * Last event argument passed on to the fragment by onVoipEvent; -1 until one arrives, and only
     * logged in onStop.
     */
    private int astate = -1;

    @Override
    public void updateDuration(long startTimer) {
        // startTimer is in milliseconds and integer division truncates, e.g. 65,400 ms elapsed
        // gives 65 seconds.
        mVoipTime = (System.currentTimeMillis() - startTimer) / 1000;
        if (mVoipMgr != null) {
            mVoipMgr.mDuration = mVoipTime;
        }
    }

    @Override
    public void endCall() {
        // Only records the status and lets the fragment react; it does not close the activity.
        mStatus = 3;
        if (mVoipMgr != null) {
            mVoipMgr.onCallEnded();
        }
    }

    @Override
    public void setMicEnabled(boolean isLooper) {
        // The parameter is the mic-enabled flag; caching it lets initVoipFragment and onVoipEvent
        // seed new fragments with it.
        mMicEnabled = isLooper;
        if (mVoipMgr != null) {
            mVoipMgr.updateMicState(isLooper);
        }
    }

    @Override
    public void setSpeakerMode(int mode) {
        // Cached for the same reason as the mic flag, so a replacement fragment keeps the routing.
        mSpeakerMode = mode;
        if (mVoipMgr != null) {
            mVoipMgr.updateSpeakerMode(mode);
        }
    }

    @Override
    public void onVideoRatioChanged(VideoRatio videoRatio) {
        if (mVoipMgr != null) {
            // The fragment flag is set first, then persisted; the preference write is declared to
            // throw InvalidClassException, and on that failure the flag still holds for this call
            // but is not saved.
            try {
                // a landscape ratio is shown in fit mode
                if (videoRatio != null && videoRatio.getWidth() > videoRatio.getHeight()) {
                    // For example 1280x720 gives true, while 720x1280, a square ratio or a null
                    // ratio gives false.
                    mVoipMgr.isAspectModeFit = true;
                } else {
                    mVoipMgr.isAspectModeFit = false;
                }
                PreferenceHelper.putBoolean(ECPreferenceSettings.SETTINGS_VIDEO_ASPECT_MODE_FIT, mVoipMgr.isAspectModeFit);
            } catch (InvalidClassException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void setCaptureView(ECTextureViewRenderer surface) {
        mCaptureView = surface;
        if (mVoipMgr != null) {
            mVoipMgr.setTextureViewRenderer(mCaptureView);
        }
    }

    @Override
    public void finish() {
        // Teardown order matters: the wake lock is released before the sensor callback is removed,
        // then the fragment is told the call ended and dropped; startFinish stops onDestroy from
        // running this again and stops onStop from minimizing.
        mStatus = 3;
        MiscUtils.logBuilderWithValue(mStatus, TAG, new StringBuilder("finish, finishBczMinimize: ").append(finishBczMinimize).append(", status: "));

        if (mSensorController != null) {
            Logger3.debug(TAG, "removeSensorCallBack");
            // Passing true releases any held proximity lock so the screen is not left off after
            // the sensor is detached.
            setWakeLockHeld(true);
            mSensorController.removeSensorCallBack();
            mSensorController = null;
        }

        if (mVoipMgr != null) {
            mVoipMgr.onCallEnded();
            mVoipMgr = null;
        }
        mCaptureView = null;
        startFinish = true;
        super.finish();
    }

    @Override
    @TargetApi(21)
    public String[] getReceiverAction() {
        // This action is matched in onHandleReceiver, where it closes the screen if it is not
        // already finishing.
        return new String[]{
                "com.yuntongxun.action.intent.ACTION_VOIP_NOTIFICATION_FINISH"
        };
    }

    @Override
    public boolean isEnableSwipe() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        // Returns false and asks for the join permissions with request code 25 while any is
        // missing; once granted, a non-null but empty camera list makes the SDK reinitialise its
        // devices, while a null list is left alone.
        String[] PERMISSIONS = PermissionActivity.needPermissionsJoin;
        if (!PermissionUtils.hasPermissions(this, PERMISSIONS)) {
            PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleJoin), 25, PERMISSIONS);
            return false;
        }
        ECVoIPSetupManager voipSetupManager = ECDevice.getECVoIPSetupManager();
        if (voipSetupManager != null) {
            CameraInfo[] cameraInfos = voipSetupManager.getCameraInfos();
            if (cameraInfos != null && cameraInfos.length <= 0) {
                voipSetupManager.initDeviceInApp();
            }
        }
        return true;
    }

    AudioManager mAudioManager;

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only full or transient loss reacts, by abandoning the focus this activity requested;
        // gain, duck and exclusive-transient cases do nothing beyond the log line.
        MiscUtils.logWithValue(focusChange, "[onAudioFocusChange] focusChange ", TAG);
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                mAudioManager.abandonAudioFocus(this);
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                break;
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initVoipFragment looks up voip_container; the window flags
        // keep the screen on and let the call show over the lock screen.
        setContentView(R.layout.voip_main);
        StatusBarCompat.setLightStatusBar(VoipVideoActivity.this, Color.parseColor("#666666"));
        Logger3.debug(TAG, "VideoActivity onCreate start");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        // Reads the intent extras, may adopt the call service's entry, and sets mOutCall,
        // mVideoCall and mUserName, which the permission choice below depends on.
        initVoipFragment(true);
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested with this activity as listener, so loss events arrive in
        // onAudioFocusChange; AudioFocusManager makes its own request at the end of onCreate.
        mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        mSensorController = new SensorController(this);
        Logger3.info(TAG, "VoipVideoActivity onCreate end isOutCall: "
                + mOutCall + " isVideoCall: " + mVideoCall
                + " username: " + mUserName + " state: " + mStatus);

        // Video calls ask for camera permissions with code 19, voice calls for voice permissions
        // with code 20; whatever the user answers, onRequestPermissionsResult reinitialises the
        // SDK devices.
        if (mVideoCall) {
            String[] PERMISSIONS = PermissionActivity.needPermissionsCameraExternal;
            if (!PermissionUtils.hasPermissions(this, PERMISSIONS)) {
                PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleCameraExternal), 19, PERMISSIONS);
            }
        } else {
            String[] PERMISSIONS = PermissionActivity.needPermissionsVoiceExternal;
            if (!PermissionUtils.hasPermissions(this, PERMISSIONS)) {
                PermissionUtils.requestPermissions(this, getString(com.yuntongxun.plugin.common.R.string.rationaleVoiceExternal), 20, PERMISSIONS);
            }
        }

        telMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        mCallStateListener = new CallStateListener();
        telMgr.listen(mCallStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // One receiver serves all these actions: screen-off is handled in the receiver itself and
        // every other action goes to onHandleReceiver; it is unregistered in onDestroy.
        IntentFilter intent = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        intent.addAction(Intent.ACTION_HEADSET_PLUG);
        intent.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        AppContextHolder.registerReceiver(mBatInfoReceiver, intent);

        AudioFocusManager.getInstance().requestAudioFocus();
        AppContextHolder.isMeeting = false;
    }

    @Override
    public void onDestroy() {
        // If the system destroys the activity without finish having run, finish is called here so
        // the sensor, wake lock and fragment are still torn down before detaching from the call
        // service.
        mStatus = 4;
        MiscUtils.logBuilderWithValue(mStatus, TAG, new StringBuilder("onDestroy, status: "));
        if (!startFinish) {
            finish();
        }
        VoipManager.getCallHelper().detachVoipUi(this);
        AppContextHolder.unregisterReceiver(mBatInfoReceiver);
        telMgr.listen(mCallStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent re-initialises only when the call service is not in its holding state; the
        // old fragment's pending OnCallFinish runnable is cancelled first so it cannot close the
        // replaced screen, and setIntent is needed because initVoipFragment reads getIntent.
        if (!VoipManager.getCallHelper().isHoldingCallState()) {
            if (mVoipMgr != null) {
                ECHandlerHelper.removeCallbacksRunnOnUI(mVoipMgr.OnCallFinish);
            }
            setIntent(intent);
            initVoipFragment(false);
        }
        Logger3.debug(TAG, "onNewIntent");
        super.onNewIntent(intent);
    }

    public void initVoipFragment(boolean firstCreate) {
        // Extras give the first values, with outgoing and video both defaulting to true and the
        // user name to null; an existing call entry then overrides all three and the activity
        // attaches to the call service with 1.
        mUserName = getIntent().getStringExtra("Voip_User");
        mOutCall = getIntent().getBooleanExtra("Voip_Outcall", true);
        mVideoCall = getIntent().getBooleanExtra("Voip_VideoCall", true);
        Logger3.error(TAG, "CallEntry is " + VoipManager.getCallHelper().getCallEntry());
        CallService callService = VoipManager.getCallHelper();
        if (callService != null && callService.getCallEntry() != null) {
            Logger3.debug(TAG, "voipMgr is not null");
            callService.attachVoipUi(this, 1);
            mUserName = callService.getCallEntry().mUserName;
            mOutCall = !callService.getCallEntry().mIncomingCall;
            mVideoCall = callService.isVideoCall();
        }

        // Without a user name no new fragment is built; the bundle keys are how the fragment
        // receives the user, direction and status.
        if (mUserName != null) {
            Bundle bundle = new Bundle();
            bundle.putString("key_username", mUserName);
            bundle.putBoolean("key_isoutcall", mOutCall);
            bundle.putInt("key_status", mStatus);
            mRootView = findViewById(R.id.voip_container);
            if (mVideoCall) {
                IVoipBaseFragment fragment = new VoipVideoFragment();
                fragment.setArguments(bundle);
                fragment.setTextureViewRenderer(mCaptureView);
                // For video, the camera is selected through the call service when the fragment is
                // built; the renderer passed may still be null, in which case setCaptureView
                // forwards it later.
                VoipManager.getCallHelper().selectCamera();
                mVoipMgr = fragment;
            } else {
                IVoipBaseFragment voipVoiceFragment = new VoipVoiceFragment();
                voipVoiceFragment.setArguments(bundle);
                mVoipMgr = voipVoiceFragment;
            }
            // Replays the cached mic and speaker state so the new fragment matches what the call
            // service last reported.
            mVoipMgr.updateMicState(mMicEnabled);
            mVoipMgr.updateSpeakerMode(mSpeakerMode);
        } else {
            Logger3.error(TAG, "username is null, can't start voip");
        }

        // When no fragment exists, super.finish skips this class's finish, so startFinish stays
        // false and onDestroy later runs the full teardown.
        if (mVoipMgr != null) {
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // First creation and a re-init from onNewIntent use different transaction calls on the
            // same voip_container.
            if (firstCreate) {
                transaction.add(R.id.voip_container, mVoipMgr);
                transaction.commitAllowingStateLoss();
            } else {
                transaction.replace(R.id.voip_container, mVoipMgr);
                transaction.commitAllowingStateLoss();
            }
        } else {
            Logger3.error(TAG, "unable to init VoipMgr");
            super.finish();
        }
    }

    private final BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ((Intent.ACTION_SCREEN_OFF).equals(intent.getAction())) {
                // Screen-off only silences the ringing; the call itself continues.
                CallService.setRingSilent();
            } else {
                onHandleReceiver(context, intent);
            }
        }
    };

    private TelephonyManager telMgr;
    private CallStateListener mCallStateListener;

    /**
     * Logs every phone state; only off-hook, meaning a cellular call is active, releases the VoIP
     * call and asks for the screen to close.
     */
    public final class CallStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            if (state == TelephonyManager.CALL_STATE_IDLE) {
                Log.e("IDLE", incomingNumber);
            } else if (state == TelephonyManager.CALL_STATE_RINGING) {
                Log.e("RINGING", incomingNumber);
            } else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
                Log.e("OFFHOOK", incomingNumber);
                VoipManager.getCallHelper().releaseCall();
                // Closing is posted as a FinishActivityTask 1000 ms later instead of finishing at
                // once.
                setEnabledState(true, false);
            }
            super.onCallStateChanged(state, incomingNumber);
        }
    }

    @Override
    public void onHandleReceiver(Context context, Intent intent) {
        // The base class sees each broadcast first, then the actions handled here.
        super.onHandleReceiver(context, intent);
        Logger3.error(TAG, "handleReceiver action is " + intent.getAction());
        if ((Intent.ACTION_HEADSET_PLUG).equals(intent.getAction())) {
            if (intent.hasExtra("state")) {
                // Extra state 0 is an unplug, where HeadsetHelper decides the route; state 1 is a
                // plug-in, which forces speakerphone on; without the extra nothing changes.
                if (intent.getIntExtra("state", 0) == 0) {
                    if (HeadsetHelper.shouldUseSpeaker()) {
                        setSpeakerphone(true);
                    } else {
                        setSpeakerphone(false);
                    }
                } else if (intent.getIntExtra("state", 0) == 1) {
                    setSpeakerphone(true);
                }
            }
        } else if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
        } else if (intent.getAction().equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            // An ACL connect does nothing, while a disconnect always routes away from
            // speakerphone.
            setSpeakerphone(false);
        } else if ("com.yuntongxun.action.intent.ACTION_VOIP_NOTIFICATION_FINISH".equals(intent.getAction())) {
            // The check keeps a late broadcast from calling finish on a screen already closing.
            if (!isFinishing()) {
                finish();
            }
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
            if (HeadsetHelper.shouldUseSpeaker()) {
                setSpeakerphone(true);
            } else {
                setSpeakerphone(false);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first Back press is consumed so the call screen cannot be left that way;
        // auto-repeated Back events fall through to the code below.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            return true;
        }
        // Without the SDK setup manager every key gets default handling.
        ECVoIPSetupManager setupMgr = ECDevice.getECVoIPSetupManager();
        if (setupMgr == null) {
            return super.onKeyDown(keyCode, event);
        }
        // Volume keys adjust the stream type reported by the SDK rather than the default stream,
        // and are always consumed.
        int streamType = setupMgr.getStreamType();
        if (ECDevice.getECVoIPSetupManager() != null) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                try {
                    if (mAudioManager != null) {
                        mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                } catch (Exception e) {
                    // On API 23 and later a SecurityException while adjusting opens the
                    // notification policy access settings if that access is missing; any other
                    // exception is swallowed.
                    if ((e instanceof SecurityException)) {
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    }
                }
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                try {
                    if (mAudioManager != null) {
                        mAudioManager.adjustStreamVolume(streamType, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                    }
                } catch (Exception e) {
                    if ((e instanceof SecurityException)) {
                        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!notificationManager.isNotificationPolicyAccessGranted()) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                                startActivity(intent);
                            }
                        }
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Captured in onPause because onStop, which runs afterwards, uses it to decide whether to
     * minimize.
     */
    private boolean isScreenOn;
    /**
     * Recorded by setEnabledState and only used in finish's log line.
     */
    private boolean finishBczMinimize;

    @Override
    public void onPause() {
        super.onPause();
        PowerManager pm = (PowerManager) VoipVideoActivity.this.getSystemService(Context.POWER_SERVICE);
        isScreenOn = pm.isScreenOn();
        LogHelper.logBoolean(new StringBuilder("onPause, status: ").append(mStatus).append(", screenOn: "), TAG, isScreenOn);

        // Same unhooking as finish; onResume creates mSensorController again.
        if (mSensorController != null) {
            Logger3.debug(TAG, "onPause removeSensorCallBack");
            setWakeLockHeld(true);
            mSensorController.removeSensorCallBack();
            mSensorController = null;
        }
    }

    private boolean startFinish = false;
    private boolean mMicEnabled = false;

    @Override
    public void onStop() {
        // If the app-background preference is true nothing more happens; otherwise the call is
        // minimized only when it is holding, not finishing, has a fragment, the screen was on at
        // pause and overlays may be drawn, and the screen then closes after one second.
        mStatus = 2;
        MiscUtils.logBuilderWithValue(astate, TAG, new StringBuilder("onStop, status: %s ").append(mStatus).append(" astate "));
        super.onStop();
        SharedPreferences sp = AppMgr.getPreferences();
        if (sp != null) {
            ECPreferenceSettings settings = ECPreferenceSettings.SETTINGS_APP_BACKGROUND_TAG;
            if (sp.getBoolean(settings.getId(), (boolean) settings.getDefaultValue())) {
                return;
            }
        }
        if (VoipManager.getCallHelper().isHoldingCallState()
                && !startFinish && mVoipMgr != null && isScreenOn && OverlayPermissionUtil.canDrawOverlays(this)) {
            VoipManager.getCallHelper().minimizeVoip(false);
            setEnabledState(true, false);
        }
    }

    @Override
    public void onSensorEvent(boolean on) {
        // The stamp is only set in onResume, so this is a grace period after resuming: resume at
        // 10,000 ms and an event at 10,300 ms gives 300, below 500, and is dropped.
        if (SystemClock.elapsedRealtime() - mOnSensorEventTime < 500) {
            Logger3.error(TAG, "onSensorEvent time interval too small");
            return;
        }
        // Video calls ignore the sensor while the status is 4, 5 or 0; voice calls always pass.
        if (mVideoCall && (mStatus == 4
                || mStatus == 5
                || mStatus == 0)) {
            return;
        }
        Logger3.debug(TAG, "onSensorEvent, isOn: " + on);
        // The sensor value is passed straight on: false acquires the proximity lock and true
        // releases it.
        setWakeLockHeld(on);
    }

    /**
     * false acquires a lock with the PROXIMITY_SCREEN_OFF_WAKE_LOCK flag only when none exists,
     * and true releases and clears it only when held, so repeated calls never stack locks.
     */
    public void setWakeLockHeld(boolean on) {
        if (!on) {
            if (wakeLock == null) {
                isWakeLockHolde = true;
                PowerManager pm = (PowerManager) VoipVideoActivity.this.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PROXIMITY_SCREEN_OFF_WAKE_LOCK, "examplecall:screen Lock");
                wakeLock.acquire();
            }
        } else {
            if (wakeLock != null && wakeLock.isHeld()) {
                isWakeLockHolde = false;
                wakeLock.release();
                wakeLock = null;
            }
        }
    }

    @Override
    public void onResume() {
        // ResumeHelper runs before super; any proximity lock is released so the screen is on when
        // the call returns, and the sensor debounce restarts from now.
        ResumeHelper.beforeResume();
        super.onResume();
        setWakeLockHeld(true);
        if (mSensorController == null && !startFinish) {
            mSensorController = new SensorController(this);
        }
        if (mSensorController != null) {
            Logger3.debug(TAG, "onResume setSensorCallBack");
            mSensorController.setSensorCallBack(this);
        }
        mOnSensorEventTime = SystemClock.elapsedRealtime();
    }

    /**
     * true always gives mode 1; false gives 0 for video, and for voice 0 when the call service is
     * hands-free, else 1, e.g. a voice call with hands-free on and open false gives 0.
     */
    public void setSpeakerphone(boolean open) {
        if (open) {
            mSpeakerMode = 1;
        } else {
            if (mVideoCall) {
                mSpeakerMode = 0;
            } else {
                mSpeakerMode = VoipManager.getCallHelper().isHandsFree() ? 0 : 1;
            }
        }
        if (mVoipMgr != null) {
            mVoipMgr.updateSpeakerMode(mSpeakerMode);
        }
    }


    @Override
    public boolean onVoipEvent(int event, int arg1) {
        // 7: the call switches from video to voice
        if (arg1 == 7) {
            Logger3.debug(TAG, "onVoipEvent SWITCH_TO_VOICE ");
            // Already showing voice: nothing to swap, and the event is not passed on.
            if (mVoipMgr instanceof VoipVoiceFragment) {
                return false;
            }
            if (mVoipMgr != null) {
                // The video fragment ends and is removed in its own transaction before the voice
                // fragment is added.
                mVoipMgr.onCallEnded();
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction beginTransaction = manager.beginTransaction();
                beginTransaction.remove(mVoipMgr);
                beginTransaction.commitAllowingStateLoss();
                mVoipMgr = null;
            }

            Logger3.debug(TAG, "switch to voice fragment");
            mVideoCall = false;
            Bundle bundle = new Bundle();
            bundle.putString("key_username", mUserName);
            bundle.putBoolean("key_isoutcall", mOutCall);
            bundle.putInt("key_status", mStatus);
            mVoipMgr = new VoipVoiceFragment();
            mVoipMgr.setArguments(bundle);
            // Carries the elapsed seconds so the voice fragment's timer continues from the video
            // call's count.
            mVoipMgr.mDuration = mVoipTime;
            mVoipMgr.updateMicState(mMicEnabled);
            mVoipMgr.updateSpeakerMode(mSpeakerMode);
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.voip_container, mVoipMgr);
            transaction.commitAllowingStateLoss();
            return false;
        }
        // Every other event is recorded and handed to the current fragment, whose answer is
        // returned; with no fragment the result is false.
        this.astate = arg1;
        if (mVoipMgr != null)
            return mVoipMgr.handleVoipEvent(event, arg1);
        return false;
    }

    @Override
    public void setEnabledState(boolean enabled, boolean finishBczMinimize) {
        // Both branches end the screen: true closes it after a 1000 ms delay, false closes it at
        // once; the flag is only kept for logging.
        this.finishBczMinimize = finishBczMinimize;
        if (enabled) {
            ECHandlerHelper.postDelayedRunnOnUI(new FinishActivityTask(this), 1000);
        } else {
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for every request code and whatever the grant results were.
        ECDevice.getECVoIPSetupManager().initDeviceInApp();
    }

}
