/*
 * Builds a preview bitmap for the video player activity's source and posts it to that activity's
 * handler as message 1. For a non-empty path, it reads a frame at or near 1000 microseconds into
 * the video. For a null or empty path, it posts a new 480 by 320 ARGB_8888 bitmap instead.
 */
package app.core;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import com.yuntongxun.plugin.gallery.videoplay.VideoPlyerActivity;

public final class VideoFrameLoader implements Runnable {
    final VideoPlyerActivity activity;

    public VideoFrameLoader(VideoPlyerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap bitmap = null;
        VideoPlyerActivity playerActivity = activity;
        String str = playerActivity.src.getPath();
        if (!(str == null || str.isEmpty())) {
            MediaMetadataRetriever localMediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // Any runtime failure while reading the source leaves bitmap null, and nothing is
                // posted.
                localMediaMetadataRetriever.setDataSource(str);
                bitmap = localMediaMetadataRetriever.getFrameAtTime(1000);
            } catch (RuntimeException localRuntimeException) {

            } finally {
                try {
                    // Release sits in finally so the retriever is freed after both success and
                    // failure; errors from release itself are ignored.
                    localMediaMetadataRetriever.release();
                } catch (Exception localException1) {
                }
            }
        } else {
            bitmap = Bitmap.createBitmap(480, 320, Bitmap.Config.ARGB_8888);
        }
        if (bitmap != null) {
            // The message's obj carries the bitmap to the handler.
            VideoPlyerActivity.getHandler(playerActivity).obtainMessage(1, bitmap).sendToTarget();
        }
    }
}
