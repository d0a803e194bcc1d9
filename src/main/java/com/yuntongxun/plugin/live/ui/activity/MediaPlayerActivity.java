/*
 * Plays a live video stream full screen through an IjkPlayer instance obtained from the
 * MediaPlayerHolder presenter. onCreate reads the stream fields from the launching Intent, arms a
 * timeout task, shows a loading dialog, adds a SurfaceRenderView to the video layout and calls
 * startPlayback, which creates the player, sets its source and prepares it asynchronously. The
 * render callback binds the surface to the player when the surface appears and starts the player
 * when it changes; onPrepared then hides the dialog and background. mMediaPlayer, mRenderView and
 * mSurfaceHolder are shared by these paths, so the surface may arrive before or after the player
 * exists.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.webview.RongXinWebViewUI;
import com.yuntongxun.plugin.live.model.Channel;

import java.io.IOException;

import app.core.BasePresenter;
import app.core.LogUtil;
import app.core.MediaPlayerHolder;
import app.core.MediaPlayerListener;
import app.core.PlayTimeoutTask;
import app.core.StringUtil;

import tv.danmaku.ijk.media.player.EC_MediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.media.IRenderView;
import tv.danmaku.ijk.media.player.media.SurfaceRenderView;

public class MediaPlayerActivity extends SuperPresenterActivity implements View.OnClickListener,MediaPlayerListener {

    private static final String Tag = "MediaPlayerActivity";
    /**
     * Handler created with the activity that runs the play timeout task; onDestroy removes the
     * same runnable so it cannot fire after the activity is gone.
     */
    private Handler handler = new Handler();
    private  Runnable runnable;
    private IMediaPlayer mMediaPlayer = null;

    private String url;
    private String name;
    private String confId;
    private String confurl;
    private String createTime;
    private Channel  channel;

    private Button switchStop;//退出键
    private ImageView ic_hand;//举手上麦
    private ImageView ic_mettingmanger;//会议管理
    private RelativeLayout play_viewbackground;//背景

    /**
     * Aspect-ratio modes the render view accepts; only index 1, fill parent, is ever applied,
     * through mCurrentAspectRatio.
     */
    private static final int[] s_allAspectRatio = {
            IRenderView.AR_ASPECT_FIT_PARENT,
            IRenderView.AR_ASPECT_FILL_PARENT,
            IRenderView.AR_ASPECT_WRAP_CONTENT,
            IRenderView.AR_16_9_FIT_PARENT,
            IRenderView.AR_4_3_FIT_PARENT};
    private int mCurrentAspectRatio = s_allAspectRatio[1];

    private IRenderView mRenderView;
    private IRenderView.ISurfaceHolder mSurfaceHolder = null;

    /**
     * Last video size and sample aspect ratio (numerator over denominator) reported by
     * onVideoSizeChanged; all are zero until the first report.
     */
    private int mVideoHeight;
    private int mVideoSarDen;
    private int mVideoSarNum;
    private int mVideoWidth;

    /**
     * Starts true and becomes false once onPrepared runs, so isPrepared() returns true only while
     * the stream is still loading.
     */
    private boolean isPrepared=true;


    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.live.R.layout.activity_media_player;
    }

    @Override
    public final BasePresenter getPresenter() {
        return new MediaPlayerHolder();
    }

    /**
     * Dispatches by view id: the exit button finishes the activity, the hand-raise icon has no
     * action, and the meeting-management icon opens the web view with confurl as its address and
     * name as its title.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==com.yuntongxun.plugin.live.R.id.switchStop){
           finish();
        }else if(v.getId()==com.yuntongxun.plugin.live.R.id.ic_hand){

        }else if(v.getId()==com.yuntongxun.plugin.live.R.id.ic_mettingmanger){
            Intent intent = new Intent(this, RongXinWebViewUI.class);
            intent.putExtra("com.yuntongxun.rongxin_rawUrl", confurl);
            intent.putExtra("com.yuntongxun.rongxin_title", name);
            intent.putExtra("extra_support_favorite", true);
            startActivity(intent);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideActionBar();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        play_viewbackground=(RelativeLayout)findViewById(com.yuntongxun.plugin.live.R.id.play_viewbackground);

        switchStop=(Button)findViewById(com.yuntongxun.plugin.live.R.id.switchStop);
        ic_hand=(ImageView)findViewById(com.yuntongxun.plugin.live.R.id.ic_hand);
        ic_mettingmanger=(ImageView)findViewById(com.yuntongxun.plugin.live.R.id.ic_mettingmanger);

        switchStop.setOnClickListener(this);
        ic_hand.setOnClickListener(this);
        ic_mettingmanger.setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //播放视频参数
        if(channel==null) {
            channel = new Channel();
             boolean polycomLive=getIntent().getBooleanExtra("polycomLive",false);
             if(!polycomLive){
                    url = getIntent().getStringExtra("url");
                    name = getIntent().getStringExtra("Name");
                    confId = getIntent().getStringExtra("ConfId");
                    channel.setDescription("会议直播");
                    createTime = getIntent().getStringExtra("CreateTime");
                    channel.setCreateTime(createTime);
                }
        }
        //handler取消点播计时器
        runnable=new PlayTimeoutTask(this);
        // Runs PlayTimeoutTask after 45000 ms unless onDestroy removes it first.
        handler.postDelayed(runnable,45000);
        //判断播放源
        url = StringUtil.isEmpty(url) ? "rtmp://203.0.113.10:1936/APP_ID_PLACEHOLDER/STREAM_ID_PLACEHOLDER?auth=AUTH_TOKEN_PLACEHOLDER&uuid=UUID_PLACEHOLDER"
                : url;
       //显示进度框
        showPostingDialog(com.yuntongxun.plugin.common.R.string.ytx_tab_loading,false);
        FrameLayout contentView = (FrameLayout) findViewById(com.yuntongxun.plugin.live.R.id.play_video_layout);
        IRenderView renderView = null;
        // The render view is built in code and centered with WRAP_CONTENT, so its size comes from
        // the aspect mode and the video size it is given later.
        renderView = new SurfaceRenderView(this);
        mRenderView = renderView;
        mRenderView.setAspectRatio(mCurrentAspectRatio);
        // On a fresh activity the video fields are still zero, so neither sample-aspect call runs
        // here; real values arrive through onVideoSizeChanged.
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            renderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        }

        if (mVideoSarNum > 0 && mVideoSarDen > 0) {
            renderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
        }

        // Registering before the view joins the layout lets mSHCallback see the surface when it is
        // first created.
        mRenderView.addRenderCallback(mSHCallback);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        View renderUIView = mRenderView.getView();
        renderUIView.setLayoutParams(params);
        contentView.addView(renderUIView);
        // Runs before any surface exists, so mSurfaceHolder is normally still null and binding is
        // left to onSurfaceCreated.
        startPlayback();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
         handler.removeCallbacks(runnable);//销毁计数器
        LogUtil.logDebugTagged(Tag, "onDestroy");
        new MediaPlayerHolder().release();
        new MediaPlayerHolder();
        // Ends the native profiling started in startPlayback.
        IjkMediaPlayer.native_profileEnd();

    }

    /**
     * Resumes the player through the presenter when the activity becomes visible again after
     * onStop paused it.
     */
    @Override
    public final void onRestart() {
        super.onRestart();
       ((MediaPlayerHolder)mPresenter).start();
    }

    /**
     * Pauses the player through the presenter whenever the activity leaves the screen.
     */
    @Override
    public final void onStop() {
        super.onStop();
        ((MediaPlayerHolder)mPresenter).pause();
    }

    /**
     * Loads the ijkplayer native libraries once and starts profiling; then asks the presenter for
     * a player, hands it back to the presenter, sets url and binds the current surface holder or
     * clears the display until one exists, before preparing asynchronously. If loading or setting
     * url throws, the activity finishes and nothing after that step runs.
     */
    public final void startPlayback() {
        try {
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
        } catch (Exception e) {
            this.finish();
            return;
        }
        //初始化视频媒体流
        mMediaPlayer=((MediaPlayerHolder)mPresenter).createPlayer();
        ((MediaPlayerHolder)mPresenter).setMediaPlayer((EC_MediaPlayer) mMediaPlayer);
        //目前播放测试数据
        try {
            // A failing data source is printed and the activity finishes without preparing.
            mMediaPlayer.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
            this.finish();
            return;
        }
        if (mMediaPlayer != null) {
            if (mSurfaceHolder == null) {
                mMediaPlayer.setDisplay(null);
            } else {
                mSurfaceHolder.bindToMediaPlayer(mMediaPlayer);
            }
        }
        //开始播放视频
        mMediaPlayer.prepareAsync();
    }

    /**
     * Every method first ignores holders belonging to any render view other than mRenderView.
     */
    IRenderView.IRenderCallback mSHCallback = new IRenderView.IRenderCallback() {
        @Override
        public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int w, int h) {
            if (holder.getRenderView() != mRenderView) {
                LogUtil.logDebugTagged(Tag, "onSurfaceChanged: unmatched render callback\n");
                return;
            }

            // Each surface size change calls start on the player.
            mMediaPlayer.start();

        }
        @Override
        public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
            if (holder.getRenderView() != mRenderView) {
                LogUtil.logDebugTagged(Tag, "onSurfaceCreated: unmatched render callback\n");
                return;
            }

            // Storing the holder lets a later startPlayback bind to it; an existing player is
            // bound right away, otherwise playback is started from here.
            mSurfaceHolder = holder;
            if (mMediaPlayer != null) {
            IMediaPlayer mediaPlayer = mMediaPlayer;
                if (mediaPlayer == null)
                    return;
                holder.bindToMediaPlayer(mediaPlayer);
            } else {
                startPlayback();
            }
        }
        @Override
        public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
            if (holder.getRenderView() != mRenderView) {
                LogUtil.logDebugTagged(Tag, "onSurfaceDestroyed: unmatched render callback\n");
                return;
            }

            // Clears the stored holder and the player's display so the player is detached from the
            // surface being destroyed.
            mSurfaceHolder = null;
            if (mMediaPlayer != null)
                mMediaPlayer.setDisplay(null);

        }
    };

    public boolean isPrepared() {
        return isPrepared;
    }

    @Override
    public final void onPrepared(IMediaPlayer mp) {
         dismissDialog();
         isPrepared = false;
         play_viewbackground.setVisibility(View.GONE);
    }

    @Override
    public final void onVideoSizeChanged(int mWidth, int mHeight, int mSarNum, int mSarDen) {
        mVideoWidth = mWidth;
        mVideoHeight = mHeight;
        mVideoSarNum = mSarNum;
        mVideoSarDen = mSarDen;
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            if (mRenderView != null) {
                mRenderView.setVideoSize(mVideoWidth, mVideoHeight);
                mRenderView.setVideoSampleAspectRatio(mVideoSarNum, mVideoSarDen);
            }
        }
    }
}
