/*
 * Plays back a recorded live session taken from the shared LiveStateHolder, resuming at the saved
 * progress, and can hand playback to a floating small-window service. onCreate reads the record,
 * builds the player through setupPlayer, starts playback and stops any small-window service still
 * running. After every configuration change the layout is inflated again and setupPlayer
 * re-attaches the same video view to the new container. The holder's playbackSmallWindow flag and
 * saved service intent tie this screen to the small window: startSmallWindow sets them and
 * onCreate clears them.
 */
package com.yuntongxun.plugin.live2.ui.activity.playback;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Record;
import com.yuntongxun.plugin.live2.uitls.SmallWindowService;
import com.yuntongxun.plugin.live2.widget.LiveVideoController;
import com.yuntongxun.plugin.live2.widget.LiveVideoView;

import app.core.ContextColors;
import app.core.StatusBarCompat;
import app.core.LiveEnvironment;
import app.core.FullScreenClickListener;
import app.core.LiveStateHolder;
import app.core.DensityUtils;
import app.core.LogUtil;
import app.core.Logger6;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 回放界面实现
 */

public class PlaybackActivity extends AbsRongXinActivity implements LiveVideoController.ControllerClickListener, IMediaPlayer.OnCompletionListener {
    private static final String TAG = "PlaybackActivity";

    /**
     * Created once and kept across configuration changes; only its parent container and controller
     * are replaced.
     */
    private LiveVideoView mVideoView;
    private LiveVideoController mController;
    private Record mRecord;
    private int mProgress;
    private RelativeLayout mPlayerBoxLayout;
    /**
     * Last orientation read; most methods refresh it from the current configuration before using
     * it, while the delayed task in onCreate fills it from the intent extra.
     */
    private int mOrientation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keep screen on, show over and dismiss the lock screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        StatusBarCompat.setLightStatusBar(this, ContextColors.getColor(this, com.yuntongxun.plugin.common.R.color.black));

        switchSoftInputMode(false);
        setContentView(R.layout.ytx_live_activity_play_back);

        mRecord = LiveStateHolder.getInstance().getPlaybackRecord();
        mProgress = LiveStateHolder.getInstance().playbackProgress;
        // With no record there is nothing to play, so the screen closes before any player is
        // built.
        if (mRecord == null) {
            finish();
            return;
        }

        setupPlayer();
        // 设置视频播放的地址，播放前调用
        mVideoView.setVideoPath(mRecord.getFileUrl());
        // seek 到上次退出播放界面时，播放的位置
        mVideoView.seekToProgress(mProgress);
        // 开始播放
        mVideoView.startPlayback();

        // 从小窗口进入时，关闭小窗口
        if (LiveStateHolder.getInstance().playbackSmallWindow) {
            Intent playbackIntent = LiveStateHolder.getInstance().getPlaybackService();
            if (playbackIntent != null) {
                // The saved intent is cleared as well as stopped, so a later entry does not try to
                // stop the same service again.
                stopService(playbackIntent);
                LiveStateHolder.getInstance().setPlaybackService(null);
            }

            // 重置小窗口标志
            LiveStateHolder.getInstance().playbackSmallWindow = false;
        }

        ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
            @Override
            public void run() {
                // The extra defaults to portrait, so only an explicit non-portrait value switches
                // to sensor landscape, 500 ms after creation; startSmallWindow writes the same
                // "orientation" key for the service.
                mOrientation = getIntent().getIntExtra("orientation", Configuration.ORIENTATION_PORTRAIT);
                if (mOrientation != Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                }
            }
        }, 500L);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.logDebugTagged(TAG, "onConfigurationChanged mOrientation:" + mOrientation + " ,newConfig.orientation:" + newConfig.orientation + " ,newConfig:" + newConfig);

        // Inflating again applies the new configuration's resources and replaces the old player
        // container.
        setContentView(R.layout.ytx_live_activity_play_back);

        // This field still refers to the old container, and the reused video view must lose its
        // parent there, because Android rejects adding a view that already has one.
        if (mPlayerBoxLayout != null) {
            mPlayerBoxLayout.removeAllViews();
        }

        // Portrait resizes for the soft keyboard; landscape leaves the layout unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            switchSoftInputMode(false);
        } else {
            switchSoftInputMode(true);
        }

        setupPlayer();

    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // 回放结束，显示控制器
        Logger6.logInfoTagged(TAG, "onCompletion");
        if (mController != null) {
            // Brings the controller back once the record has played to its end.
            mController.show(0);
        }
    }

    @Override
    public void onDestroy() {
        // The player is stopped and freed with the screen; it is null when onCreate found no record.
        if (mVideoView != null) {
            mVideoView.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press counts, since auto-repeats are ignored; in landscape it
        // returns to portrait and stays, and only a press in portrait closes the screen.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            mOrientation = getResources().getConfiguration().orientation;
            LogUtil.logDebugTagged(TAG, "keyDown back, mOrientation:" + mOrientation);
            if (mOrientation != Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setContentView must run first, because the container is looked up in the current layout;
     * each call builds a new controller but reuses the video view.
     */
    public void setupPlayer() {
        mOrientation = getResources().getConfiguration().orientation;

        mPlayerBoxLayout = (RelativeLayout) findViewById(R.id.ytx_rl_main_play);

        if (mVideoView == null) {
            mVideoView = new LiveVideoView(this);
            mVideoView.setOnCompletionListener(this);
        }

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mPlayerBoxLayout.addView(mVideoView, layoutParams);

        mController = new LiveVideoController(this);
        mController.setOnControllerClickListener(this);
        mVideoView.setMediaController(mController);

        mController.setOnClickListener(new FullScreenClickListener(this));
    }

    public void switchSoftInputMode(boolean adjustNothing) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        LogUtil.logDebugTagged(TAG, "switchSoftInputMode adjustNothing:" + adjustNothing + " softInputMode:" + attrs.softInputMode);
        // The attributes are changed in place and written back, since the change has no effect
        // until setAttributes runs.
        if (adjustNothing) {
            attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        } else {
            attrs.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
        }

        getWindow().setAttributes(attrs);
    }

    @Override
    public void toggleOrientation() {
        // Reads the orientation actually shown, so the request always flips it; the layout is then
        // rebuilt in onConfigurationChanged.
        mOrientation = getResources().getConfiguration().orientation;
        Logger6.logInfoTagged(TAG, "OnFullScreenClickListener onClick mOrientation:" + mOrientation);
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void startSmallWindow() {
        // 检测是否已经开启了悬浮窗权限
        if(!Settings.canDrawOverlays(this)){
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 111);
            return;
        }

        // 关闭回放界面
        finish();

        // finish above only marks the activity to close, so the rest of this method still runs.
        Intent smallWindowIntent = new Intent(this, SmallWindowService.class);

        // 设置是否竖屏全局变量
        mOrientation = getResources().getConfiguration().orientation;

        int w, h;

        // The window is 140 by 250 dp in portrait and the sizes swap in landscape; if dpToPx
        // scales by a density of 2, portrait gives 280 by 500 px.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
            w = DensityUtils.dpToPx(140, this);
            h = DensityUtils.dpToPx(250, this);

        } else {
            w = DensityUtils.dpToPx(250, this);
            h = DensityUtils.dpToPx(140, this);
        }

        Log.i(TAG, "smallFloatWidth : " + w);
        Log.i(TAG, "smallFloatHeight : " + h);

        smallWindowIntent.putExtra("key_small_window_width", w);
        smallWindowIntent.putExtra("key_small_window_height", h);
        smallWindowIntent.putExtra("orientation", mOrientation);

        startService(smallWindowIntent);

        // 设置为PlaybackActivity 有小窗口标志
        LiveStateHolder.getInstance().playbackSmallWindow = true;

        // 保存服务的intent
        LiveStateHolder.getInstance().setPlaybackService(smallWindowIntent);

        // 跳转到配置的界面
        String serviceName = LiveEnvironment.getInstance().getReturnActivityName();

        // With a configured activity, it is started with CLEAR_TOP so that existing instances
        // above it are removed; otherwise finish is simply called again.
        if (!TextUtils.isEmpty(serviceName)) {
            Intent intent = new Intent();
            intent.setClassName(this, serviceName);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }
    }
}
