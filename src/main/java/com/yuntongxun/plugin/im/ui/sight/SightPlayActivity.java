/*
 * Plays a local video file in a loop, with a play button, a back button, and a tap on the video
 * that stops it. onCreate stores the local and remote paths from the intent in static fields and
 * closes the screen when the file has no content. onResume starts playback, and onPause saves the
 * position so the next start seeks back to it. If preparing the file throws, the video is
 * downloaded again through the chat SDK with a SightDownloadListener. A WebViewSession is attached
 * and started in onStart and stopped in onStop, and its isLandscape drives the layout on
 * configuration changes.
 */
package com.yuntongxun.plugin.im.ui.sight;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.sight.scalable.RongXinSightVideoScalableView;
import com.yuntongxun.plugin.im.R;

import java.io.File;
import java.io.IOException;

import app.core.LogUtil;
import app.core.SightDownloadListener;
import app.core.ToastUtil2;
import app.core.WebViewSession;

public class SightPlayActivity extends ECSuperActivity implements View.OnClickListener {
    private static final String TAG = "SightPlayActivity";

    @Override
    public final int getLayoutId() {
        return R.layout.sight_play_activity;
    }

    public static final String LOUCAL_URL = "localUrl";
    public static final String REMOTE_URL = "remoteUrl";

    /**
     * Static, so getLocalUrl gives other code the path of the video opened most recently; each
     * onCreate overwrites both fields.
     */
    private static String localUrl = "";
    private static String remoteUrl = "";
    private ImageView mPlayBack;
    private RongXinSightVideoScalableView mSightVideoView;
    private ImageView mStart;
    /**
     * Saved playback position handed to MediaPlayer.seekTo in milliseconds; 0 means play from the
     * beginning.
     */
    private int prosition = 0;
    private boolean stretch_flag = true;
    private WebViewSession webViewSession;
    private SensorManager sensorManager;
    private Sensor sensor;

    public static String getLocalUrl() {
        return localUrl;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.localUrl = getIntent().getStringExtra(LOUCAL_URL);
        this.remoteUrl = getIntent().getStringExtra(REMOTE_URL);
        File videoFile = new File(this.localUrl);
        // File.length returns 0 both for a missing file and for an empty one, so either case shows
        // the path error toast and finishes.
        if (videoFile.length() <= 0) {
            ToastUtil2.showToastRes(R.string.ytx_video_path_error, 0);
            finish();
        }

        hideActionBar();
        mPlayBack = (ImageView) findViewById(R.id.play_back_home);
        mStart = (ImageView) findViewById(R.id.playImageView);
        mSightVideoView = (RongXinSightVideoScalableView) findViewById(R.id.video_view);
        mStart.setOnClickListener(this);
        mPlayBack.setOnClickListener(this);
        mSightVideoView.setOnClickListener(this);
        webViewSession = WebViewSession.getInstance(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        webViewSession.attach(this);
        webViewSession.start(3);
    }

    /**
     * Sets the source, enables looping, prepares synchronously, seeks to the saved position if
     * there is one, starts playing, and hides the play button. An IOException from setting the
     * source or preparing leads to the download branch below.
     */
    public final void startPlayback() {
        try {
            if (mSightVideoView != null) {
                mSightVideoView.setDataSource(localUrl);
                mSightVideoView.setLooping(true);
                mSightVideoView.prepare();
                if (prosition > 0) {
                    mSightVideoView.mMediaPlayer.seekTo(prosition);
                }
                mSightVideoView.mMediaPlayer.start();
                mStart.setVisibility(View.GONE);
            }
        } catch (IOException e) {
            // The local file could not be played: fetch the video again
            if (mSightVideoView.getDuration() <= 0) {
                // Builds a video message addressed to the current user, carrying the same local
                // and remote paths, and asks the chat manager to download it while a loading
                // dialog is shown.
                showPostingDialog(getString(com.yuntongxun.plugin.common.R.string.ytx_load_video_file));
                ECFileMessageBody body = new ECVideoMessageBody();
                body.setLocalUrl(localUrl);
                body.setRemoteUrl(remoteUrl);

                ECMessage message = ECMessage.createECMessage(ECMessage.Type.VIDEO);
                message.setSessionId(AppMgr.getUserId());
                message.setTo(AppMgr.getUserId());
                message.setBody(body);
                ECDevice.getECChatManager().downloadMediaMessage(message, new SightDownloadListener(this));
            }
            LogUtil.e("SightPlayActivity", e.getLocalizedMessage(), e);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Pauses the player and stops the session, then finishes, so leaving the screen always
        // closes it rather than keeping it in the back stack.
        if (mSightVideoView.isPlaying()) {
            mSightVideoView.mMediaPlayer.pause();
        }
        webViewSession.stop();
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Remembers where playback stopped and shows the play button again, so onResume or a tap
        // can continue from the same point.
        if (mSightVideoView.isPlaying()) {
            prosition = mSightVideoView.getCurrentPosition();
            mSightVideoView.mMediaPlayer.pause();
            mStart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        startPlayback();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops the player and resets the saved position and the play-button state.
        if (mSightVideoView != null) {
            if (mSightVideoView.mMediaPlayer != null) {
                mSightVideoView.mMediaPlayer.stop();
            }
            if (mSightVideoView.mMediaPlayer != null) {
                mSightVideoView.mMediaPlayer.stop();
            }
            prosition = 0;
            mStart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the video stops it and resets the position to 0. The play button calls
        // startPlayback again, which sets the source afresh. Back stops the player and finishes.
        if (id == R.id.video_view) {
            if (mSightVideoView.mMediaPlayer != null) {
                mSightVideoView.mMediaPlayer.stop();
            }
            prosition = 0;
            mStart.setVisibility(View.VISIBLE);
        } else if (id == R.id.playImageView) {
            startPlayback();
        } else if (id == R.id.play_back_home) {
            if (mSightVideoView.mMediaPlayer != null) {
                mSightVideoView.mMediaPlayer.stop();
            }
            finish();
        }
    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mSightVideoView != null) {
            // Both orientations get the same centred, full-width layout. The player is paused and
            // its position saved before the restart check below.
            if (webViewSession.isLandscape()) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                mSightVideoView.setLayoutParams(lp);
                mSightVideoView.invalidate();
                if (mSightVideoView.isPlaying()) {
                    prosition = mSightVideoView.getCurrentPosition();
                    mSightVideoView.mMediaPlayer.pause();
                }
            } else {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                mSightVideoView.setLayoutParams(lp);
                mSightVideoView.invalidate();
                if (mSightVideoView.isPlaying()) {
                    prosition = mSightVideoView.getCurrentPosition();
                    mSightVideoView.mMediaPlayer.pause();
                }
            }
            // Playback restarts from the saved position only when the player is not running and
            // the screen is on, so a rotation while the screen is off does not start the video.
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            boolean isScreenOn = powerManager.isScreenOn();
            if (!mSightVideoView.isPlaying() && isScreenOn) {
                startPlayback();
            }
        }
    }
}
