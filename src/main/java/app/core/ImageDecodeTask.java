/*
 * Decodes the picture of the image preview screen off the UI thread: the file at the screen's
 * path, brought upright and within 1280 x 1280 pixels (DemoUtils.getSuitableBitmap), becomes the
 * screen's bitmap, and the screen's handler is told to show it. A file that can't be read leaves
 * the preview empty.
 */
package app.core;

import android.graphics.Bitmap;

import com.yuntongxun.plugin.gallery.ui.ImagePreviewActivity;

public final class ImageDecodeTask implements Runnable {
    final ImagePreviewActivity activity;

    public ImageDecodeTask(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Bitmap bitmap = DemoUtils.getSuitableBitmap(ImagePreviewActivity.getImagePath(activity));
        if (bitmap == null || activity.isFinishing()) {
            return;
        }
        ImagePreviewActivity.setBitmap(activity, bitmap);
        ImagePreviewActivity.getCoreHandler(activity).sendEmptyMessage(ImageLoadHandler.MSG_IMAGE_LOADED);
    }
}
