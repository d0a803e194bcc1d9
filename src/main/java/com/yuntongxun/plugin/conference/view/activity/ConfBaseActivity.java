/*
 * Base activity for conference screens. It implements ConfUiStub with empty hooks that subclasses
 * override, and holds shared state for the paged member view. onCreate registers a receiver for
 * connectivity broadcasts and caches the voice-call stream's maximum volume; onDestroy unregisters
 * the receiver. onKeyDown takes over both volume keys and moves the voice-call volume in steps of
 * about one eleventh of its range. initDisconnectMark pushes the current network state into the
 * receiver, so it needs onCreate to have run first.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.video.ECTextureViewRenderer;
import com.yuntongxun.plugin.common.common.view.CCPCustomViewPager;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.receiver.NetworkChangedReceiver;

import java.util.ArrayList;
import java.util.List;

import app.core.AudioFocusManager;
import app.core.BaseFragment;
import app.core.AppContextHolder;
import app.core.ConfBaseFragment;
import app.core.ConfUiStub;
import app.core.Logger6;
import app.core.MeetingLog;

import org.webrtc.VideoFrame;

public class ConfBaseActivity extends AbsRongXinActivity implements ConfUiStub {

    private NetworkChangedReceiver networkChangedReceiver;

    public int loadViewTime = 300;

    @Override
    public void onUpdateConference(int what) {

    }

    @Override
    public void handlerReceiveShareMsg(int conferenceType, int errorCode, String errorMessage) {

    }


    @Override
    public void onJoinMeeting(int what, boolean mute) {

    }

    @Override
    public void onShowAlertDialog(int code, String name) {

    }

    public int cancelAllTime = 3000;

    @Override
    public void onUpdateMute(boolean on) {

    }

    @Override
    public boolean memberCanSwitch() {
        return false;
    }

    @Override
    public void onExitCurrentRoom() {

    }

    @Override
    public void onUpdataMeetingMembers(List members, boolean operator) {

    }

    @Override
    public void obtainVideoFrameChange(NetMeetingMember member, boolean microphoneMuted) {

    }

    @Override
    public void onRemoteSourceChanged(NetMeetingMember member, boolean addOrUpdate) {

    }

    @Override
    public void onUpdateHandFree(boolean on) {

    }

    @Override
    public void onRemoteVideoFrameEvent(String serial, ECDeviceType deviceId, VideoFrame frame) {

    }

    @Override
    public void onSelfVideoFrameEvent(String serial, VideoFrame frame) {

    }

    @Override
    public void onMeetingMsg(String subject) {

    }

    @Override
    public void onPrepareCreate() {

    }

    /**
     * 是否断开网络
     */
    private boolean disconnectMark;

    /**
     * 初始化是否断网标识
     */
    public final void initDisconnectMark() {
        // A null active network means no connection, and that result is both stored here and
        // passed to the receiver created in onCreate.
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        disconnectMark = info == null;
        networkChangedReceiver.setDisconnectMark(disconnectMark);
    }

    @Override
    public Context getContext() {
        return null;
    }

    public final int pageItemMax = 4;

    public boolean canSwitch = true;

    public int layoutState = 0;

    public boolean mScrolling;

    /**
     * 当前切换页码
     */
    public int mCurrentItemPosition = -1;


    public void onRefreshMembers() {

    }

    public void onPageChanged(int position) {

    }

    public void onLayoutChanged() {

    }

    @Override
    public void onDismissPostingDialog() {

    }

    @Override
    public void onShowPostingDialog(int what) {

    }

    public void setSlideEnabled(boolean enabled) {
        // Returns early until a subclass assigns viewPager, so early calls do nothing.
        if (viewPager == null) return;
        viewPager.setSlideEnabled(enabled);
    }

    public int visibleState;

    public CCPCustomViewPager viewPager;

    public void setVideoOverlay(boolean show) {

    }

    public void setCallMode(ConfRunningActivity.CallMode mode) {

    }

    @Override
    public void onUpdateConfLog(MeetingLog log) {

    }

    /** Shows or hides the screen's call controls; screens with bars override it. */
    public void setControlsVisible(boolean visible) {
        if (!visible) {
            hideCallControls();
        }
    }

    /** A member joined or left the media; screens that show call state refresh it here. */
    public void onCallStateReset() {
    }

    public void hideCallControls() {

    }

    public void onCallEnded() {

    }


    @Override
    public void onExitProvincialMode() {

    }

    @Override
    public void onCreateConference(boolean disconnect) {

    }

    @Override
    public void setCaptureView(ECTextureViewRenderer captureView) {

    }

    public ConfBaseFragment getPageView(int position) {
        return null;
    }

    @Override
    public void onConferenceEvent(int what, String caller, ECAccountInfo... request) {

    }

    @Override
    public void onConferenceEvent(int what, ECAccountInfo... request) {

    }

    public ArrayList<NetMeetingMember> applyMemberList = new ArrayList<>();

    public ECTextureViewRenderer mCaptureView;

    private AudioManager mAudioManager;
    private int mCallMaxVolume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver is built with disconnectMark while it still holds its default false.
        networkChangedReceiver = new NetworkChangedReceiver(disconnectMark);
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered through AppContextHolder and paired with the unregister call in onDestroy.
        AppContextHolder.registerReceiver(networkChangedReceiver, filter);

        mAudioManager = AudioFocusManager.getInstance().getAudioManager();
        // The maximum is read once here and later used for the key step size.
        mCallMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppContextHolder.unregisterReceiver(networkChangedReceiver);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume up at or above the maximum consumes the key without changing anything. Otherwise
        // the step is the maximum divided by 11, with a floor of 1: a maximum of 7 gives 0, raised
        // to 1, and a maximum of 22 gives 2.
        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            if (mAudioManager != null) {
                int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                if (currentVolume >= mCallMaxVolume) {
                    Logger6.INSTANCE.logVerboseTagged(BaseFragment.class.getSimpleName(), "has set the max volume");
                    return true;
                }
                int step = mCallMaxVolume / 11;
                if (step == 0) {
                    step = 1;
                }
                // FLAG_SHOW_UI shows the system volume panel; returning true stops the default key
                // handling from also changing the volume.
                mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentVolume + step, AudioManager.FLAG_SHOW_UI);
                return true;
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
            // Volume down uses the same step size but has no check against the lowest level.
            if (mAudioManager != null) {
                int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                int step = mCallMaxVolume / 11;
                if (step == 0) {
                    step = 1;
                }
                mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currentVolume - step, AudioManager.FLAG_SHOW_UI);
                return true;
            }
        }
        // Other keys reach the default handling, and so do both volume keys when no AudioManager
        // was obtained.
        return super.onKeyDown(keyCode, event);
    }

}
