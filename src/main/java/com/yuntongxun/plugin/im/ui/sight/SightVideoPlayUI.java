/*
 * Plays a short chat video full screen, either straight from a local path or after downloading it
 * from an http address. onCreate reads the address, thumbnail sources and message id from the
 * Intent, wires the player, controller and buttons, then either starts playback or calls gotoDown,
 * which checks the network before startDownload asks IMChattingHelper to fetch the file. The
 * helper reports back through onProgress and onDownloadComplete, which swap the remote address for
 * the saved path and start playback. onStart runs a one-time zoom-in from the thumbnail rectangle
 * passed in the Intent, and back presses either finish directly or zoom out through animateBack
 * and PreviewAnimationEndListener.
 */
package com.yuntongxun.plugin.im.ui.sight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.common.view.sight.SectorProgressView;
import com.yuntongxun.plugin.common.view.ytxvideoplayer.WxMediaController;
import com.yuntongxun.plugin.common.view.ytxvideoplayer.YtxVideoPlayer;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.core.BackwardSupportUtil;
import app.core.DemoUtils;
import app.core.DialogHelper;
import app.core.ExitAnimationListener;
import app.core.ImagePreviewAnimation;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.RXMessageManager;
import app.core.SightPlaybackListener;
import app.core.SightVideoDialogListener;
import app.core.StringUtils2;
import app.core.ToastUtil2;

public class SightVideoPlayUI extends AbsRongXinActivity implements IMChattingHelper.DownloadListener2 {

    public static final String TAG = "RongXin.SightVideoPlayUI";
    private WxMediaController controller;
    /**
     * Saved instance state from onCreate; a non-null value means the activity is being recreated,
     * and onStart then skips the zoom-in animation.
     */
    private Bundle mBundle;
    private View mPageRootView;

    /**
     * Size handed to the preview animation; taken from the root view, but animateBack may shrink
     * the height to match the video's aspect ratio.
     */
    private int mPagerWidth;
    private int mPagerHeight;
    /**
     * Thumbnail rectangle from the img_gallery_* Intent extras, read once in onStart and reused by
     * animateBack so the zoom-out lands where the zoom-in began.
     */
    private int mWidth;
    private int mHeight;
    private int mLeft;
    private int mTop;
    /**
     * Video pixel size read from the file's metadata, set only in onDownloadComplete; while either
     * stays 0, animateBack uses the full root view height.
     */
    private int mImageWidth;
    private int mImageHeight;
    private ImagePreviewAnimation mPreviewAnimation;
    /**
     * Guards onStart so the Intent rectangle is read and the enter animation is scheduled only on
     * the first start, not on every return from the background.
     */
    private boolean mStartPreview = false;

    /**
     * Built during activity construction, so it posts to the main thread;
     * PreviewAnimationEndListener posts the final finish through it.
     */
    private Handler mHandler = new Handler();
    private ImageView mPlayImageView;
    private SectorProgressView mSectorProgressView;
    private ImageView ivSave;
    private RXMessage rxMessage; // 当前消息体
    /**
     * Starts as the Intent address; after a successful download it holds the saved local path,
     * which turns isRemote() false and makes the play image and save button use the local file.
     */
    private String mSightUrl;
    private String mMessageId;
    /**
     * Set from the sightType extra; such pages close with a plain finish instead of the zoom-out,
     * and onProgress accepts their progress reports whatever the message id.
     */
    private boolean isCircleSight = false;

    /**
     * Static accessors let PreviewAnimationEndListener reach this activity's root view and
     * handler.
     */
    public static View getPageRootView(SightVideoPlayUI ui) {
        return ui.mPageRootView;
    }

    public static Handler getHandler(SightVideoPlayUI ui) {
        return ui.mHandler;
    }

    // For SightVideoMenuListener: the message being played, or null.
    public static RXMessage getRxMessage(SightVideoPlayUI ui) {
        return ui.rxMessage;
    }

    // For SightPlaybackListener: the player, whose menu is disabled while it has no video.
    public static YtxVideoPlayer getSightVideoView(SightVideoPlayUI ui) {
        return ui.mSightVideoView;
    }

    // For SightVideoCancelListener: the address being played (local once downloaded).
    public static String getSightUrl(SightVideoPlayUI ui) {
        return ui.mSightUrl;
    }

    @Override
    public boolean isEnableSwipe() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once when the sightUrl extra is missing, before any view is looked up.
        setContentView(R.layout.sight_video_play_layout);
        mPreviewAnimation = new ImagePreviewAnimation(this);
        mBundle = savedInstanceState;

        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        mSightUrl = getIntent().getStringExtra("com.yuntongxun.rongxin.sightUrl");
        String sightThumbnailUrl = getIntent().getStringExtra("com.yuntongxun.rongxin.sighThumbnailUrl");
        String sightThumbnailBitmap = getIntent().getStringExtra("com.yuntongxun.rongxin.sighThumbnailPath");

        mMessageId = getIntent().getStringExtra("com.yuntongxun.rongxin.msgId");
        rxMessage = RXMessageManager.getInstance().findByMsgId(mMessageId);
        isCircleSight = getIntent().getBooleanExtra("com.yuntongxun.rongxin.sightType", false);

        if (mSightUrl == null) {
            finish();
            return;
        }
        StringBuilder builder = new StringBuilder("传入的视频地址： ");
        EntityUtils.appendStrings(builder, mSightUrl,
                ",传入的远程图片地址： ", sightThumbnailUrl, ",传入的本地图片地址： ");
        MiscUtils.logWithTag(builder, sightThumbnailBitmap, "devlog");

        mSightVideoView = (YtxVideoPlayer) findViewById(R.id.video_view);
        mPlayImageView = (ImageView) findViewById(R.id.playImageView);
        mSectorProgressView = (SectorProgressView) findViewById(R.id.progress_bar);
        ivSave = (ImageView) findViewById(R.id.imagebrower_iv_save);

        findViewById(R.id.Scalable_fl).setBackgroundColor(Color.BLACK);

        ivSave.setOnClickListener(mIvSaveClickListener);
        mPreviewHolder = (ImageView) findViewById(R.id.ytx_preview_holder);
        mPageRootView = findViewById(R.id.ytx_page_root);
        mSightVideoView.setOnContainerLongClickListener(new SightPlaybackListener(this));

        controller = new WxMediaController(this);
        // The controller's own centre start button is hidden; mPlayImageView acts as the visible
        // start button, and onDownloadComplete clicks the hidden one in code to begin playback.
        controller.getmCenterStart().setVisibility(View.GONE);
        // Thumbnail priority: the local thumbnail path if given, else the remote thumbnail URL,
        // else a frame pulled from the video itself by loadImageFromLocalFile.
        if (StringUtils2.isEmpty(sightThumbnailBitmap)) {
            if (StringUtils2.isEmpty(sightThumbnailUrl)) {
                controller.setThumbImage(loadImageFromLocalFile(mSightUrl));
            } else {
                controller.setThumbUrl(sightThumbnailUrl);
            }
        } else {
            controller.setThumbPath(sightThumbnailBitmap);
        }
        mSightVideoView.setMediaController(controller);

        // 根据视频地址是否是远程地址判断视频是否已经下载到本地
        boolean isRemote = mSightUrl != null && mSightUrl.startsWith("http");
        // Used only for the log line below; the logged size is -1 when the address is remote or
        // the file is missing.
        File dbgFile = (mSightUrl != null && !mSightUrl.startsWith("http"))
                ? new File(mSightUrl) : null;
        Logger6.logVerboseTagged("RXVIDLOG",
                "[播放页] msgId=" + mMessageId
                        + " sightUrl=" + mSightUrl
                        + " → " + (isRemote ? "远端:先下载" : "本地直播")
                        + " 本地存在=" + (dbgFile != null && dbgFile.exists())
                        + " 本地大小=" + (dbgFile != null && dbgFile.exists() ? dbgFile.length() : -1));
        if (isRemote) {
            mPlayImageView.setVisibility(View.VISIBLE);
            // Remote: the player gets an empty path until the download finishes, and the play
            // image stays visible so tapping it calls gotoDown again if the user declined or the
            // download failed.
            mSightVideoView.setVideoPath("");
            gotoDown();
        } else {
            mPlayImageView.setVisibility(View.GONE);
            ivSave.setVisibility(View.VISIBLE);
            mSightVideoView.setVideoPath(mSightUrl);
            // 直接进入播放
            mSightVideoView.startPlayback();
        }
        mPlayImageView.setImageResource(com.yuntongxun.plugin.common.R.drawable.ic_player_center_start);
        mPlayImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRemote is checked at click time because a finished download replaces mSightUrl
                // with a local path.
                if (isRemote()) {
                    gotoDown();
                } else {
                    mPlayImageView.setVisibility(View.GONE);
                    ivSave.setVisibility(View.VISIBLE);
                    // 直接进入播放
                    mSightVideoView.setVideoPath(mSightUrl);
                    mSightVideoView.startPlayback();
                }
            }
        });

        // The controller's back button behaves like the hardware back key in onKeyDown.
        controller.getmBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger6.logVerbose( "goBack");
                if(isCircleSight){
                    SightVideoPlayUI.this.finish();
                }else{
                    SightVideoPlayUI.this.animateBack();
                }
            }
        });
    }

    /**
     * Passes the current mSightUrl; the save button is only made visible once that address is
     * local, either from the start or after a download.
     */
    private View.OnClickListener mIvSaveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DemoUtils.downloadAndSaveMedia(getApplicationContext(), mSightUrl);
        }
    };

    private ImageView mPreviewHolder;

    /**
     * Stops with a no-network dialog when there is no connected active network, including when the
     * connectivity lookup throws. On a connected network that is not Wi-Fi it shows a mobile-data
     * warning dialog with a SightVideoDialogListener and stops; only on Wi-Fi does it call
     * startDownload directly.
     */
    public void gotoDown() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkinfo = cm.getActiveNetworkInfo();
            if (networkinfo != null) connected = networkinfo.isConnected();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!connected) {
            RXAlertDialog dialog = DialogHelper.showMessageDialog(SightVideoPlayUI.this,
                    com.yuntongxun.plugin.common.R.string.app_tip,
                    R.string.voip_net_unavailable, com.yuntongxun.plugin.common.R.string.app_ok, null);
            if (dialog != null) dialog.show();
            return;
        }
        boolean wifi = false;
        if (getSystemService(Context.CONNECTIVITY_SERVICE) != null) {
            ConnectivityManager manager = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            wifi = networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        }
        if (!wifi) {
            RXAlertDialog dialog = DialogHelper.showHtmlDialog(this,
                    getString(com.yuntongxun.plugin.common.R.string.app_tip),
                    getString(R.string.video_down_mobile_net), new SightVideoDialogListener(this), null);
            if(dialog != null) {
                dialog.show();
            }
            return;
        }
        startDownload();
    }

    public boolean isRemote() {
        return mSightUrl != null && mSightUrl.startsWith("http");
    }

    public void startDownload() {
        // The play image is swapped for the sector progress view before the request, so progress
        // callbacks have a visible view to fill.
        mPlayImageView.setVisibility(View.GONE);
        mSectorProgressView.setVisibility(View.VISIBLE);
        IMChattingHelper.getInstance().downloadVideo(this, mMessageId, isCircleSight, mSightUrl);
    }

    @Override
    public void onResume() {
        // Registers for download callbacks on every resume; the listener is removed only in
        // onDestroy.
        super.onResume();

        IMChattingHelper.getInstance().setOnDownLoadListener(this);
    }

    // 下载成功、失败
    @Override
    public void onDownloadComplete(String messageId, String savedPath, boolean success) {
        // Success: the saved path replaces mSightUrl, the progress view is hidden and the save
        // button appears. Failure: the play image returns so the user can retry, and a toast
        // reports the error.
        if ((messageId == null || !messageId.equals(mMessageId)) && !isCircleSight) {
            return;
        }
        if (success) {
            mSightUrl = savedPath;
            mSectorProgressView.setVisibility(View.GONE);
            ivSave.setVisibility(View.VISIBLE);

            // 设置视频地址
            mSightVideoView.setVideoPath(mSightUrl);
            // Width and height are read only when the saved file exists and is non-empty; a
            // missing or unparseable value becomes 0, which makes animateBack ignore the aspect
            // ratio.
            MediaMetadataRetriever med = new MediaMetadataRetriever();
            try {
                File f = new File(savedPath);
                if (f.exists()) {
                    Logger6.logVerbose( "file.length() " + f.length());
                    if (f.length() > 0) {
                        med.setDataSource(savedPath);

                        mImageWidth = BackwardSupportUtil.parseIntOrDefault(med.extractMetadata(MediaMetadataRetriever
                                .METADATA_KEY_VIDEO_WIDTH),0);
                        mImageHeight = BackwardSupportUtil.parseIntOrDefault(med.extractMetadata(MediaMetadataRetriever
                                .METADATA_KEY_VIDEO_HEIGHT),0);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                try {
                    // Release sits in finally so the retriever is freed even when setDataSource or
                    // extraction throws.
                    med.release();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            // Starts playback by clicking the controller's hidden centre start button in code.
            controller.getmCenterStart().performClick();

            MiscUtils.logWithTag(new StringBuilder("下载成功地址： "), mSightUrl, "devlog");
        } else {
            mPlayImageView.setVisibility(View.VISIBLE);
            mSectorProgressView.setVisibility(View.GONE);
            ToastUtil2.showToastRes(R.string.ytx_file_download_failed, Toast.LENGTH_SHORT);
            Logger6.logVerboseTagged(TAG, "下载失败，请稍后重试");
            MiscUtils.logWithTag(new StringBuilder("下载失败地址： "), mSightUrl, "devlog");
        }
    }

    @Override
    public void onProgress(String messageId, long totalByte, long progressByte) {
        // Reports for other message ids are ignored unless this is a circle video, which accepts
        // every report.
        if ((messageId == null || !messageId.equals(mMessageId)) && !isCircleSight) {
            return;
        }
        // If the play image is still showing, the first report swaps it for the progress view.
        if (mPlayImageView.getVisibility() == View.VISIBLE) {
            mPlayImageView.setVisibility(View.GONE);
            mSectorProgressView.setVisibility(View.VISIBLE);
        }

        // 下载进度回调
        float percent = progressByte / (float) totalByte * 100;
        Logger6.logVerboseTagged(TAG, "percent " + percent);

        StringBuilder builder = new StringBuilder("progressByte=");
        builder.append(progressByte);
        builder.append(" ，totalByte=").append(totalByte).append("，percent ");
        Logger6.logInfoTagged("devlog", builder.append(percent).toString());
        if (percent >= 0 && percent <= 100) {
            mSectorProgressView.setPercent(percent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 释放资源
        if (mSightVideoView != null) {
            if (mSightVideoView.isPlaying()) {
                mSightVideoView.pause();
            }
            mSightVideoView.release();
        }
        IMChattingHelper.getInstance().removeOnDownLoadListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press of a held back key is handled; repeats go to the superclass. Circle
        // videos finish at once, others zoom out through animateBack.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            Logger6.logVerbose( "goBack");
            if(isCircleSight){
                finish();
            }else{
                animateBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!mStartPreview) {
            mStartPreview = true;
            mTop = getIntent().getIntExtra("img_gallery_top", 0);
            mLeft = getIntent().getIntExtra("img_gallery_left", 0);
            mWidth = getIntent().getIntExtra("img_gallery_width", 0);
            mHeight = getIntent().getIntExtra("img_gallery_height", 0);
            mPreviewAnimation.setThumbnailRect(mLeft, mTop, mWidth, mHeight);
            // 保证setViewSize在animateIn之前被调用
            if (mBundle == null) {
                mPageRootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        mPageRootView.getViewTreeObserver().removeOnPreDrawListener(this);
                        mPagerWidth = mPageRootView.getWidth();
                        mPagerHeight = mPageRootView.getHeight();
                        mPreviewAnimation.setViewSize(mPagerWidth, mPagerHeight);
                        mPreviewAnimation.animateIn(mPageRootView, mPreviewHolder, null);

                        // Returning false cancels this drawing pass, so the page is not drawn at
                        // full size before the zoom-in starts.
                        return false;
                    }
                });
            }
        }
    }

    public void animateBack() {
        // Example: a 1080x1920 root with a 1280x720 video gives 720 * (1080 / 1280) = 607; a
        // 720x1280 video gives 1920, and any taller result is capped at the root height.
        mPagerWidth = mPageRootView.getWidth();
        mPagerHeight = mPageRootView.getHeight();
        if (mImageWidth > 0 && mImageHeight > 0) {
            mPagerHeight = (int) (mImageHeight * ((float) mPagerWidth / mImageWidth));
            if (mPagerHeight > mPageRootView.getHeight()) {
                mPagerHeight = mPageRootView.getHeight();
            }
        }
        mPreviewAnimation.setViewSize(mPagerWidth, mPagerHeight);
        mPreviewAnimation.setThumbnailRect(mLeft, mTop, mWidth, mHeight);
        // PreviewAnimationEndListener hides the page and finishes the activity once the zoom-out
        // ends.
        mPreviewAnimation.animateOut(mPageRootView, mPreviewHolder, new PreviewAnimationEndListener(this), new ExitAnimationListener(this));
    }

    // 从视频中取一帧作为缩略图
    private Bitmap loadImageFromLocalFile(String videoPath) {
        // Remote addresses are read by the retriever directly, using its default frame; local
        // paths are read only when the file exists and is non-empty, taking the frame at 1 ms
        // (1000 microseconds). Returns null when nothing could be read; only
        // IllegalArgumentException is caught, and release always runs.
        Bitmap b = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoPath != null && videoPath.startsWith("http")) {
                retriever.setDataSource(videoPath);
                // first frame
                b = retriever.getFrameAtTime();
            } else {
                // 判断文件是否已经下载
                File f = new File(videoPath);
                if (f.exists()) {
                    Logger6.logVerbose( "file.length() " + f.length());
                    if (f.length() > 0) {
                        retriever.setDataSource(videoPath);
                        // first frame
                        b = retriever.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
                    }
                }
            }
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return b;
    }

    /**
     * Assigned in onCreate; onDestroy null-checks it because the activity can finish before this
     * is set.
     */
    private YtxVideoPlayer mSightVideoView;
}
