/*
 * Main-thread handler of the image preview screen (ImagePreviewActivity): the decode task posts to
 * it once the picture's bitmap is ready, and it tells the screen to show that bitmap.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ImageLoadHandler extends Handler {
    /** What the decode task sends when the bitmap is ready. */
    public static final int MSG_IMAGE_LOADED = 1;

    public interface ImageLoadCallback {
        void onImageLoaded();
    }

    private final ImageLoadCallback callback;

    public ImageLoadHandler(ImageLoadCallback callback) {
        super(Looper.getMainLooper());
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_IMAGE_LOADED && callback != null) {
            callback.onImageLoaded();
        }
    }
}
