/*
 * Plays a bundled raw video on a TextureView as the launch screen, then opens a login screen or
 * LauncherUI. Once the texture exists the surface listener starts the MediaPlayer. onPrepared then
 * starts playback, fits the picture to the view, moves the main-thread watchdog to the video
 * length plus a margin and starts the skip countdown. Completion, a player error, a setup
 * exception, the skip entry points and the watchdog all end in onInit, and mJumped lets only the
 * first of them navigate. onDestroy drops pending handler work, cancels the countdown and releases
 * the player.
 */
package com.yuntongxun.rongxin.lite.ui.startup;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.ruffian.library.widget.RTextView;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.account.FastLoginActivity;
import com.yuntongxun.plugin.login.account.LoginActivity;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import app.core.AppConfig;
import app.core.SystemBarAppearanceHelper;
import app.core.StatusBarUtils;
import app.core.StringUtils2;

/**
 * 视频启动页。
 * <p>
 * 用户点跳过 / 播完 / MediaPlayer onError / 看门狗命中 任一条件到来时 onInit() 跳转到下一页（登录页或 LauncherUI），
 * 已跳转的状态通过 mJumped 防重。
 */
public class StartupPageActivity extends AppCompatActivity {

    public static final String TAG = "RongXin.APPCreateHelper";

    /**
     * 主线程兜底看门狗：从 onCreate 起算，若 WATCHDOG_BOOTSTRAP_MS 内没拿到 onPrepared，
     * 强制 onInit() 跳转。onPrepared 命中后改按 video.duration + WATCHDOG_MARGIN_MS
     * 重新调度，使任意时长的视频都能被覆盖。
     */
    private static final long WATCHDOG_BOOTSTRAP_MS = 3_500L;
    private static final long WATCHDOG_MARGIN_MS    = 2_000L;

    private TextureView  mTextureView;
    private RTextView    mSkipBtn;
    private CountDownTimer mSkipCountDown;
    private MediaPlayer mPlayer;
    private Surface mSurface;
    /**
     * Bound to the main looper, so the watchdog's onInit runs on the UI thread like the player and
     * click callbacks.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once, so removeCallbacks can match this exact Runnable instance; a fresh lambda
     * passed at each call would never be removed.
     */
    private final Runnable mWatchdog = this::onInit;
    /**
     * Set only inside onInit; it turns every later navigation trigger into a no-op.
     */
    private boolean mJumped;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 非 task root 且由桌面图标启动时直接 finish，防止多实例堆叠。
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            // Only a launcher MAIN intent makes a non-root instance finish; any other intent that
            // opens this page still shows the video.
            if (intent != null
                    && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN.equals(intent.getAction())) {
                finish();
                return;
            }
        }

        // 沉浸式状态栏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Android 11（API 30）及以上通过 WindowInsetsController 设置状态栏样式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (getWindow().getInsetsController() != null) {
                SystemBarAppearanceHelper.setLightStatusBars(getWindow().getInsetsController());
            }
        } else {
            // 低版本在原有 systemUiVisibility 上追加浅色状态栏标志
            getWindow().getDecorView().setSystemUiVisibility(
                    getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.splash_video_activity);

        mTextureView = findViewById(R.id.startup_video_texture);
        mSkipBtn = findViewById(R.id.but_skip);
        // The cast needs the parent layout to supply MarginLayoutParams. The window draws under
        // the status bar, so the status bar height is added to push the button below it.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mSkipBtn.getLayoutParams();
        lp.topMargin += StatusBarUtils.getStatusBarHeight(this);
        mSkipBtn.setLayoutParams(lp);
        mSkipBtn.setOnClickListener(v -> onSkipClick(this, v));

        // Armed before any surface exists, so a texture that never becomes available still leads
        // to navigation after 3.5 s.
        mHandler.postDelayed(mWatchdog, WATCHDOG_BOOTSTRAP_MS);

        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                mSurface = new Surface(surface);
                startVideo(mSurface);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true tells TextureView to release the SurfaceTexture itself.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) { }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                // Rerun on resize; it returns early until the player knows its video size.
                applyCenterCrop();
            }
        });
    }



    /**
     * 按视频真实分辨率与 TextureView 视口计算等比放大矩阵：取 max scale，超出部分由视口裁掉，
     * 等价于 Glide centerCrop / object-fit:cover。需在 onPrepared 拿到 videoWidth/Height 后调用。
     */
    private void applyCenterCrop() {
        // Either field can be null here: before startVideo runs, or after onDestroy.
        if (mPlayer == null || mTextureView == null) {
            return;
        }
        int vw = mPlayer.getVideoWidth();
        int vh = mPlayer.getVideoHeight();
        int viewW = mTextureView.getWidth();
        int viewH = mTextureView.getHeight();
        // Zero sizes occur before preparation, before layout or for a stream with no video track;
        // scaling then would divide by zero.
        if (vw <= 0 || vh <= 0 || viewW <= 0 || viewH <= 0) {
            return;
        }
        // TextureView stretches the video to the view by default, so the factors are relative to
        // the view. For a 1920x1080 video in a 1080x1920 view, scale = max(0.5625, 1.778) = 1.778,
        // which gives sx ≈ 3.16 and sy = 1. Width overflows and is cropped, height fits exactly.
        float scale = Math.max((float) viewW / vw, (float) viewH / vh);
        Matrix matrix = new Matrix();
        // 以视图中心为轴缩放
        matrix.setScale(vw * scale / viewW, vh * scale / viewH, viewW / 2f, viewH / 2f);
        mTextureView.setTransform(matrix);
    }

    /**
     * 跳过按钮点击回调
     */
    public static void onSkipClick(StartupPageActivity activity, View v) {
        activity.onInit();
    }

    /**
     * 跳转下一页
     */
    public static void jumpToNext(StartupPageActivity activity) {
        activity.onInit();
    }

    /**
     * durationMs is the MediaPlayer duration from onPrepared; the text refreshes every 500 ms.
     */
    private void startSkipCountDown(int durationMs) {
        mSkipBtn.setVisibility(View.VISIBLE);
        mSkipCountDown = new CountDownTimer(durationMs, 500L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 4300 ms left shows 5 and 4000 ms shows 4; the label never reads 0
                // while time remains.
                int seconds = (int) Math.ceil(millisUntilFinished / 1000f);
                mSkipBtn.setText(getString(R.string.rx_startup_skip, seconds));
            }

            @Override
            public void onFinish() {
                // 跳转由 OnCompletionListener 或看门狗负责
            }
        }.start();
    }

    private void startVideo(Surface surface) {
        try {
            mPlayer = new MediaPlayer();
            // android.resource URI addressing the raw resource by its numeric id inside this
            // package.
            mPlayer.setDataSource(this, Uri.parse(
                    "android.resource://" + getPackageName() + "/" + R.raw.startup_loading));
            mPlayer.setSurface(surface);
            // Playback is muted.
            mPlayer.setVolume(0f, 0f);
            mPlayer.setOnPreparedListener(mp -> {
                mp.start();
                applyCenterCrop();
                // Replaces the fixed 3.5 s bootstrap timeout; an 8 s video now gets a 10 s
                // deadline.
                mHandler.removeCallbacks(mWatchdog);
                mHandler.postDelayed(mWatchdog, mp.getDuration() + WATCHDOG_MARGIN_MS);
                startSkipCountDown(mp.getDuration());
            });
            mPlayer.setOnInfoListener((mp, what, extra) -> {
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    // Fades the view to full opacity over 200 ms once the first frame is drawn.
                    mTextureView.animate().alpha(1.0f).setDuration(200L).start();
                }
                return false;
            });
            mPlayer.setOnCompletionListener(mp -> onInit());
            mPlayer.setOnErrorListener((mp, what, extra) -> {
                Log.e(TAG, "startup video error what=" + what + " extra=" + extra);
                onInit();
                // Returning true marks the error handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            });
            mPlayer.prepareAsync();
        } catch (Exception e) {
            Log.e(TAG, "startup video failed", e);
            // Covers exceptions thrown while building the player or setting its data source, so a
            // bad resource still leaves the splash screen.
            onInit();
        }
    }

    private void onInit() {
        if (mJumped) {
            return;
        }
        mJumped = true;
        // Stops the watchdog from firing after navigation has already started.
        mHandler.removeCallbacks(mWatchdog);
        try {
            String reuseId = AppMgr.getUserId();
            Intent intent;
            // An empty user id sends the user to a login screen, and the platform flavor picks the
            // fast login one. Otherwise the app opens straight to LauncherUI.
            if (StringUtils2.isEmpty(reuseId)) {
                intent = AppConfig.isRongXinPlatformFlavor()
                        ? new Intent(this, FastLoginActivity.class)
                        : new Intent(this, LoginActivity.class);
            } else {
                intent = new Intent(this, LauncherUI.class);
            }
            startActivity(intent);
            overridePendingTransition(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Outside the try, so the splash screen closes even when startActivity throws.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every callback and message, including a pending watchdog.
        mHandler.removeCallbacksAndMessages(null);
        if (mSkipCountDown != null) {
            mSkipCountDown.cancel();
            mSkipCountDown = null;
        }
        if (mPlayer != null) {
            try {
                // Any exception from release is ignored, and the field is still nulled.
                mPlayer.release();
            } catch (Exception ignored) {
            }
            mPlayer = null;
        }
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
    }
}
