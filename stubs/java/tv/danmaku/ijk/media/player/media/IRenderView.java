/*
 * Stand-in for the ijk player's render view interface (tv.danmaku.ijk.media.player.media): a view
 * that shows a player's picture, its aspect modes, and the callbacks that hand its surface to a
 * player.
 */
package tv.danmaku.ijk.media.player.media;

import android.view.View;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public interface IRenderView {
    int AR_ASPECT_FIT_PARENT = 0;
    int AR_ASPECT_FILL_PARENT = 1;
    int AR_ASPECT_WRAP_CONTENT = 2;
    int AR_16_9_FIT_PARENT = 3;
    int AR_4_3_FIT_PARENT = 4;

    View getView();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(IRenderCallback callback);

    interface ISurfaceHolder {
        void bindToMediaPlayer(IMediaPlayer mp);

        IRenderView getRenderView();
    }

    interface IRenderCallback {
        void onSurfaceCreated(ISurfaceHolder holder, int width, int height);

        void onSurfaceChanged(ISurfaceHolder holder, int format, int width, int height);

        void onSurfaceDestroyed(ISurfaceHolder holder);
    }
}
