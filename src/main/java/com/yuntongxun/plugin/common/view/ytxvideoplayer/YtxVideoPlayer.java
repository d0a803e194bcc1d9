/*
 * Full-screen player for chat videos (sight videos, gallery videos): a VideoView under a
 * WxMediaController overlay (thumbnail, centre start button, back button). setVideoPath picks the
 * file (an empty path clears it, e.g. while the video still downloads); startPlayback plays it and
 * hides the overlay's thumbnail and start button, the end of the video shows them again. A long
 * press on the player asks its OnMenuRequestListener for the video's menu; the menu is disabled
 * while no video is set.
 */
package com.yuntongxun.plugin.common.view.ytxvideoplayer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class YtxVideoPlayer extends FrameLayout {

    /** Told when the user long-presses the player to get the video's menu. */
    public interface OnMenuRequestListener {
        void onMenuRequested();
    }

    private final VideoView mVideoView;
    private WxMediaController mController;
    private String mVideoPath;

    public YtxVideoPlayer(Context context) {
        this(context, null);
    }

    public YtxVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YtxVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnCompletionListener(mp -> {
            if (mController != null) {
                mController.showIdle();
            }
        });
    }

    /** Puts the controller over the video; its start button then plays the current video. */
    public void setMediaController(WxMediaController controller) {
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            controller.attach(this);
        }
    }

    public void setVideoPath(String path) {
        mVideoPath = path;
        if (TextUtils.isEmpty(path)) {
            mVideoView.stopPlayback();
            return;
        }
        mVideoView.setVideoPath(path);
    }

    /** Plays the current video from where it stands; nothing happens while no video is set. */
    public void startPlayback() {
        if (TextUtils.isEmpty(mVideoPath)) {
            return;
        }
        if (mController != null) {
            mController.showPlaying();
        }
        mVideoView.start();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    public void pause() {
        mVideoView.pause();
        if (mController != null) {
            mController.showPaused();
        }
    }

    /** Stops playback and frees the media player; the page is going away. */
    public void release() {
        mVideoView.stopPlayback();
        mVideoView.setOnCompletionListener(null);
    }

    public void setOnContainerLongClickListener(OnMenuRequestListener listener) {
        if (listener == null) {
            setOnLongClickListener(null);
            mVideoView.setOnLongClickListener(null);
            return;
        }
        OnLongClickListener longClick = v -> {
            listener.onMenuRequested();
            return true;
        };
        setOnLongClickListener(longClick);
        mVideoView.setOnLongClickListener(longClick);
    }

    public boolean isMenuDisabled() {
        return TextUtils.isEmpty(mVideoPath);
    }
}
