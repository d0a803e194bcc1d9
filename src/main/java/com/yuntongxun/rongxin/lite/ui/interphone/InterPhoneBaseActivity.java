/*
 * Provides the shared plumbing for interphone screens: keeping the device awake during a call,
 * playing short asset sounds, showing a posting dialog, and receiving interphone and conference
 * events. initProwerManager must run before enterIncallMode or releaseWakeLock, because those
 * methods use the wake lock and keyguard manager it creates. Listener registration follows the
 * activity lifecycle, so subclasses that override the event hooks hear events only while in the
 * foreground.
 */
package com.yuntongxun.rongxin.lite.ui.interphone;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.PowerManager;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.common.FullConfCallback;

import java.io.IOException;
import java.util.List;

import app.core.AppContextHolder;
import app.core.DialogFactory;
import app.core.LogUtil;
import app.core.PostingDialog;
import app.core.ToastUtil;

public abstract class InterPhoneBaseActivity extends ECSuperActivity implements InterPhoneHelper.OnInterPhoneListener, FullConfCallback.OnInnerConferenceListener {

    private static final String TAG;
    private PostingDialog mPostingdialog;

    private PowerManager.WakeLock mWakeLock;
    private KeyguardManager.KeyguardLock mKeyguardLock = null;
    private KeyguardManager mKeyguardManager = null;

    /**
     * Created on the first play and reused after that, so repeated sounds share one player.
     */
    MediaPlayer mediaPlayer = null;

    static {
        LogUtil logUtil = LogUtil.INSTANCE;
        TAG = "InterPhoneBaseActivity";
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public void enterIncallMode() {
        // Keep the screen awake and dismiss the keyguard
        if (!mWakeLock.isHeld()) {
            // With reference counting off, one release frees the lock however many times it was
            // acquired.
            mWakeLock.setReferenceCounted(false);
            mWakeLock.acquire();
        }
        // A new keyguard lock is made on every call and replaces the earlier reference, which
        // releaseWakeLock then re-enables.
        mKeyguardLock = mKeyguardManager.newKeyguardLock("");
        mKeyguardLock.disableKeyguard();
    }

    public void initProwerManager() {
        PowerManager powerManager =(PowerManager) getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is taken, and the tag carries
        // the subclass name.
        mWakeLock = powerManager.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "CALL_ACTIVITY#" + getClass().getName());
        mKeyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
    }


    public void playNotificationMusic(String fileName) throws IOException {
        // The asset is opened before the player is touched, so a missing file throws IOException
        // and leaves the current sound playing.
        AssetFileDescriptor assetFileDescriptor = getAssets().openFd(fileName);
        try {
            if(null == mediaPlayer) {
                mediaPlayer = new MediaPlayer();
            }
            if(mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            // reset returns the player to idle, which setDataSource requires after an earlier play.
            mediaPlayer.reset();
            // Offset and length select the asset's bytes inside the package file descriptor.
            mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
            mediaPlayer.prepare();
            mediaPlayer.setLooping(false);
            mediaPlayer.start();
        } finally {
            assetFileDescriptor.close();
        }
    }

    public void showProcessDialog() {
        if (mPostingdialog == null) {
            mPostingdialog = DialogFactory.createPostingDialog(this, 2, "", true);
        }
        mPostingdialog.show();
    }

    /**
     * The field is cleared only when the dialog was actually showing.
     */
    public void dismissPostingDialog() {
        if (mPostingdialog != null && mPostingdialog.isShowing()) {
            mPostingdialog.dismiss();
            mPostingdialog = null;
        }
    }

    public void releaseWakeLock() {
        try {
            if (mWakeLock.isHeld()) {
                // The keyguard is re-enabled only while the wake lock is still held.
                if (mKeyguardLock != null) {
                    mKeyguardLock.reenableKeyguard();
                    mKeyguardLock = null;
                }
                mWakeLock.release();
            }
        } catch (Exception e) {
            LogUtil.logErrorTagged(TAG, e.toString());
        }
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onInterPhoneError(ECError error) {
        // The error code is formatted into a localized request-error message.
        ToastUtil.showToastMessage(AppContextHolder.getLocalizedContext().getString(R.string.rx_request_error, error.errorCode), Toast.LENGTH_SHORT);
    }

    @Override
    public boolean dispatchNotification(ECConferenceNotification notification) {
        return true;
    }

    @Override
    public void onInterPhoneStart(String phone) {

    }

    @Override
    public void onInterPhoneMembers(List<ECConferenceMemberInfo> members) {

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registrations in onResume, so a paused screen stops getting callbacks.
        InterPhoneHelper.removeInterPhoneCallback(this);
        FullConfCallback.removeVoiceMeetingListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        InterPhoneHelper.addInterPhoneCallback(this);
        FullConfCallback.addVoiceMeetingListener(this);
    }
}
