/*
 * Video view of the live plugin's playback screens: an ijk player drawing on a surface render view
 * that fills this frame. setVideoPath opens the address once the surface exists; a seek or start
 * asked for before the player is prepared is kept and done when it is. A media controller given
 * with setMediaController is laid over the video and drives it (play, pause, seek); completion is
 * passed to the listener set with setOnCompletionListener. The player is released when the view
 * leaves its window for good (release), not when it is only moved to another parent.
 */
package com.yuntongxun.plugin.live2.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.media.IRenderView;
import tv.danmaku.ijk.media.player.media.SurfaceRenderView;

public class LiveVideoView extends FrameLayout {
    private static final String TAG = "LiveVideoView";

    private final SurfaceRenderView renderView;
    private IjkMediaPlayer player;
    private IRenderView.ISurfaceHolder surfaceHolder;
    private String path;
    private boolean prepared;
    private boolean startWhenPrepared;
    private long seekWhenPrepared;
    private IMediaPlayer.OnCompletionListener onCompletionListener;
    private MediaControl controller;

    /** What a controller needs from the view it drives. */
    public interface MediaControl {
        void setMediaPlayer(LiveVideoView videoView);

        android.view.View getControllerView();
    }

    public LiveVideoView(Context context) {
        this(context, null);
    }

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        renderView = new SurfaceRenderView(context);
        addView(renderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        renderView.addRenderCallback(new IRenderView.IRenderCallback() {
            @Override
            public void onSurfaceCreated(IRenderView.ISurfaceHolder holder, int width, int height) {
                surfaceHolder = holder;
                if (player != null) {
                    holder.bindToMediaPlayer(player);
                } else {
                    openVideo();
                }
            }

            @Override
            public void onSurfaceChanged(IRenderView.ISurfaceHolder holder, int format, int width, int height) {
                surfaceHolder = holder;
            }

            @Override
            public void onSurfaceDestroyed(IRenderView.ISurfaceHolder holder) {
                surfaceHolder = null;
                if (player != null) {
                    player.setDisplay(null);
                }
            }
        });
    }

    public void setVideoPath(String path) {
        this.path = path;
        seekWhenPrepared = 0;
        openVideo();
    }

    private void openVideo() {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        releasePlayer();
        player = new IjkMediaPlayer();
        prepared = false;
        player.setOnPreparedListener(mp -> {
            prepared = true;
            renderView.setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
            if (seekWhenPrepared > 0) {
                mp.seekTo(seekWhenPrepared);
                seekWhenPrepared = 0;
            }
            if (startWhenPrepared) {
                mp.start();
            }
        });
        player.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
            renderView.setVideoSize(width, height);
            renderView.setVideoSampleAspectRatio(sarNum, sarDen);
        });
        player.setOnCompletionListener(mp -> {
            startWhenPrepared = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(mp);
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "play error " + what + "/" + extra + " for " + path);
            return true;
        });
        try {
            player.setDataSource(path);
            if (surfaceHolder != null) {
                surfaceHolder.bindToMediaPlayer(player);
            }
            player.prepareAsync();
        } catch (Exception e) {
            Log.w(TAG, "can't open " + path, e);
        }
    }

    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        this.onCompletionListener = listener;
    }

    /** Lays the controller over the video in place of an earlier one and lets it drive playback. */
    public void setMediaController(MediaControl mediaController) {
        if (controller != null && controller.getControllerView().getParent() == this) {
            removeView(controller.getControllerView());
        }
        controller = mediaController;
        if (controller != null) {
            android.view.View view = controller.getControllerView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setMediaPlayer(this);
        }
    }

    public void start() {
        startWhenPrepared = true;
        if (player != null && prepared) {
            player.start();
        }
    }

    public void startPlayback() {
        start();
    }

    public void pause() {
        startWhenPrepared = false;
        if (player != null && prepared) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    public void seekTo(int msec) {
        if (player != null && prepared) {
            player.seekTo(msec);
        } else {
            seekWhenPrepared = msec;
        }
    }

    public void seekToProgress(int msec) {
        seekTo(msec);
    }

    public int getCurrentPosition() {
        if (player != null && prepared) {
            return (int) player.getCurrentPosition();
        }
        return (int) seekWhenPrepared;
    }

    public int getDuration() {
        return player != null && prepared ? (int) player.getDuration() : 0;
    }

    /** Stops playback and frees the player; setVideoPath opens a new one. */
    public void release() {
        startWhenPrepared = false;
        releasePlayer();
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }
}
