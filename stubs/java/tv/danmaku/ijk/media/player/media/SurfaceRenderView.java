/*
 * Stand-in for the ijk player's SurfaceView render view (tv.danmaku.ijk.media.player.media): it
 * keeps the video size, sample aspect and aspect mode it is given, and passes its surface's
 * created / changed / destroyed events to the registered callbacks with a holder that binds the
 * surface to a player as its display. A callback added while the surface exists is told at once.
 */
package tv.danmaku.ijk.media.player.media;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class SurfaceRenderView extends SurfaceView implements IRenderView {

    private final List<IRenderCallback> mCallbacks = new ArrayList<>();
    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoSarNum;
    private int mVideoSarDen;
    private int mAspectRatio = AR_ASPECT_FIT_PARENT;
    private boolean mSurfaceCreated;
    private int mFormat;
    private int mWidth;
    private int mHeight;

    public SurfaceRenderView(Context context) {
        super(context);
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mSurfaceCreated = true;
                for (IRenderCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onSurfaceCreated(new InternalSurfaceHolder(holder), 0, 0);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                mSurfaceCreated = true;
                mFormat = format;
                mWidth = width;
                mHeight = height;
                for (IRenderCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onSurfaceChanged(new InternalSurfaceHolder(holder), format, width, height);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mSurfaceCreated = false;
                for (IRenderCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onSurfaceDestroyed(new InternalSurfaceHolder(holder));
                }
            }
        });
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        if (videoWidth > 0 && videoHeight > 0) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            getHolder().setFixedSize(videoWidth, videoHeight);
            requestLayout();
        }
    }

    @Override
    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        if (videoSarNum > 0 && videoSarDen > 0) {
            mVideoSarNum = videoSarNum;
            mVideoSarDen = videoSarDen;
            requestLayout();
        }
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
        mAspectRatio = aspectRatio;
        requestLayout();
    }

    public int getAspectRatio() {
        return mAspectRatio;
    }

    @Override
    public void addRenderCallback(IRenderCallback callback) {
        mCallbacks.add(callback);
        if (mSurfaceCreated) {
            InternalSurfaceHolder holder = new InternalSurfaceHolder(getHolder());
            callback.onSurfaceCreated(holder, mWidth, mHeight);
            callback.onSurfaceChanged(holder, mFormat, mWidth, mHeight);
        }
    }

    private final class InternalSurfaceHolder implements ISurfaceHolder {
        private final SurfaceHolder mHolder;

        InternalSurfaceHolder(SurfaceHolder holder) {
            mHolder = holder;
        }

        @Override
        public void bindToMediaPlayer(IMediaPlayer mp) {
            if (mp != null) {
                mp.setDisplay(mHolder);
            }
        }

        @Override
        public IRenderView getRenderView() {
            return SurfaceRenderView.this;
        }
    }
}
