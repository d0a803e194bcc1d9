/*
 * Plays a short video (sight) on a TextureView with its own MediaPlayer, kept in mMediaPlayer so
 * the screen can start, stop and watch it: setDataSource, setLooping and prepare go to the
 * player, which draws on the view's surface once the surface exists. The player is released
 * when the view leaves the window.
 */
package com.yuntongxun.plugin.common.view.sight.scalable;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class RongXinSightVideoScalableView extends TextureView implements TextureView.SurfaceTextureListener {
    public MediaPlayer mMediaPlayer;
    private Surface mSurface;

    public RongXinSightVideoScalableView(Context context) {
        this(context, null);
    }

    public RongXinSightVideoScalableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    private void ensurePlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        } else {
            mMediaPlayer.reset();
        }
    }

    public void setDataSource(String path) throws IOException {
        ensurePlayer();
        mMediaPlayer.setDataSource(path);
    }

    public void setLooping(boolean looping) {
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    public void prepare() throws IOException {
        if (mMediaPlayer != null) {
            mMediaPlayer.prepare();
        }
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /** Length of the prepared video in milliseconds; 0 without a player. */
    public int getDuration() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getDuration();
    }

    /** Playback position in milliseconds; 0 without a player. */
    public int getCurrentPosition() {
        return mMediaPlayer == null ? 0 : mMediaPlayer.getCurrentPosition();
    }

    public void release() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }
}
